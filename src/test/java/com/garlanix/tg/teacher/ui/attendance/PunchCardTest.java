/*
 * Checks the punch button of the attendance screen under a faked location: open sets the static
 * AMapLocationClient.position before building the activity, so its range check sees that point,
 * and then waits for the range label to fill. Before each test, teacher 3003's teacherDaily rows
 * from the last 24 hours are deleted so the day starts with no punches, and after each test the
 * position is cleared. Results are read both from the dialogs shown and from today's store row.
 */
package com.garlanix.tg.teacher.ui.attendance;

import static com.garlanix.tg.teacher.ui.attendance.AttendanceStatisticsTest.waitOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.DPoint;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.attendance.dialog.NotInRangeDialog;
import com.garlanix.tg.teacher.ui.attendance.dialog.PunchCardSuccessDialog;
import com.garlanix.tg.teacher.ui.attendance.dialog.UpdatePunchCardDialog;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Punch card (route "attendance" → AttendanceActivity, first tab) as teacher 赵敏 (3003), whose today's row is reset here. */
public class PunchCardTest extends AppTest {
  private Activity activity;

  @Before
  public void freshDay() {
    loginAs("13800000003");
    // A row whose day falls within the last 86,400,000 ms (24 h) counts as today's; todayRow uses
    // the same test.
    server().store().table("teacherDaily").removeIf(r -> ((Number) r.get("teacherId")).longValue() == 3003
        && ((Number) r.get("day")).longValue() >= System.currentTimeMillis() - 86_400_000L);
  }

  @After
  public void noFix() {
    // Clears the static position so it does not carry over into other tests.
    AMapLocationClient.position = null;
  }

  /**
   * The generic findViewById casts to TextView for the caller.
   */
  private TextView view(int id) {
    return activity.findViewById(id);
  }

  private void open(DPoint where) {
    AMapLocationClient.position = where;
    activity = Robolectric.buildActivity(com.garlanix.tg.teacher.ui.attendance.activity.AttendanceActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=attendance")).setup().get();
    // A filled range label means the location has been checked against the range.
    waitOn(activity, "the range check", () -> view(R.id.tv_in_range).getText().length() > 0);
  }

  private <D extends Dialog> D dialog(Class<D> type) {
    // Returns the first shown dialog of that type, or null.
    for (Dialog d : Screens.shownDialogs()) if (type.isInstance(d)) return type.cast(d);
    return null;
  }

  private Map<String, Object> todayRow() {
    for (Map<String, Object> r : server().store().table("teacherDaily"))
      if (((Number) r.get("teacherId")).longValue() == 3003 && ((Number) r.get("day")).longValue() >= System.currentTimeMillis() - 86_400_000L) return r;
    return null;
  }


  @Test
  public void punchInAtSchoolThenSecondTapWithin30sIsRefused() {
    // This position is expected to fall inside the attendance range.
    open(new DPoint(30.2741, 120.1551));
    assertEquals("已进入考勤范围", view(R.id.tv_in_range).getText().toString());
    assertEquals("上班打卡", view(R.id.tv_punch_card_type).getText().toString());
    activity.findViewById(R.id.ll_punch_card).performClick();
    waitOn(activity, "the success dialog", () -> dialog(PunchCardSuccessDialog.class) != null);
    assertEquals("上班打卡成功", ((TextView) dialog(PunchCardSuccessDialog.class).findViewById(R.id.tv_dialog_title)).getText().toString());
    assertNotNull(todayRow().get("actualWork"));

    // Dismissing the success dialog lets the screen switch to the off-work punch.
    dialog(PunchCardSuccessDialog.class).findViewById(R.id.tv_dialog_ok).performClick();
    waitOn(activity, "the off-work punch offered", () -> view(R.id.tv_punch_card_type).getText().toString().equals("下班打卡"));
    // A second punch straight after the first is refused by a dialog and writes no off-work time.
    activity.findViewById(R.id.ll_punch_card).performClick();
    UpdatePunchCardDialog refused = dialog(UpdatePunchCardDialog.class);
    assertEquals("30秒内不能再次打卡哦", ((TextView) refused.findViewById(R.id.tv_dialog_title)).getText().toString());
    assertNull(todayRow().get("actualWorkOff"));
  }

  @Test
  public void outOfRangeShowsTheNotInRangeDialogAndSendsNothing() {
    // This position is expected to be outside the range.
    open(new DPoint(31.2304, 121.4737));
    assertEquals("不在考勤范围内", view(R.id.tv_in_range).getText().toString());
    activity.findViewById(R.id.ll_punch_card).performClick();
    assertNotNull(dialog(NotInRangeDialog.class));
    // Out of range, no on-work time is written.
    assertNull(todayRow().get("actualWork"));
  }

  @Test
  public void alreadyPunchedOffAsksToUpdateAndUpdates() {
    open(new DPoint(30.2741, 120.1551));
    // Backdates both punches by one hour (3,600,000 ms), so the updated off-work time must be
    // strictly greater.
    long before = System.currentTimeMillis() - 3_600_000L;
    todayRow().put("actualWork", before);
    todayRow().put("actualWorkOff", before);
    // Rebuilds the activity so it loads the day with both punches already present.
    activity = Robolectric.buildActivity(com.garlanix.tg.teacher.ui.attendance.activity.AttendanceActivity.class,
        RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=attendance")).setup().get();
    waitOn(activity, "the update link", () -> view(R.id.tv_update_time2).getVisibility() == android.view.View.VISIBLE
        && view(R.id.tv_in_range).getText().length() > 0);
    activity.findViewById(R.id.ll_punch_card).performClick();
    UpdatePunchCardDialog ask = dialog(UpdatePunchCardDialog.class);
    assertEquals("确定要更新此次打卡吗？", ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
    ask.findViewById(R.id.tv_dialog_ok).performClick();
    waitOn(activity, "the success dialog", () -> dialog(PunchCardSuccessDialog.class) != null);
    assertEquals("下班打卡成功", ((TextView) dialog(PunchCardSuccessDialog.class).findViewById(R.id.tv_dialog_title)).getText().toString());
    assertTrue(((Number) todayRow().get("actualWorkOff")).longValue() > before);
  }
}
