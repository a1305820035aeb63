/*
 * Robolectric tests for the class feed: publishing a post from the publish screen, then liking,
 * commenting on and deleting it in the feed list, and the title badge on feed rows. Each test logs
 * in, builds an activity, acts on it through the view tree, and polls with waitFor until the
 * shared test server's store, a toast or the screen shows the result. The static helpers (click,
 * frame, item, hasText, post, photo, chooseStudents) are also imported by the other tests in this
 * package. All of them walk only visible RecyclerViews and read rows that are already laid out, so
 * callers advance the main looper with frame() before looking.
 */
package com.garlanix.tg.teacher.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.activity.ClassroomDynamicsActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentListActivity;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Class feed: publishing a dynamic, the feed list with like, comment and delete, and the senders' title badge. */
public class ClassFeedTest extends AppTest {

  @Test
  public void publishTextToChosenStudents() {
    loginAs("13800000002");
    DailyFBActivity activity = Robolectric.buildActivity(DailyFBActivity.class, DailyFBActivity.getIntent(app())).setup().get();
    View publish = activity.findViewById(R.id.tv_publish);
    EditText content = activity.findViewById(R.id.et_content);
    content.setText("t10 围棋课作业");
    // The text alone does not enable publishing; the button needs both chosen students and
    // non-blank text.
    assertFalse(publish.isEnabled()); // no students yet

    // No picker screen is started here: chooseStudents catches the picker intent and feeds back a
    // result for course 7002 with two children.
    chooseStudents(activity, 7002, "围棋启蒙班", 4002, 4005);
    assertTrue(publish.isEnabled());
    // Text made only of spaces counts as empty, so the button turns off again even though students
    // are chosen.
    content.setText("   ");
    assertFalse(publish.isEnabled()); // nothing to publish
    content.setText("t10 围棋课作业");
    click(publish);

    // Publishing runs asynchronously, so the test polls until the screen finishes itself before it
    // checks the toast and the store.
    waitFor("the publish", () -> activity.isFinishing());
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    // The stored post carries the course id that the picker result handed over as LeftId, here
    // 7002.
    Map<String, Object> posted = post("t10 围棋课作业");
    assertEquals(7002L, ((Number) posted.get("courseId")).longValue());
    // After a successful publish the screen starts the feed screen; Robolectric records that
    // intent without launching it.
    assertEquals(ClassroomDynamicsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void publishPhotoUploadsThroughQiniu() throws Exception {
    loginAs("13800000002");
    // The count is taken first because the store may already hold files, so the assertion below
    // expects exactly one more after one photo.
    int filesBefore = server().store().files.size();
    ArrayList<String> photos = new ArrayList<>(List.of(photo("t10-class.png").getPath()));
    // The photo paths go in through the launch intent, as if the album had just returned them.
    DailyFBActivity activity = Robolectric.buildActivity(DailyFBActivity.class, DailyFBActivity.getIntent(app(), photos)).setup().get();
    chooseStudents(activity, 7001, "美术创意班", 4001);
    ((EditText) activity.findViewById(R.id.et_content)).setText("t10 作品照片");
    // The picture is loaded into the page asynchronously; the button enables only once it is there
    // and the text and students are set.
    waitFor("the photo on the page", () -> activity.findViewById(R.id.tv_publish).isEnabled());
    click(activity.findViewById(R.id.tv_publish));

    // frame() returns true, so it can run inside the poll and advance the clock, letting the
    // upload and the delayed steps after it complete.
    waitFor("the publish", () -> frame() && activity.isFinishing());
    assertEquals(filesBefore + 1, server().store().files.size());
    List<?> images = (List<?>) post("t10 作品照片").get("images");
    assertEquals(1, images.size());
  }

  /** A picture in the app's cache, as the album or camera would hand over. */
  static java.io.File photo(String name) throws java.io.IOException {
    // The file goes into the app's cache directory, the same place the album or camera hand-off
    // uses, and an existing file of that name is overwritten.
    java.io.File f = new java.io.File(app().getCacheDir(), name);
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 150, java.awt.image.BufferedImage.TYPE_INT_RGB);
    // Each pixel's colour depends on its position and on the name's hash, so different names give
    // different image bytes; the mask keeps the value to 24-bit RGB, for example x=1, y=1 gives
    // (20 + hash) & 0xFFFFFF.
    for (int x = 0; x < 200; x++) for (int y = 0; y < 150; y++) img.setRGB(x, y, (x * 7 + y * 13 + name.hashCode()) & 0xFFFFFF);
    javax.imageio.ImageIO.write(img, "png", f);
    return f;
  }

  @Test
  public void feedListLikeCommentDelete() {
    loginAs("13800000002");
    // The post is written straight into the server store; the waits below read this same map's
    // likes and comments lists, so they depend on the server changing those lists in place.
    Map<String, Object> mine = new java.util.HashMap<>();
    mine.put("id", 99101L);
    mine.put("courseId", 7002L);
    mine.put("courseType", 1L);
    mine.put("teacherId", 3002L);
    mine.put("buzzType", 1L);
    mine.put("content", "t10 feed 下棋比赛");
    mine.put("childIds", new ArrayList<>(List.of(4002L)));
    // The creation time is set one hour (3,600,000 ms) after now, so it is later than any post
    // created up to this moment.
    mine.put("dateCreated", System.currentTimeMillis() + 3_600_000L);
    mine.put("images", new ArrayList<>());
    mine.put("comments", new ArrayList<>());
    mine.put("likes", new ArrayList<>());
    server().store().table("dynamics").add(mine);

    Activity activity = Robolectric.buildActivity(ClassroomDynamicsActivity.class, ClassroomDynamicsActivity.getIntent(app())).setup().get();
    waitFor("the feed", () -> item(activity, "t10 feed 下棋比赛") != null);

    // The comment icon opens a popup held by the feed fragment; popupButton reaches it by
    // reflection and returns the button at the given index.
    click(item(activity, "t10 feed 下棋比赛").findViewById(R.id.iv_comment));
    click(popupButton(activity, 0)); // 赞
    waitFor("the like", () -> ((List<?>) mine.get("likes")).size() == 1);

    click(item(activity, "t10 feed 下棋比赛").findViewById(R.id.iv_comment));
    click(popupButton(activity, 1)); // 评论
    // The comment editor is the most recently shown dialog, so it must be read right after the
    // tap, before any other dialog opens.
    android.app.Dialog editor = ShadowDialog.getLatestDialog();
    ((EditText) editor.findViewById(R.id.et_editor)).setText("t10 下得好");
    click(editor.findViewById(R.id.tv_send));
    waitFor("the comment", () -> ((List<?>) mine.get("comments")).size() == 1);
    // The row is looked up again on each poll, because the list may rebind or replace it after the
    // refresh.
    waitFor("the comment on screen", () -> frame() && hasText(item(activity, "t10 feed 下棋比赛"), "t10 下得好"));

    click(item(activity, "t10 feed 下棋比赛").findViewById(R.id.iv_delete));
    // Deleting asks for confirmation first; only the confirm button in that dialog sends the
    // delete.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
    // contains compares maps by equality, so the wait ends only when the server has removed this
    // record from the table.
    waitFor("the delete", () -> !server().store().table("dynamics").contains(mine));
    waitFor("the list without it", () -> frame() && item(activity, "t10 feed 下棋比赛") == null);
  }

  @Test
  public void titleBadgeOnlyOnPostsOfATitledTeacher() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(ClassroomDynamicsActivity.class, ClassroomDynamicsActivity.getIntent(app())).setup().get();
    // scrolledTo is used instead of item because these seeded posts may start out of view.
    waitFor("the feed", () -> scrolledTo(activity, "围棋课：今天学习了提子和打吃") != null);
    assertTrue(scrolledTo(activity, "围棋课：今天学习了提子和打吃").findViewById(R.id.ll_dynamics_title).isShown()); // 赵敏 holds 周星老师
    assertFalse(scrolledTo(activity, "今天的美术课大家画了秋天的树叶").findViewById(R.id.ll_dynamics_title).isShown());
  }

  /** The feed row that shows the text, the lists scrolled down to it if need be; null if none shows it. */
  private static View scrolledTo(Activity activity, String text) {
    // At most 20 rounds: each one scrolls every visible list to adapter position i and runs a
    // frame, so position 5 is brought into view in round 5; the loop stops early once a row shows
    // the text.
    for (int i = 0; i < 20 && item(activity, text) == null; i++) {
      for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) list.scrollToPosition(i);
      frame();
    }
    return item(activity, text);
  }

  /** Lets the clock run on by a frame, so that layout passes and delayed refreshes happen. */
  public static boolean frame() {
    // Runs only the main-looper tasks due within the next 50 ms; true is returned so the call can
    // open an && condition inside a poll.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    return true;
  }

  /** A tap as the user makes it: Butter Knife's click guard lets one click through per main-looper turn. */
  public static void click(View v) {
    // Draining the main looper first runs any pending task that re-opens the click guard, so this
    // tap is not swallowed.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // performClick returns false when the view has no click listener, so the assertion fails on a
    // view that cannot be tapped.
    assertTrue(v.performClick());
  }

  /** The student picker's answer, as StudentListActivity returns it. */
  static void chooseStudents(Activity activity, int courseId, String title, int... childIds) {
    click(activity.findViewById(R.id.ll_school_child));
    // The picker intent is taken from the recorded starts, so a later call to
    // getNextStartedActivity will not see it again.
    Intent picker = shadowOf(activity).getNextStartedActivity();
    assertEquals(StudentListActivity.class.getName(), picker.getComponent().getClassName());
    ArrayList<RightBean> chosen = new ArrayList<>();
    for (int id : childIds)
      chosen.add(new Gson().fromJson("{childId:" + id + ",schoolStudentId:" + id + ",courseId:" + courseId + "}", RightBean.class));
    // The extras use the key names the publish screen reads from the picker's result; the list is
    // cast to Serializable so putExtra stores it as one Serializable value.
    Intent data = new Intent().putExtra("LeftType", 1).putExtra("LeftId", courseId).putExtra("Title", title)
        .putExtra("RightList", (Serializable) chosen);
    // Delivering the result for the captured intent with RESULT_OK runs the publish screen's
    // result handling as if the picker had returned.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
  }

  static Map<String, Object> post(String content) {
    // The first stored dynamic whose content equals the text is returned; if none matches, an
    // AssertionError naming the content fails the test.
    for (Map<String, Object> d : server().store().table("dynamics")) if (content.equals(d.get("content"))) return d;
    throw new AssertionError("no post " + content);
  }

  /** A button of the like/comment popup the feed fragment shows. */
  private static View popupButton(Activity activity, int index) {
    try {
      Object fragment = null;
      // The first ClassroomDynamicsFragment among the activity's fragments is used; any later one
      // is ignored.
      for (Object f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments())
        if (fragment == null && f instanceof com.garlanix.tg.teacher.dynamic.fragment.ClassroomDynamicsFragment) fragment = f;
      // mSnsPopupWindow is private to the fragment, so it is read by reflection.
      java.lang.reflect.Field f = fragment.getClass().getDeclaredField("mSnsPopupWindow");
      f.setAccessible(true);
      PopupWindow popup = (PopupWindow) f.get(fragment);
      // The popup must already be showing, since a tap on the comment icon opened it.
      assertTrue(popup.isShowing());
      // The index counts the direct children of the popup's content view: 0 for like and 1 for
      // comment, as the calls above use it.
      return ((ViewGroup) popup.getContentView()).getChildAt(index);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The feed row (first tab) that shows the text, or null. */
  static View item(Activity activity, String text) {
    // Only direct children of the lists are checked, that is, rows that are laid out now; a row
    // scrolled off screen is not found.
    for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
      for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
    }
    return null;
  }

  private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
    // isShown also checks the ancestors, so a list inside a hidden tab or container is skipped,
    // and so are its child lists.
    if (v instanceof RecyclerView && v.isShown()) out.add((RecyclerView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  public static boolean hasText(View v, String text) {
    if (v == null) return false;
    // The match is a substring test on each TextView, so a row is found when any of its texts
    // contains the given text.
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }
}
