/*
 * Robolectric tests for the publish screen and the screens it starts for a result: student picker,
 * image distribution, per-child comments, quick comments and comment templates. Every step follows
 * one pattern: tap in the caller, take the intent it started, build that screen with start() from
 * a parcel copy of the intent, act on it, then hand its result back with answer(). The @Before
 * step sets Butter Knife's static click guard to open before each test. Data is checked and set up
 * through the shared test server's store tables (dynamics, faces, templates), and the tests that
 * add rows remove them again.
 */
package com.garlanix.tg.teacher.dynamic;

import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.click;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.frame;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.hasText;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.activity.ChooseStudentActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyUIActivity;
import com.garlanix.tg.teacher.dynamic.activity.EditTemplateActivity;
import com.garlanix.tg.teacher.dynamic.activity.PublicBaseActivity;
import com.garlanix.tg.teacher.dynamic.activity.QuickCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentListActivity;
import com.garlanix.tg.teacher.dynamic.activity.TemplateActivity;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.publicServer.MultimediaFrom;
import com.garlanix.tg.teacher.dynamic.fragment.CustomFragment;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.upload.UploadManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a dynamic: course and students, a gallery video, image distribution (also after an image is deleted), per-child comments, comment templates. */
public class PublishToolsTest extends AppTest {

  /** Butter Knife's click guard waits for a main-looper turn that the previous test's looper reset dropped. */
  @Before
  public void clicksOpen() throws ReflectiveOperationException {
    // The guard's enabled flag is static, so it is read by class name and set with a null target.
    java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
  }

  @Test
  public void chooseCourseAndStudents() {
    loginAs("13800000002");
    DailyFBActivity fb = publishScreen();
    pick(fb, "围棋启蒙班", "张小贝", "周子涵");
    // The summary shows the course title and the number of chosen students, here 2.
    assertEquals("已选围棋启蒙班,2人", text(fb, R.id.tv_child));
    ((EditText) fb.findViewById(R.id.et_content)).setText("t10a 选人");
    assertTrue(fb.findViewById(R.id.tv_publish).isEnabled());
  }

  @Test
  public void publishGalleryVideo() {
    loginAs("13800000002");
    String link = server().baseUrl() + "/files/seed/show.mp4";
    // The third argument is the duration in milliseconds: 15000 ms is 15 s, shown below as 00:15.
    MultimediaFrom video = new MultimediaFrom(link, server().baseUrl() + "/files/seed/show-cover.png", "15000");
    DailyFBActivity fb = Robolectric.buildActivity(DailyFBActivity.class, DailyFBActivity.getIntent(app(), video)).setup().get(); // as the gallery opens it
    assertEquals("00:15", text(fb, R.id.tv_video_duration));
    click(fb.findViewById(R.id.cl_video));
    // Tapping the video starts the player screen; only its intent is checked.
    assertEquals(LivingKeActivity.class.getName(), shadowOf(fb).getNextStartedActivity().getComponent().getClassName());
    pick(fb, "美术创意班", "郑可");
    assertTrue(fb.findViewById(R.id.tv_publish).isEnabled()); // the video alone is enough
    click(fb.findViewById(R.id.tv_publish));
    waitFor("the publish", () -> frame() && fb.isFinishing());
    Map<String, Object> posted = null;
    for (Map<String, Object> d : server().store().table("dynamics"))
      if (d.get("video") instanceof Map && link.equals(((Map<?, ?>) d.get("video")).get("link")) && List.of(4008L).equals(d.get("childIds"))) posted = d;
    assertEquals(7001L, ((Number) posted.get("courseId")).longValue());
  }

  @Test
  public void distributeImageToRecognisedStudents() throws Exception {
    loginAs("13800000002");
    List<Map<String, Object>> faces = server().store().table("faces");
    // Two face entries are added for children 4001 and 4003, and exactly these two objects are
    // removed again in the finally block below.
    List<Map<String, Object>> mine = List.of(new HashMap<>(Map.of("childId", 4001L)), new HashMap<>(Map.of("childId", 4003L)));
    faces.addAll(mine);
    try {
      ArrayList<String> photos = new ArrayList<>(List.of(ClassFeedTest.photo("t10a-dist.png").getPath()));
      DailyFBActivity fb = Robolectric.buildActivity(DailyFBActivity.class, DailyFBActivity.getIntent(app(), photos)).setup().get();
      pick(fb, "美术创意班", "张小宝", "刘一鸣", "陈思");
      ((EditText) fb.findViewById(R.id.et_content)).setText("t10a 分发照片");
      click(fb.findViewById(R.id.ll_image));
      click(popup(fb).getContentView().findViewById(R.id.tv_camera)); // 智能分发: 是
      assertEquals("是", text(fb, R.id.tv_image));
      // The distribution count of 2 matches the two face entries added above.
      waitFor("the recognition", () -> frame() && hasText(fb.findViewById(R.id.rv_image), "共分发2人"));

      click(row(fb, "共分发2人"));
      IntentForResult open = shadowOf(fb).getNextStartedActivityForResult();
      // The distribution screen is opened from the row's started intent, so the result it returns
      // goes back to that same request.
      DailyUIActivity ui = start(DailyUIActivity.class, open);
      waitFor("the recognised students", () -> frame() && row(ui, "张小宝") != null && row(ui, "刘一鸣") != null);

      click(ui.findViewById(R.id.tv_edit));
      IntentForResult edit = shadowOf(ui).getNextStartedActivityForResult();
      ChooseStudentActivity choose = start(ChooseStudentActivity.class, edit);
      waitFor("the class", () -> frame() && row(choose, "陈思") != null);
      click(row(choose, "陈思"));
      click(choose.findViewById(R.id.tv_confirm));
      // The choose screen's answer goes to the distribution screen, which must then list the added
      // student.
      answer(ui, edit, choose);
      waitFor("the added student", () -> frame() && row(ui, "陈思") != null);
      // Pressing back is what makes the distribution screen finish with its result; answer asserts
      // that it finished.
      ui.onBackPressed();
      answer(fb, open, ui);

      click(fb.findViewById(R.id.tv_publish));
      waitFor("the publish", () -> frame() && fb.isFinishing());
      Map<?, ?> image = (Map<?, ?>) ((List<?>) post("t10a 分发照片").get("images")).get(0);
      // The image's children are the two recognised ones plus the one added by hand, in the order
      // 4001, 4003, 4004.
      assertEquals(List.of(4001L, 4003L, 4004L), image.get("childIds"));
    } finally {
      // Cleanup runs even when an assertion fails, so later tests see the faces table without
      // these entries.
      faces.removeAll(mine);
    }
  }

  @Test
  public void recognitionAnsweredAfterAnEarlierImageWasDeletedLandsOnItsOwnImage() throws Exception {
    loginAs("13800000002");
    String second = ClassFeedTest.photo("t10a-late.png").getPath();
    ArrayList<String> photos = new ArrayList<>(List.of(ClassFeedTest.photo("t10a-gone.png").getPath(), second));
    DailyFBActivity fb = Robolectric.buildActivity(DailyFBActivity.class, DailyFBActivity.getIntent(app(), photos)).setup().get();
    RecyclerView grid = fb.findViewById(R.id.rv_image);
    // The grid is measured 720 px wide and at most 4000 px tall and then laid out, so its view
    // holders exist before one is looked up.
    grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
    click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete)); // the first image goes
    // The recognition callback is called by hand with the old index 1 and the second image's path,
    // after the deletion has left only one image.
    fb.getChildSearchSuccess(false, null, second, 1); // the second image's recognition, asked for while it was at index 1, fails late
    // mLocalList is private to the base class, so the field is taken from PublicBaseActivity and
    // read by reflection.
    java.lang.reflect.Field f = PublicBaseActivity.class.getDeclaredField("mLocalList");
    f.setAccessible(true);
    List<?> images = (List<?>) f.get(fb);
    assertEquals(1, images.size());
    // The remaining image has no pending distribution entries, so the late failure reached the
    // image with that path.
    assertTrue(((PublicLocalBean) images.get(0)).getFenFaBeanList().isEmpty()); // no longer waits for recognition
  }

  /** Picks 张小贝 and 周子涵 of 围棋启蒙班 and opens 点评 for them. */
  private static IntentForResult commentOn(DailyFBActivity fb) {
    pick(fb, "围棋启蒙班", "张小贝", "周子涵");
    click(fb.findViewById(R.id.ll_comment));
    return shadowOf(fb).getNextStartedActivityForResult();
  }

  @Test
  public void perChildCommentFromLevelTemplateAndQuickComment() {
    loginAs("13800000002");
    DailyFBActivity fb = publishScreen();
    IntentForResult open = commentOn(fb);
    DailyCommentActivity comment = start(DailyCommentActivity.class, open);
    click(comment.findViewById(R.id.iv_no_choose)); // everyone, all rated 良好
    assertEquals("2人", text(comment, R.id.tv_lang_num));

    click(comment.findViewById(R.id.iv_liang));
    waitFor("the 良好 comment", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    EditText text = dialog.findViewById(R.id.et_comment);
    // The prefilled comment is one of several templates, so the check is membership and not one
    // fixed text.
    assertTrue(List.of("今天有很大进步", "能和同学友好合作", "作品很有创意").contains(text.getText().toString())); // a level-2 template

    click(dialog.findViewById(R.id.tv_quick));
    IntentForResult quick = shadowOf(comment).getNextStartedActivityForResult();
    QuickCommentActivity quickList = start(QuickCommentActivity.class, quick);
    waitFor("the quick comments", () -> frame() && row(quickList, "能和同学友好合作") != null);
    click(row(quickList, "能和同学友好合作"));
    // The quick comment's answer replaces the text in the dialog that is still open.
    answer(comment, quick, quickList);
    assertEquals("能和同学友好合作", text.getText().toString());
    click(dialog.findViewById(R.id.tv_confirm));
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

    click(comment.findViewById(R.id.tv_confirm));
    answer(fb, open, comment);
    // The publish screen's summary combines the level and the number of children at that level.
    assertEquals("良好2人", text(fb, R.id.tv_comment));
    ((EditText) fb.findViewById(R.id.et_content)).setText("t10a 评语");
    click(fb.findViewById(R.id.tv_publish));
    waitFor("the publish", () -> frame() && fb.isFinishing());
    Map<?, ?> rank = (Map<?, ?>) ((List<?>) post("t10a 评语").get("ranks")).get(0);
    // The level picked through iv_liang is stored as rank 2, with the chosen comment as its text.
    assertEquals(2, ((Number) rank.get("rank")).intValue());
    assertEquals("能和同学友好合作", rank.get("rankContent"));
  }

  @Test
  public void distributionTurnsOnWithoutACachedUploadToken() throws Exception {
    loginAs("13800000002");
    DailyFBActivity fb = publishScreen();
    pick(fb, "美术创意班", "张小宝");
    // The cached upload token is replaced before distribution is switched on, to check that the
    // switch does not depend on it.
    UploadManager.getInstance().setToken(""); // as a 401 on an upload leaves it
    click(fb.findViewById(R.id.ll_image));
    click(popup(fb).getContentView().findViewById(R.id.tv_camera)); // 智能分发: 是
    // The switch is polled because it may change only after asynchronous work.
    waitFor("distribution on", () -> frame() && "是".equals(text(fb, R.id.tv_image)));
  }

  @Test
  public void unselectedStudentIsNotCountedWhenALevelChanges() {
    loginAs("13800000002");
    DailyFBActivity fb = publishScreen();
    DailyCommentActivity comment = start(DailyCommentActivity.class, commentOn(fb));
    click(comment.findViewById(R.id.iv_no_choose)); // everyone, all rated 良好
    click(row(comment, "张小贝").findViewById(R.id.iv_choose)); // 张小贝 left out
    click(row(comment, "周子涵").findViewById(R.id.tv_you)); // 周子涵 rated 优秀
    // Once one student is left out and the other is moved to the top level, the counts are 1 and
    // 0, so the left-out student is counted at neither level.
    assertEquals("1人", text(comment, R.id.tv_you_num));
    assertEquals("0人", text(comment, R.id.tv_lang_num));
  }

  @Test
  public void manageCommentTemplates() {
    loginAs("13800000002");
    DailyFBActivity fb = publishScreen();
    click(fb.findViewById(R.id.tv_quick_copy));
    IntentForResult open = shadowOf(fb).getNextStartedActivityForResult();
    TemplateActivity templates = start(TemplateActivity.class, open);
    waitFor("the system templates", () -> frame() && row(templates, "今天表现很棒，继续加油！") != null);
    // Switching to the custom tab creates the CustomFragment that custom() looks up.
    click(templates.findViewById(R.id.tv_custom));
    CustomFragment custom = custom(templates);
    waitFor("my templates", () -> frame() && row(templates, "今天画画很专注，进步很大。") != null);

    click(custom.getView().findViewById(R.id.tv_add_custom)); // add
    // The edit screen is started with a plain startActivity, so it is built from a copy of the
    // intent and never answers the template screen.
    EditTemplateActivity add = Robolectric.buildActivity(EditTemplateActivity.class, copy(shadowOf(templates).getNextStartedActivity())).setup().get();
    click(add.findViewById(R.id.tv_add_custom));
    waitFor("the refusal", () -> "请输入模板内容".equals(ShadowToast.getTextOfLatestToast())); // nothing typed: the server refuses
    // After a refusal the edit screen stays open, so the test can type and try again.
    assertFalse(add.isFinishing());
    ((EditText) add.findViewById(R.id.et_edit)).setText("t10a 坐姿端正");
    click(add.findViewById(R.id.tv_add_custom));
    waitFor("the new template", () -> add.isFinishing());
    custom.onRefresh(); // the user pulls the list down
    waitFor("it in the list", () -> frame() && row(templates, "t10a 坐姿端正") != null);

    click(custom.getView().findViewById(R.id.tv_edit)); // edit
    click(row(templates, "t10a 坐姿端正").findViewById(R.id.tv_edit));
    EditTemplateActivity change = Robolectric.buildActivity(EditTemplateActivity.class, copy(shadowOf(templates).getNextStartedActivity())).setup().get();
    ((EditText) change.findViewById(R.id.et_edit)).setText("t10a 坐姿端正，书写工整");
    click(change.findViewById(R.id.tv_add_custom));
    waitFor("the change", () -> change.isFinishing());
    custom.onRefresh();
    waitFor("it changed", () -> frame() && row(templates, "t10a 坐姿端正，书写工整") != null);
    // The old text is gone from the store, so the edit replaced the template and did not add a new
    // one.
    assertNull(template("t10a 坐姿端正"));

    click(custom.getView().findViewById(R.id.tv_edit)); // delete
    click(row(templates, "t10a 坐姿端正，书写工整").findViewById(R.id.iv_no_choose));
    click(custom.getView().findViewById(R.id.tv_delete));
    // The delete is sent only when it is confirmed in the dialog.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
    waitFor("the delete", () -> frame() && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(template("t10a 坐姿端正，书写工整"));

    // This button leaves edit mode, so that tapping a row picks the template instead of selecting
    // it.
    click(custom.getView().findViewById(R.id.tv_cencel)); // pick one for the post
    waitFor("the list again", () -> frame() && row(templates, "今天画画很专注，进步很大。") != null);
    click(row(templates, "今天画画很专注，进步很大。"));
    answer(fb, open, templates);
    // The picked template's text replaces the publish screen's content field.
    assertEquals("今天画画很专注，进步很大。", ((EditText) fb.findViewById(R.id.et_content)).getText().toString());
  }

  @Test
  public void checksBeforeCommentsAndStudents() throws ReflectiveOperationException {
    loginAs("13800000002");
    DailyFBActivity fb = publishScreen();
    click(fb.findViewById(R.id.ll_comment));
    assertEquals("请先选择可见学生", ShadowToast.getTextOfLatestToast()); // comments need students
    click(fb.findViewById(R.id.ll_image));
    click(popup(fb).getContentView().findViewById(R.id.tv_camera));
    // The toast count of 2 shows that a second toast appeared and the first one is not just being
    // read again.
    assertEquals(2, ShadowToast.shownToastCount());
    assertEquals("请先选择可见学生", ShadowToast.getTextOfLatestToast()); // so does distribution
    assertFalse("是".equals(text(fb, R.id.tv_image)));

    click(fb.findViewById(R.id.ll_school_child));
    StudentListActivity list = start(StudentListActivity.class, shadowOf(fb).getNextStartedActivityForResult());
    waitFor("the courses", () -> frame() && row(list, "围棋启蒙班") != null);
    click(list.findViewById(R.id.tv_confirm));
    // Confirming on the picker with no student chosen shows a toast and does not return a result.
    assertEquals("请选择学生", ShadowToast.getTextOfLatestToast()); // nobody chosen

    pick(fb, "围棋启蒙班", "张小贝");
    click(fb.findViewById(R.id.ll_comment));
    DailyCommentActivity comment = start(DailyCommentActivity.class, shadowOf(fb).getNextStartedActivityForResult());
    click(comment.findViewById(R.id.iv_you));
    assertEquals("优秀学生数不可为0", ShadowToast.getTextOfLatestToast()); // nobody rated 优秀
    click(comment.findViewById(R.id.iv_no_choose));
    click(comment.findViewById(R.id.iv_liang));
    waitFor("the comment", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.et_comment)).setText("");
    click(dialog.findViewById(R.id.tv_confirm));
    assertEquals("请填写评语", ShadowToast.getTextOfLatestToast()); // a comment that is switched on needs text
    // The dialog stays open after the refusal.
    assertTrue(dialog.isShowing());
  }

  private static DailyFBActivity publishScreen() {
    return Robolectric.buildActivity(DailyFBActivity.class, DailyFBActivity.getIntent(app())).setup().get();
  }

  /** Course and students chosen on StudentListActivity as the user does, its answer handed back. */
  static void pick(Activity fb, String course, String... names) {
    click(fb.findViewById(R.id.ll_school_child));
    IntentForResult open = shadowOf(fb).getNextStartedActivityForResult();
    assertEquals(StudentListActivity.class.getName(), open.intent.getComponent().getClassName());
    StudentListActivity list = start(StudentListActivity.class, open);
    waitFor("the courses", () -> frame() && row(list, course) != null);
    // Tapping the course row loads its students, which are then waited for one by one.
    click(row(list, course));
    for (String name : names) {
      waitFor(name, () -> frame() && row(list, name) != null);
      // Each student is toggled with its selection icon, not by tapping the row.
      click(row(list, name).findViewById(R.id.iv_no_choose));
    }
    click(list.findViewById(R.id.tv_confirm));
    // Confirm must finish the picker, or answer() below would fail.
    assertTrue(list.isFinishing());
    answer(fb, open, list);
  }

  /** The screen a tap started, opened from a copy of its intent (on a device the extras cross a parcel, so lists are not shared). */
  static <T extends Activity> T start(Class<T> type, IntentForResult started) {
    // The started intent must target the expected class, so a wrong screen fails here before it is
    // built.
    assertEquals(type.getName(), started.intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, copy(started.intent)).setup().get();
  }

  /** The started screen's answer handed back to the screen that started it. */
  static void answer(Activity caller, IntentForResult started, Activity answering) {
    assertTrue(answering.isFinishing());
    // The result intent is copied as well, so the caller never shares lists with the answering
    // screen.
    shadowOf(caller).receiveResult(started.intent, shadowOf(answering).getResultCode(), copy(shadowOf(answering).getResultIntent()));
  }

  private static Intent copy(Intent intent) {
    android.os.Parcel p = android.os.Parcel.obtain();
    try {
      // Writing the intent to a parcel and reading it back gives a copy whose extras are new
      // objects, as when it crosses a process boundary.
      intent.writeToParcel(p, 0);
      p.setDataPosition(0);
      Intent copy = Intent.CREATOR.createFromParcel(p);
      // App classes in the extras, such as Serializable beans, are read with the test class
      // loader.
      copy.setExtrasClassLoader(PublishToolsTest.class.getClassLoader());
      return copy;
    } finally {
      // The parcel is recycled in finally, even if reading it back throws.
      p.recycle();
    }
  }

  /** The list row that shows the text, the lists scrolled as the user scrolls to find it; null when none. */
  static View row(Activity a, String text) {
    View v = ClassFeedTest.item(a, text);
    // Up to 18 tries: the first 6 scroll each visible list down by half its height plus one pixel,
    // the other 12 scroll it back up, so with a height of 800 each step is 401 px, about 2406 px
    // down and then 4812 px up.
    for (int i = 0; v == null && i < 18; i++) {
      for (RecyclerView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) list.scrollBy(0, (i < 6 ? 1 : -1) * (list.getHeight() / 2 + 1));
      frame();
      v = ClassFeedTest.item(a, text);
    }
    return v;
  }

  private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
    // isShown also checks the ancestors, so lists in hidden tabs and the lists inside them are
    // skipped.
    if (v instanceof RecyclerView && v.isShown()) out.add((RecyclerView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  private static String text(Activity a, int id) {
    // The view with the given id must be a TextView, or the cast throws.
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static PopupWindow popup(DailyFBActivity fb) throws ReflectiveOperationException {
    // mPopupWindow is private to DailyFBActivity, so it is read by reflection; the popup must
    // already be showing.
    java.lang.reflect.Field f = DailyFBActivity.class.getDeclaredField("mPopupWindow");
    f.setAccessible(true);
    PopupWindow p = (PopupWindow) f.get(fb);
    assertTrue(p.isShowing());
    return p;
  }

  private static CustomFragment custom(FragmentActivity a) {
    // The first CustomFragment among the activity's fragments is returned; it exists only after
    // the custom tab has been opened.
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof CustomFragment) return (CustomFragment) f;
    throw new AssertionError("no custom templates page");
  }

  private static Map<String, Object> template(String content) {
    // Returns the first template with exactly this content, or null, so a test can check that a
    // template is gone.
    for (Map<String, Object> t : server().store().table("templates")) if (content.equals(t.get("content"))) return t;
    return null;
  }
}
