/*
 * Tests the home tab that MainActivity hosts after login, mostly against the test server's store.
 * Tests that seed or remove store rows before the screen loads put them back in finally. onTab
 * logs in, starts MainActivity and switches the pager, and fragment waits for a fragment of the
 * class. find, dialogWith and awaitDialog locate text in views and shown dialogs, while click and
 * started handle taps and the queue of started intents. The last two tests skip the screens: one
 * awaits HomeVM's combined load directly, the other binds TodayCourseNewAdapter rows by hand.
 */
package com.garlanix.tg.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.main.bean.CourseTimetableBean;
import com.garlanix.tg.teacher.main.bean.HomeCombine;
import com.garlanix.tg.teacher.main.fragment.TaskFragment;
import com.garlanix.tg.teacher.main.fragment.TodayCourseNewAdapter;
import com.garlanix.tg.teacher.main.viewmodel.HomeVM;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.SynchronizationResultsActivity;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.chat.ChatActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home tab (TaskFragment) as MainActivity hosts it after login: ignoring a to-do, the reminder banner, the service popup, the temp-class sync notice, partly failed loads and the course rows. */
public class HomeTabTest extends AppTest {
  public static final long TEACHER = 3002; // 李强, 13800000002

  public static MainActivity onTab(String phone, int tab) {
    loginAs(phone);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app())).setup().get();
    // The pager is switched only after tabs exist. Idling the main looper afterwards runs the work
    // posted by the switch, so the chosen page's fragment can appear.
    waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount() > 0);
    ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  public static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
    waitFor(cls.getSimpleName(), () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(cls::isInstance));
    // Waits until the fragment manager lists one of the class, then returns the first match.
    return cls.cast(main.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
  }

  public static TextView find(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = find(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    return null;
  }

  /** The shown dialog holding the text (null when none). */
  public static Dialog dialogWith(String text) {
    for (Dialog d : Screens.shownDialogs()) if (find(d.getWindow().getDecorView(), text) != null) return d;
    return null;
  }

  public static Dialog awaitDialog(String text) {
    waitFor("a dialog with \"" + text + "\"", () -> dialogWith(text) != null);
    return dialogWith(text);
  }

  /**
   * Climbs to the nearest ancestor with a click listener, since tests usually find a text view
   * inside a clickable row. If no ancestor has one, the climb ends in a cast or null-pointer
   * exception.
   */
  public static void click(View v) {
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
    // Idling runs the work the click posted to the main looper, such as showing a dialog or
    // starting an activity.
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static Intent started(Class<? extends Activity> cls) {
    // Pops intents until one names the class; the ones popped on the way are lost. Tests call
    // drainStarted first so older starts cannot satisfy the check.
    for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
    throw new AssertionError(cls.getSimpleName() + " not started");
  }

  public static void drainStarted() {
    while (shadowOf(app()).getNextStartedActivity() != null) {}
  }

  public static Map<String, Object> row(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    // Keys and values alternate, so row("a", 1, "b", 2) gives {a=1, b=2}. An odd number of
    // arguments throws ArrayIndexOutOfBoundsException at the last key.
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  public static long num(Object o) {
    // Going through Number lets Integer and Long store values compare alike.
    return ((Number) o).longValue();
  }

  @Test
  public void ignoringALessonToDoTellsTheServerAndDropsItFromTheList() {
    // yesterday's 美术创意班 lesson of 李强, left unsigned: a "课程未打卡" to-do that may be ignored
    long now = System.currentTimeMillis();
    // Takes the latest lesson of course 7001 that has ended and started within the last six days
    // (6 * 86_400_000 ms). reduce keeps whichever of two lessons has the larger startTime.
    Map<String, Object> lesson = server().store().table("lessons").stream()
        .filter(l -> num(l.get("courseId")) == 7001 && num(l.get("endTime")) < now && num(l.get("startTime")) > now - 6 * 86_400_000L)
        .reduce((a, b) -> num(a.get("startTime")) > num(b.get("startTime")) ? a : b).get();
    List<Map<String, Object>> signs = new ArrayList<>();
    // signs.add runs only for rows whose lessonId matches and always returns true. Every removed
    // sign is therefore saved and put back in finally.
    server().store().table("lessonSigns").removeIf(s -> num(s.get("lessonId")) == num(lesson.get("id")) && signs.add(s));
    // The to-do id is "lesson-" followed by the lesson id, e.g. a lesson id of 9 gives "lesson-9".
    String id = "lesson-" + lesson.get("id");
    try {
      TaskFragment home = fragment(onTab("13800000002", 0), TaskFragment.class);
      waitFor("the to-do " + id, () -> home.getMListApproval().stream().anyMatch(t -> id.equals(t.getId())));
      int index = 0;
      while (!id.equals(home.getMListApproval().get(index).getId())) index++;
      // Adapter positions count header views, so the list index is shifted by the header count;
      // index 2 with one header is position 3.
      int pos = index + home.getApplyAdapter().getHeaderLayoutCount();
      RecyclerView rv = home.getRv_todo();
      // Only bound rows have view holders, so the row is scrolled to and waited for before its
      // close icon is clicked.
      rv.scrollToPosition(pos);
      waitFor("the to-do row", () -> rv.findViewHolderForAdapterPosition(pos) != null);
      click(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_close));
      click(find(awaitDialog("确定忽略").getWindow().getDecorView(), "确定忽略"));
      waitFor("the to-do to leave the list", () -> home.getMListApproval().stream().noneMatch(t -> id.equals(t.getId())));
      assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
      // The ignore must be recorded in handledTodos with operateType as the string "1".
      assertTrue(server().store().table("handledTodos").stream().anyMatch(h -> id.equals(h.get("todoId")) && "1".equals(h.get("operateType"))));
    } finally {
      server().store().table("handledTodos").removeIf(h -> id.equals(h.get("todoId")));
      server().store().table("lessonSigns").addAll(signs);
    }
  }

  @Test
  public void openingTheReminderBannerMarksItReadAndOpensTheToDoList() {
    // The test expects the read flag of this very map to turn TRUE once the banner is opened, and
    // polls it below.
    Map<String, Object> tip = row("messageId", "21802", "receiverUserId", 2002L, "typeTemp", 2L, "showTemp", 1L,
        "schoolIdCount", 0L, "agencyCount", 0L, "read", false);
    server().store().table("supervisionTips").add(tip);
    try {
      TaskFragment home = fragment(onTab("13800000002", 0), TaskFragment.class);
      waitFor("the reminder banner", () -> home.getLl_home_tip().getVisibility() == View.VISIBLE && "待办处理提醒".equals(home.getTv_tip().getText().toString()));
      assertTrue(home.getTv_content().getText().toString().startsWith("您有"));
      // Queued starts from the launch are dropped so started() sees only what this click starts.
      drainStarted();
      click(home.getBindingView().tvGointo);
      assertEquals("/todoList", started(TGFlutterActivity.class).getStringExtra("route"));
      waitFor("the reminder marked read", () -> Boolean.TRUE.equals(tip.get("read")));
      assertEquals(View.GONE, home.getLl_home_tip().getVisibility());
    } finally {
      server().store().table("supervisionTips").remove(tip);
    }
  }

  @Test
  public void feedbackOpensCustomerServiceForTheTeacher() {
    TaskFragment home = fragment(onTab("13800000002", 0), TaskFragment.class);
    drainStarted();
    click(home.getBindingView().tvFankui);
    String screen = Screens.dump(Robolectric.buildActivity(ChatActivity.class, started(ChatActivity.class)).setup().get());
    assertTrue(screen, screen.contains("在线客服") && screen.contains("李强"));
  }

  @Test
  public void servicePopupShowsTheReportAndOpensItsPage() {
    // A popup notice for the logged-in teacher whose openUrl names the weeklyReport route. The
    // test expects the popped flag to be set on this map once the popup is shown.
    Map<String, Object> notice = row("id", 10802L, "teacherId", TEACHER, "title", "本周教学周报", "type", 2L, "content", "本周您共完成授课6节。",
        "read", 1L, "status", 1L, "dateCreated", System.currentTimeMillis(), "popup", true,
        "openUrl", "tgteacher://app?action=flutter&routeName=weeklyReport");
    server().store().table("notices").add(notice);
    try {
      onTab("13800000002", 0);
      Dialog popup = awaitDialog("本周教学周报");
      assertNotNull(find(popup.getWindow().getDecorView(), "李强老师工作辛苦了！"));
      drainStarted();
      click(popup.findViewById(R.id.tv_to_see_now));
      String route = started(TGFlutterActivity.class).getStringExtra("route");
      assertTrue(route, route.startsWith("/weeklyReport"));
      // The see-now button must both start the Flutter screen for the notice's route and close the
      // popup.
      assertTrue(!popup.isShowing());
      assertEquals(true, notice.get("popped"));
    } finally {
      server().store().table("notices").remove(notice);
    }
  }

  @Test
  public void tempClassSyncNoticeOpensTheSyncResults() {
    // One temporary course with 2 synced and 0 unsynced, so the notice is expected to say the
    // temporary classes were all changed to regular classes.
    Map<String, Object> sync = row("id", 22802L, "teacherId", TEACHER, "schoolId", 1001L, "notified", false,
        "tempCourses", new ArrayList<>(List.of(row("tempCourseId", 8001L, "syncCount", "2", "unSyncCount", "0"))));
    server().store().table("syncNotices").add(sync);
    try {
      onTab("13800000002", 0);
      Dialog notice = awaitDialog("李强老师工作辛苦了！");
      String content = ((TextView) notice.findViewById(R.id.tv_content)).getText().toString();
      assertTrue(content, content.contains("星河实验小学的临时班已全部更改为正式班"));
      drainStarted();
      click(notice.findViewById(R.id.tv_confirm));
      Intent results = started(SynchronizationResultsActivity.class);
      // The notice's numeric id reaches the results screen as a string extra.
      assertEquals("22802", results.getStringExtra("id"));
      Activity shown = Robolectric.buildActivity(SynchronizationResultsActivity.class, results).setup().get();
      waitFor("the synced class", () -> Screens.dump(shown).contains("一年级午托班"));
      assertEquals(true, sync.get("notified"));
    } finally {
      server().store().table("syncNotices").remove(sync);
    }
  }

  @Test
  public void homeKeepsThePartsThatLoadedWhenOthersFail() {
    loginAs("13800000009"); // no teacher yet: the home and to-do requests fail, the entrance and reminders load
    // The combined result counts as a success even though its home part is null, because the parts
    // that did load are kept.
    ComponentResponseBean<HomeCombine> home = await(new HomeVM(app()).getData("0"));
    assertTrue(home.isSuccess());
    assertNull(home.getResult().getParamsHomeBean());
    assertNotNull(home.getResult().getParamsTempClass());
  }

  @Test
  public void aCourseRowReusedAfterAnEndedCourseGetsItsDarkTextBack() {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    // Two courses, the first ended. One holder is created and bound to both in turn, as a recycled
    // row would be.
    TodayCourseNewAdapter adapter = new TodayCourseNewAdapter(new ArrayList<>(List.of(
        new CourseTimetableBean(1, 2, "已结束", "08:00-09:00", "t12早读"), new CourseTimetableBean(2, 1, "未开始", "15:30-16:30", "t12午托"))));
    RecyclerView list = new RecyclerView(act);
    list.setLayoutManager(new LinearLayoutManager(act));
    BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
    adapter.onBindViewHolder(row, 0); // the ended course greys its title and time
    adapter.onBindViewHolder(row, 1);
    // After the rebind to the not-started course, title and time must be back to color_333, so the
    // grey of the ended course does not carry over.
    int dark = act.getColor(R.color.color_333);
    assertEquals(dark, ((TextView) row.getView(R.id.tv_title)).getCurrentTextColor());
    assertEquals(dark, ((TextView) row.getView(R.id.tv_time)).getCurrentTextColor());
  }
}
