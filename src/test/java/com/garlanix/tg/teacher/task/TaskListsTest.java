/*
 * Covers the supervisor's workbench screens: the warning work-order list with its search, the task
 * overview's counts and open tasks, and the overview after a recreate. It also covers the JSON
 * parsing of the subordinate filter. Every test logs in first as the supervisor account. Text
 * views are located with find, which walks the decor view depth-first and accepts only views that
 * are shown.
 */
package com.garlanix.tg.teacher.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderActivity;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.activity.TaskOverviewActivity;
import com.garlanix.tg.teacher.task.bean.SubSearchBaseBean;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The supervisor's work-order list and task overview, opened from their workbench branches; the overview after a restore; the subordinate filter's teacher ids. */
public class TaskListsTest extends AppTest {
  @Before
  public void login() {
    // Runs before each test, so every screen is built for the supervisor.
    loginAs("13800000001");
  }

  @Test
  public void workOrderListShowsTheOpenOrderAndOpensIt() {
    AlarmWorkOrderActivity list = Robolectric.buildActivity(AlarmWorkOrderActivity.class, AlarmWorkOrderActivity.getIntent(app())).setup().get();
    waitFor("the open order", () -> shown(list, "任务超时未完成预警") != null);
    // The list's footer counts one open order in the seed.
    assertEquals("共1条记录", shown(list, "共1条记录").getText().toString());
    ((View) shown(list, "任务超时未完成预警").getParent()).findViewById(R.id.ll_all).performClick();
    // The click starts the detail at once, so no wait is needed before taking the intent.
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(AlarmWorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void searchWithoutMatchShowsTheEmptyPage() {
    AlarmWorkOrderActivity list = Robolectric.buildActivity(AlarmWorkOrderActivity.class, AlarmWorkOrderActivity.getIntent(app())).setup().get();
    waitFor("the open order", () -> shown(list, "任务超时未完成预警") != null);
    ((EditText) list.findViewById(R.id.edit_search)).setText("课程");
    list.findViewById(R.id.tv_search).performClick();
    waitFor("the empty page", () -> list.findViewById(R.id.ll_null).isShown());
  }

  @Test
  public void taskOverviewCountsTheSubordinatesTasks() {
    TaskOverviewActivity overview = Robolectric.buildActivity(TaskOverviewActivity.class, TaskOverviewActivity.getIntent(app())).setup().get();
    TextView toDo = overview.findViewById(R.id.tv_to_be_completed);
    // The counter shows "0" or nothing until the summary arrives, so the wait accepts only another
    // value.
    waitFor("the summary", () -> !toDo.getText().toString().isEmpty() && !"0".equals(toDo.getText().toString()));
    // seed: 12001 and 12003 for 李强 and 赵敏, 12002 for 李强 (overdue, 5 points) open; 12004 done by 赵敏
    assertEquals("5", toDo.getText().toString());
    // One completed task, 12004, in the seed.
    assertEquals("1", ((TextView) overview.findViewById(R.id.tv_completed)).getText().toString());
    // Five points are deducted for the overdue 12002.
    assertEquals("-5", ((TextView) overview.findViewById(R.id.tv_total_score)).getText().toString());
    waitFor("the open tasks", () -> shown(overview, "上传课堂照片") != null);
    // When the list has tasks, the refresh layout's own empty text must not be shown.
    assertNull(shown(overview, overview.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)));
  }

  @Test
  public void taskOverviewShowsTheOpenTasksAgainAfterARestore() {
    ActivityController<TaskOverviewActivity> controller = Robolectric.buildActivity(TaskOverviewActivity.class, TaskOverviewActivity.getIntent(app())).setup();
    waitFor("the open tasks", () -> shown(controller.get(), "上传课堂照片") != null);
    controller.recreate(); // as after a rotation: the system builds the pages again
    // The recreated activity is a new instance, so controller.get() is called again inside the
    // wait.
    waitFor("the open tasks again", () -> shown(controller.get(), "上传课堂照片") != null);
  }

  @Test
  public void subordinateFilterReadsTheSamplesTeacherIdOfTwentyDigits() {
    // The teacher id has 20 digits and is larger than Long.MAX_VALUE, which has 19, so it can only
    // come through unchanged when the bean keeps it as a string.
    SubSearchBaseBean base = new Gson().fromJson("{\"schoolList\":[{\"id\":1,\"name\":\"星河实验小学\"}],"
        + "\"teacherList\":[{\"id\":20170427274101235373,\"name\":\"t12\",\"lastUpdated\":148836830430}]}", SubSearchBaseBean.class);
    assertEquals("20170427274101235373", base.getTeacherList().get(0).getId());
  }

  /** A shown text view with exactly that text. */
  private static TextView shown(Activity a, String text) {
    return find(a.getWindow().getDecorView(), text);
  }

  private static TextView find(View v, String text) {
    // Returns the view itself when it is a shown TextView with exactly this text; otherwise it
    // searches the children in order and returns the first match.
    if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = find(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    return null;
  }
}
