/*
 * Seeds an overdue task for teacher 3002 in the test server's store. It then opens the deduction
 * page from the Mine tab through the HomeTabTest helpers and checks the month heading, the task's
 * reason and points, and the total. The task is removed again in finally, so other tests see only
 * the seeded tasks.
 */
package com.garlanix.tg.teacher.task;

import static com.garlanix.tg.teacher.main.HomeTabTest.click;
import static com.garlanix.tg.teacher.main.HomeTabTest.drainStarted;
import static com.garlanix.tg.teacher.main.HomeTabTest.find;
import static com.garlanix.tg.teacher.main.HomeTabTest.fragment;
import static com.garlanix.tg.teacher.main.HomeTabTest.onTab;
import static com.garlanix.tg.teacher.main.HomeTabTest.row;
import static com.garlanix.tg.teacher.main.HomeTabTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.main.fragment.MineFragment;
import com.garlanix.tg.teacher.task.activity.DeductionStatisticsActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** 扣分统计, opened from the Mine tab's "扣分" entry: this month's overdue assignments of the teacher and their points. */
public class DeductionStatisticsTest extends AppTest {
  @Test
  public void mineTabOpensThisMonthsDeductions() {
    // Builds midnight on the first day of the current month, which is the earliest moment that
    // still counts as this month.
    Calendar month = Calendar.getInstance();
    month.set(Calendar.DAY_OF_MONTH, 1);
    month.set(Calendar.HOUR_OF_DAY, 0);
    month.set(Calendar.MINUTE, 0);
    month.set(Calendar.SECOND, 0);
    // The deadline is a minute ago, but never before the month began. For example, at 00:00:30 on
    // the 1st, now minus 60 s falls in the previous month, so end becomes the month's start
    // instead. Either way the task is overdue within this month.
    long now = System.currentTimeMillis(), end = Math.max(now - 60_000, month.getTimeInMillis());
    // row takes alternating keys and values. The task is assigned to teacher 3002 only, costs 3
    // points and has no submissions, so it counts as overdue and not completed.
    Map<String, Object> task = row("id", 12802L, "name", "整理班级花名册", "des", "", "startTime", end - 3 * 86_400_000L, "endTime", end,
        "executorTeacherIds", new ArrayList<>(List.of(3002L)), "creatorTeacherId", 3001L, "deductedPoint", 3L, "editable", false,
        "functionAttributeType", 0L, "elements", new ArrayList<>(), "submissions", new ArrayList<>());
    server().store().table("tasks").add(task);
    try {
      MineFragment mine = fragment(onTab("13800000002", 4), MineFragment.class);
      // Consumes the starts made while opening the tab, so that started() below returns the
      // activity that the deduction entry opens.
      drainStarted();
      click(mine.requireView().findViewById(R.id.ll_koufen));
      Activity page = Robolectric.buildActivity(DeductionStatisticsActivity.class, started(DeductionStatisticsActivity.class)).setup().get();
      waitFor("the overdue assignment", () -> find(page.getWindow().getDecorView(), "整理班级花名册") != null);
      // The header shows the current month in the form yyyy年MM月.
      assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), ((TextView) page.findViewById(R.id.tv_check_time)).getText().toString());
      String dump = Screens.dump(page);
      assertTrue(dump, dump.contains("任务超时未完成"));
      // The row shows the task's deductedPoint as a negative number.
      assertNotNull(find(page.getWindow().getDecorView(), "-3"));
      // The total is shown as a negative number, so its sign is flipped. Other seeded overdue
      // tasks can add to it, which is why the check is at least 3 and not exactly 3.
      long total = -Long.parseLong(((TextView) page.findViewById(R.id.tv_point_deduction)).getText().toString());
      assertTrue("total " + total, total >= 3);
    } finally {
      server().store().table("tasks").remove(task);
    }
  }
}
