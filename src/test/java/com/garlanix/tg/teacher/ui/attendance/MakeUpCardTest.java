/*
 * Drives the make-up flow through activities opened from app deep links, against the in-process
 * test server's store, and checks both what the screens show and the store rows they change. Each
 * test first shapes the store: pastLesson picks a finished recent lesson and drops its make-up
 * rows, and pendingMakeUp adds a pending make-up whose id the approval route then names. The
 * tables lessonSigns, makeUps and notices are copied before each test and put back after it, so
 * the rows removed or added here do not leak into other tests. Views are awaited with waitOn
 * before asserting, since the activities fill them after setup returns.
 */
package com.garlanix.tg.teacher.ui.attendance;

import static com.garlanix.tg.teacher.ui.attendance.AttendanceStatisticsTest.waitOn;
import static com.garlanix.tg.teacher.ui.attendance.AttendanceStatisticsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.CardReplacementApplicationActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ServiceReminderActivity;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Make-up cards: 赵敏 (3003) applies for a lesson of 少儿舞蹈班 (7003); supervisor 王丽 approves or refuses; service reminders. */
public class MakeUpCardTest extends AppTest {
  /**
   * Snapshots keyed by table name, filled by keepTables and written back by restoreTables.
   */
  private final Map<String, List<Map<String, Object>>> saved = new HashMap<>();

  @Before
  public void keepTables() {
    // Each table list is copied into a new ArrayList, so later removeIf and add calls on the live
    // table leave the snapshot unchanged.
    for (String t : new String[]{"lessonSigns", "makeUps", "notices"}) saved.put(t, new ArrayList<>(server().store().table(t)));
  }

  @After
  public void restoreTables() {
    for (Map.Entry<String, List<Map<String, Object>>> e : saved.entrySet()) {
      // The store's own list is cleared and refilled in place rather than replaced, so anything
      // holding that list sees the restored rows.
      server().store().table(e.getKey()).clear();
      server().store().table(e.getKey()).addAll(e.getValue());
    }
  }

  /** A finished lesson of the given course from the last 10 days, its punches removed (restored after the test). */
  private Map<String, Object> pastLesson(long courseId, int nth) {
    List<Map<String, Object>> found = new ArrayList<>();
    long now = System.currentTimeMillis();
    // A lesson qualifies when it belongs to the course, has already ended, and started within the
    // last 10 days (10 × 86,400,000 ms = 864,000,000 ms); found keeps the order of the lessons
    // table.
    for (Map<String, Object> l : server().store().table("lessons"))
      if (((Number) l.get("courseId")).longValue() == courseId && ((Number) l.get("endTime")).longValue() < now
          && ((Number) l.get("startTime")).longValue() > now - 10 * 86_400_000L) found.add(l);
    // Each test passes a different nth (0, 1, 2) so no two tests work on the same lesson; if fewer
    // than nth + 1 lessons qualify, get throws IndexOutOfBoundsException.
    Map<String, Object> l = found.get(nth);
    // Removes the makeUps rows whose courseTimetableId is this lesson's id, so a row added later
    // is the only make-up for it.
    server().store().table("makeUps").removeIf(m -> l.get("id").equals(m.get("courseTimetableId")));
    return l;
  }

  /**
   * Removes teacher 3003's sign rows on the lesson, then stores a pending row (status 0) with the
   * given id and returns that same map, so a test can read the status the server later writes into
   * it.
   */
  private Map<String, Object> pendingMakeUp(long id, Map<String, Object> lesson) {
    // Long.valueOf(3003L).equals(...) boxes the long from longValue(), so this compares values,
    // not references.
    server().store().table("lessonSigns").removeIf(s -> lesson.get("id").equals(s.get("lessonId")) && Long.valueOf(3003L).equals(((Number) s.get("teacherId")).longValue()));
    Map<String, Object> m = new HashMap<>();
    m.put("id", id);
    m.put("courseTimetableId", lesson.get("id"));
    m.put("courseId", lesson.get("courseId"));
    m.put("schoolId", 1001L);
    m.put("teacherId", 3003L);
    // The tests below read 0 as pending, 2 as approved and 1 as refused.
    m.put("status", 0L);
    m.put("remark", "忘记打卡");
    m.put("checkInTime", lesson.get("startTime"));
    m.put("dateCreated", System.currentTimeMillis());
    server().store().table("makeUps").add(m);
    return m;
  }

  /**
   * Assumes the id exists and names a TextView; a missing view throws NullPointerException.
   */
  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }


  @Test
  public void teacherAppliesForAMakeUpWithTheTimePicker() {
    loginAs("13800000003");
    Map<String, Object> lesson = pastLesson(7003, 0);
    // Removes every sign row on the lesson, from any teacher, so the lesson carries no punch at
    // all.
    server().store().table("lessonSigns").removeIf(s -> lesson.get("id").equals(s.get("lessonId")));
    // The intent comes from the route parser for the deep link, so courseTimetableId reaches the
    // activity the same way it would in the app.
    CardReplacementApplicationActivity a = Robolectric.buildActivity(CardReplacementApplicationActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=applyForReplacementAttendanceCard&courseTimetableId=" + lesson.get("id"))).setup().get();
    // A non-empty class name marks that the lesson details have loaded.
    waitOn(a, "the lesson", () -> text(a, R.id.tv_class_name).length() > 0);
    // The expected text includes its trailing space exactly as the screen shows it.
    assertEquals("星河实验小学 ", text(a, R.id.tv_time));

    // Opens the time picker and confirms it unchanged, so the chosen time is the picker's initial
    // value.
    a.findViewById(R.id.tv_card_replacement_time).performClick();
    waitOn(a, "the picker", () -> !Screens.shownDialogs().isEmpty());
    withText(Screens.shownDialogs().get(0).getWindow().getDecorView(), "确定").get(0).performClick();
    // Formats the lesson start with the JVM's default time zone; the chosen time must begin with
    // that same day.
    String day = new SimpleDateFormat("yyyy-MM-dd").format(((Number) lesson.get("startTime")).longValue());
    assertTrue(text(a, R.id.tv_card_replacement_time).startsWith(day));

    // With an empty reason, the first submit only produces a toast.
    a.findViewById(R.id.tv_confirm).performClick();
    assertEquals("请填写申请理由", ShadowToast.getTextOfLatestToast());
    ((EditText) a.findViewById(R.id.edit_content)).setText("当天忘记打卡");
    // Runs pending main-looper work so the entered text is in place before the second click.
    shadowOf(Looper.getMainLooper()).idle();
    a.findViewById(R.id.tv_confirm).performClick();
    // The activity finishing is the sign that the submit succeeded.
    waitOn(a, "the application", a::isFinishing);
    assertEquals("申请已经提交", ShadowToast.getTextOfLatestToast());
    // The new application is read as the last row of makeUps.
    Map<String, Object> row = server().store().table("makeUps").get(server().store().table("makeUps").size() - 1);
    assertEquals("当天忘记打卡", row.get("remark"));
    assertEquals(lesson.get("id"), row.get("courseTimetableId"));
  }

  @Test
  public void supervisorApprovesAMakeUp() {
    loginAs("13800000001");
    // Uses the second qualifying lesson, so it does not overlap with the application test.
    Map<String, Object> m = pendingMakeUp(919902L, pastLesson(7003, 1));
    // Clears all sign rows on the lesson, so no other teacher's punch brings up the question
    // dialog that approvingWhenAnotherTeacherPunchedAsksFirst expects.
    server().store().table("lessonSigns").removeIf(s -> m.get("courseTimetableId").equals(s.get("lessonId")));
    // id=919902 in the route matches the row id given to pendingMakeUp.
    ApprovalDetailActivity a = Robolectric.buildActivity(ApprovalDetailActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=approvalDetail&id=919902")).setup().get();
    waitOn(a, "the application", () -> text(a, R.id.tv_title).equals("赵敏提交的补卡申请"));
    assertEquals("未审批", text(a, R.id.tv_type));
    a.findViewById(R.id.tv_adopt).performClick();
    waitOn(a, "the approval", () -> text(a, R.id.tv_type).equals("审批通过"));
    // Reads the same map that was put into the store, so 2 means the server updated that row in
    // place.
    assertEquals(2, ((Number) m.get("status")).intValue());
  }

  @Test
  public void supervisorRefusesAMakeUpOnlyWithAReason() {
    loginAs("13800000001");
    Map<String, Object> m = pendingMakeUp(919903L, pastLesson(7003, 2));
    ApprovalDetailActivity a = Robolectric.buildActivity(ApprovalDetailActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=approvalDetail&id=919903")).setup().get();
    waitOn(a, "the application", () -> text(a, R.id.tv_type).equals("未审批"));
    // Refusing with no reason only shows a toast; the status is checked only after the second
    // click.
    a.findViewById(R.id.tv_refuse).performClick();
    assertEquals("请输入审批理由", ShadowToast.getTextOfLatestToast());
    ((EditText) a.findViewById(R.id.edit_reasons_approval)).setText("当天没有课");
    shadowOf(Looper.getMainLooper()).idle();
    a.findViewById(R.id.tv_refuse).performClick();
    waitOn(a, "the refusal", () -> text(a, R.id.tv_type).equals("审批不通过"));
    // 1 is the refused status.
    assertEquals(1, ((Number) m.get("status")).intValue());
    assertEquals("当天没有课", text(a, R.id.tv_reasons_approval));
  }

  @Test
  public void approvingWhenAnotherTeacherPunchedAsksFirst() {
    loginAs("13800000001");
    // Picks a lesson of course 7002 that teacher 3002 has signed; if several match, the last one
    // in table order wins; if none do, lesson stays null and pendingMakeUp throws
    // NullPointerException.
    Map<String, Object> lesson = null;
    for (Map<String, Object> s : server().store().table("lessonSigns")) {
      Map<String, Object> l = server().store().byId("lessons", s.get("lessonId"));
      if (l != null && ((Number) l.get("courseId")).longValue() == 7002 && ((Number) s.get("teacherId")).longValue() == 3002) lesson = l;
    }
    // Unlike supervisorApprovesAMakeUp, this test keeps other teachers' sign rows, and that is
    // what makes the approval ask first.
    Map<String, Object> m = pendingMakeUp(919904L, lesson);
    ApprovalDetailActivity a = Robolectric.buildActivity(ApprovalDetailActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=approvalDetail&id=919904")).setup().get();
    waitOn(a, "the application", () -> text(a, R.id.tv_type).equals("未审批"));
    a.findViewById(R.id.tv_adopt).performClick();
    waitOn(a, "the question", () -> !Screens.shownDialogs().isEmpty());
    // Still 0: the approval waits for the dialog's answer.
    assertEquals(0, ((Number) m.get("status")).intValue());
    // The most recently shown dialog is taken as the question.
    android.app.Dialog ask = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
    assertEquals("李强", ((TextView) ask.findViewById(R.id.tv_names)).getText().toString());
    // Confirming lets the approval go through.
    ask.findViewById(R.id.tv_sure).performClick();
    waitOn(a, "the approval", () -> text(a, R.id.tv_type).equals("审批通过"));
    assertEquals(2, ((Number) m.get("status")).intValue());
  }

  @Test
  public void serviceRemindersShowTheRequestAndTheWeeklyReport() {
    // Opens the reminders as the supervisor and waits until both card titles are shown.
    ServiceReminderActivity a = reminders("13800000001", "补卡审批", "考勤周报");
    // with(MONDAY) moves to this ISO week's Monday, and minusWeeks(1) moves to the previous week's
    // Monday.
    java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusWeeks(1);
    java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd");
    // Each text must appear exactly once; the last one is the report range from Monday to the
    // following Sunday (plusDays(6)), each day formatted yyyy.MM.dd and joined by '-'.
    for (String shown : new String[]{"赵敏", "当天忘记打卡，已正常上课", "王丽，您好！", monday.format(f) + "-" + monday.plusDays(6).format(f)})
      assertEquals(shown, 1, withText(a.getWindow().getDecorView(), shown).size());
    // The request card must open ApprovalDetailActivity, with the notice's id passed as a string
    // extra.
    Intent detail = tapCard(a, "赵敏");
    assertEquals(ApprovalDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("19001", detail.getStringExtra("id"));
    assertEquals("/attendanceStatisticsSupervision?schoolId=1001", tapCard(a, "考勤周报").getStringExtra("route"));
  }

  @Test
  public void teachersReportCardsOpenTheirWeekAndMonth() {
    ServiceReminderActivity a = reminders("13800000002", "考勤周报", "考勤月报");
    // This week's Monday; the weekly report spans from the Monday before up to this one.
    java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
    // Takes the first day of the month three days back: on the 2nd of a month, minusDays(3) lands
    // in the previous month, so month becomes that month's first day, and the report covers the
    // month before it.
    java.time.LocalDate month = java.time.LocalDate.now().minusDays(3).withDayOfMonth(1);
    // type "1" is expected for the weekly card and "2" for the monthly card.
    assertReport(tapCard(a, "考勤周报"), "1", monday.minusWeeks(1), monday);
    assertReport(tapCard(a, "考勤月报"), "2", month.minusMonths(1), month);
  }

  /**
   * Checks that the intent targets the Flutter activity with an /attendanceStatistics route whose
   * startTime is from's local midnight in epoch ms, and whose endTime is one ms before until's
   * local midnight, so the range includes from and excludes until.
   */
  private static void assertReport(Intent opened, String type, java.time.LocalDate from, java.time.LocalDate until) {
    assertEquals(TGFlutterActivity.class.getName(), opened.getComponent().getClassName());
    android.net.Uri route = android.net.Uri.parse(opened.getStringExtra("route"));
    assertEquals("/attendanceStatistics", route.getPath());
    assertEquals("1001", route.getQueryParameter("schoolId"));
    assertEquals(type, route.getQueryParameter("type"));
    java.time.ZoneId zone = java.time.ZoneId.systemDefault();
    assertEquals(String.valueOf(from.atStartOfDay(zone).toInstant().toEpochMilli()), route.getQueryParameter("startTime"));
    // Subtracting 1 makes endTime the last millisecond before until starts.
    assertEquals(String.valueOf(until.atStartOfDay(zone).toInstant().toEpochMilli() - 1), route.getQueryParameter("endTime"));
  }

  /** The teacher's service reminders, opened from their route, once the cards with these titles are shown. */
  private ServiceReminderActivity reminders(String phone, String... titles) {
    loginAs(phone);
    ServiceReminderActivity a = Robolectric.buildActivity(ServiceReminderActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=serviceRemind")).setup().get();
    // Polls until none of the titles is missing from the view tree, meaning every card has
    // rendered.
    waitOn(a, "the notices", () -> java.util.Arrays.stream(titles).noneMatch(t -> withText(a.getWindow().getDecorView(), t).isEmpty()));
    return a;
  }

  /** Taps the service card that shows the text and answers the page it started. */
  private static Intent tapCard(Activity a, String shown) {
    // Starts from the first view showing the text.
    View card = withText(a.getWindow().getDecorView(), shown).get(0);
    while (!card.hasOnClickListeners()) card = (View) card.getParent();
    card.performClick();
    // Robolectric records started activities instead of launching them; this returns the next
    // recorded intent, or null if the tap started nothing.
    return shadowOf(a).getNextStartedActivity();
  }
}
