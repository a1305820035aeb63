/*
 * Tests the attendance screens against the test server: a teacher's calendar and month statistics,
 * and cancelling a punch or a pending make-up in last week's attendance. It also tests the
 * supervisor's class and teacher lists and a temporary class detail. The lessonSigns and makeUps
 * tables are copied before each test and refilled after it, because these tests delete and add
 * rows. waitOn wraps waitFor so that a timeout reports the screen dump and the latest toast.
 */
package com.garlanix.tg.teacher.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticSupservisorActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.MonthStatisticsActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.TempClassStatisticsDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Calendar and month statistics, my attendance by week/month, supervisor statistics. */
public class AttendanceStatisticsTest extends AppTest {
  /**
   * Snapshots of the tables, keyed by table name, taken before each test.
   */
  private final Map<String, List<Map<String, Object>>> saved = new HashMap<>();

  @Before
  public void keepTables() {
    // Copies each table into a new list, so that later changes to the store's list do not reach
    // the snapshot.
    for (String t : new String[]{"lessonSigns", "makeUps"}) saved.put(t, new ArrayList<>(server().store().table(t)));
  }

  @After
  public void restoreTables() {
    // Clears and refills the store's own list object instead of replacing it, so anything still
    // holding that list sees the restored rows.
    for (Map.Entry<String, List<Map<String, Object>>> e : saved.entrySet()) {
      server().store().table(e.getKey()).clear();
      server().store().table(e.getKey()).addAll(e.getValue());
    }
  }

  /**
   * Collects every shown TextView whose text equals the given text, depth-first. The result is
   * empty when nothing matches, so callers test it with isEmpty or take get(0).
   */
  static List<View> withText(View root, String text) {
    List<View> out = new ArrayList<>();
    if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) out.add(root);
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(withText(((ViewGroup) root).getChildAt(i), text));
    return out;
  }

  static Dialog lastDialog() {
    List<Dialog> shown = Screens.shownDialogs();
    // The dialog shown last, or null when none is shown.
    return shown.isEmpty() ? null : shown.get(shown.size() - 1);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** waitFor that shows the screen and the latest toast when it times out. */
  static void waitOn(Activity a, String what, java.util.function.BooleanSupplier c) {
    try {
      waitFor(what, c);
    } catch (AssertionError e) {
      // The new error keeps the original as its cause and adds the latest toast and a dump of the
      // activity's views.
      throw new AssertionError(what + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\n" + Screens.dump(a), e);
    }
  }

  @Test
  public void calendarTabShowsTheDayAndOpensMonthStatistics() {
    loginAs("13800000002");
    // Opens attendance through its route, the same path a deep link takes.
    AttendanceActivity a = Robolectric.buildActivity(AttendanceActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=attendance")).setup().get();
    ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
    // The calendar shows today's record as a count of one person.
    waitOn(a, "today's record", () -> text(a, R.id.tv_count).equals("共1人"));
    a.findViewById(R.id.tv_month_statistics).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(MonthStatisticsActivity.class.getName(), next.getComponent().getClassName());

    MonthStatisticsActivity m = Robolectric.buildActivity(MonthStatisticsActivity.class, next).setup().get();
    // The attendance count ends in 次 once the month has loaded.
    waitOn(m, "the month", () -> text(m, R.id.tv_attend_count).endsWith("次"));
    assertEquals("李强", text(m, R.id.tv_name));
    // At least one late or early-leave label must appear in the month.
    assertTrue(withText(m.getWindow().getDecorView(), "迟到").size() + withText(m.getWindow().getDecorView(), "早退").size() > 0);
  }

  /** My attendance from the workbench tile, one week back, the given section ("已考勤" / "缺卡课节") opened. */
  private AttendanceStatisticActivity myAttendanceLastWeek(String section) {
    AttendanceStatisticActivity a = Robolectric.buildActivity(AttendanceStatisticActivity.class,
        new Intent(app(), AttendanceStatisticActivity.class)).setup().get();
    // The range label starts with 本周 once this week's data is shown.
    waitOn(a, "this week", () -> text(a, R.id.tv_attendance_absent).startsWith("本周"));
    a.findViewById(R.id.iv_arrow_left).performClick();
    // Nothing on screen marks that last week's reply has arrived, so this waits a fixed 1.5
    // seconds.
    long until = System.currentTimeMillis() + 1500;
    waitFor("last week's reply", () -> System.currentTimeMillis() > until);
    ((View) withText(a.getWindow().getDecorView(), section).get(0).getParent().getParent()).performClick();
    return a;
  }

  @Test
  public void myAttendanceCancelsAPunchOfLastWeek() {
    loginAs("13800000003");
    int before = server().store().table("lessonSigns").size();
    AttendanceStatisticActivity a = myAttendanceLastWeek("已考勤");
    waitOn(a, "a cancellable lesson", () -> !withText(a.getWindow().getDecorView(), "取消打卡").isEmpty());
    withText(a.getWindow().getDecorView(), "取消打卡").get(0).performClick();
    Dialog confirm = lastDialog();
    assertEquals("下课后不可重新打卡，是否确认取消", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
    confirm.findViewById(R.id.tv_confirm).performClick();
    // Cancelling removes exactly one punch from the store.
    waitOn(a, "the punch removed", () -> server().store().table("lessonSigns").size() == before - 1);
  }

  @Test
  public void myAttendanceCancelsAPendingMakeUp() {
    loginAs("13800000003");
    // Bounds of the previous week; the loop keeps the last lesson of course 7003 that starts
    // within them.
    long from = AttendanceUtil.getWeekStart(-1), to = AttendanceUtil.getWeekEnd(-1);
    Map<String, Object> lesson = null;
    for (Map<String, Object> l : server().store().table("lessons")) {
      long s = ((Number) l.get("startTime")).longValue();
      if (((Number) l.get("courseId")).longValue() == 7003 && s >= from && s < to) lesson = l;
    }
    assertNotNull(lesson);
    Object lessonId = lesson.get("id");
    // Removes that lesson's punches, so it is listed as a missed lesson.
    server().store().table("lessonSigns").removeIf(s -> lessonId.equals(s.get("lessonId")));
    Map<String, Object> makeUp = new HashMap<>();
    makeUp.put("id", 919901L);
    makeUp.put("courseTimetableId", lessonId);
    makeUp.put("courseId", 7003L);
    makeUp.put("schoolId", 1001L);
    makeUp.put("teacherId", 3003L);
    // Status 0 is the pending state, which offers 取消.
    makeUp.put("status", 0L);
    makeUp.put("checkInTime", lesson.get("startTime"));
    makeUp.put("dateCreated", System.currentTimeMillis());
    server().store().table("makeUps").add(makeUp);

    AttendanceStatisticActivity a = myAttendanceLastWeek("缺卡课节");
    waitOn(a, "the pending make-up", () -> !withText(a.getWindow().getDecorView(), "取消").isEmpty());
    withText(a.getWindow().getDecorView(), "取消").get(0).performClick();
    Dialog confirm = lastDialog();
    assertEquals("是否确定取消补卡申请？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
    confirm.findViewById(R.id.tv_confirm).performClick();
    // The check reads the same map that was added to the table, so the server changes it in place;
    // status 3 is the state after cancelling.
    waitOn(a, "the make-up cancelled", () -> ((Number) makeUp.get("status")).intValue() == 3);
  }

  private static boolean scrolledTo(RecyclerView list, int position) {
    // Always returns false, so within the || condition it only scrolls and never ends the wait.
    list.scrollToPosition(position);
    return false;
  }

  @Test
  public void supervisorSeesClassesAndTeachersAndATempClassDetail() {
    loginAs("13800000001");
    AttendanceStatisticSupservisorActivity a = Robolectric.buildActivity(AttendanceStatisticSupservisorActivity.class,
        new Intent(app(), AttendanceStatisticSupservisorActivity.class)).setup().get();
    waitOn(a, "the classes", () -> !withText(a.getWindow().getDecorView(), "围棋启蒙班").isEmpty());
    RecyclerView classes = a.findViewById(R.id.recyclerView);
    int[] row = {0};
    // Each poll that misses the row scrolls to the next position until every position is tried.
    // With 6 rows that covers 0 to 5; after that only the text can still match. The label ends in
    // two spaces, exactly as the row shows it.
    waitOn(a, "the temp class row", () -> !withText(a.getWindow().getDecorView(), "一年级午托班  ").isEmpty()
        || classes.getAdapter().getItemCount() > row[0] && scrolledTo(classes, row[0]++));
    // The label's parent is the row that holds the count and the detail button.
    View tempClass = (View) withText(a.getWindow().getDecorView(), "一年级午托班  ").get(0).getParent();
    assertEquals("1节", ((TextView) tempClass.findViewById(R.id.tv_attendance_count)).getText().toString());
    tempClass.findViewById(R.id.tv_detail).performClick();
    // The detail intent is taken before switching the tab, and the activity is built only after
    // the teacher tab has been checked.
    Intent next = shadowOf(a).getNextStartedActivity();
    ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
    waitOn(a, "the teachers", () -> !withText(a.getWindow().getDecorView(), "王丽").isEmpty());

    TempClassStatisticsDetailActivity d = Robolectric.buildActivity(TempClassStatisticsDetailActivity.class, next).setup().get();
    waitOn(d, "the temp class", () -> !withText(d.getWindow().getDecorView(), "一年级午托班").isEmpty());
    assertTrue(!withText(d.getWindow().getDecorView(), "上课老师：李强").isEmpty());
    RecyclerView rows = d.findViewById(R.id.rv);
    // The temporary class detail has one sign-in row.
    waitOn(d, "the sign-in", () -> rows.getAdapter().getItemCount() == 1);
  }
}
