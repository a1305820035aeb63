package com.garlanix.tg.teacher.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.ClassFeedTest;
import com.garlanix.tg.teacher.task.activity.TaskDetailActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A task's detail with its form items, the required-item check, and the submission. */
public class TaskDetailTest extends AppTest {
  @Test
  public void filledFormIsSubmittedAndEmptyRequiredItemIsNamed() {
    loginAs("13800000002");
    TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, TaskDetailActivity.getIntent(app(), 12001L)).setup().get();
    waitFor("the task detail", () -> detail.getMTaskDetailBean() != null);
    assertEquals("提交本周教学反思", ((TextView) detail.findViewById(R.id.tv_task_name)).getText().toString().trim());
    RecyclerView items = detail.findViewById(R.id.recyclerView_finish_project);

    detail.findViewById(R.id.tv_submit).performClick();
    Dialog hint = ShadowDialog.getLatestDialog();
    assertTrue(((TextView) hint.findViewById(R.id.tv_dialog_title)).getText().toString().contains("教学反思"));
    hint.findViewById(R.id.tv_dialog_ok).performClick();

    ((EditText) item(items, "教学反思", R.id.et_content)).setText("学生课堂参与度高");
    items.scrollToPosition(items.getAdapter().getItemCount() - 1);
    waitFor("the option item", () -> item(items, "课堂秩序", R.id.ll_select) != null);
    item(items, "课堂秩序", R.id.ll_select).performClick();
    PopupWindow options = shadowOf(app()).getLatestPopupWindow();
    RecyclerView list = options.getContentView().findViewById(R.id.recyclerView);
    list.measure(0, 0);
    list.layout(0, 0, 720, 1280);
    list.getChildAt(0).performClick();
    options.getContentView().findViewById(R.id.tv_confirm).performClick();

    Object shown = detail.getMTaskDetailBean();
    detail.findViewById(R.id.tv_submit).performClick();
    waitFor("the submission", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    waitFor("the task reloaded", () -> detail.getMTaskDetailBean() != shown);
    items.scrollToPosition(items.getAdapter().getItemCount() - 1);
    waitFor("the option item", () -> ClassFeedTest.frame() && item(items, "课堂秩序", R.id.tv_content) != null);
    assertEquals("良好", ((TextView) item(items, "课堂秩序", R.id.tv_content)).getText().toString()); // the chosen option's text, as the server keeps it
    Map<String, Object> task = server().store().byId("tasks", 12001);
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> subs = (List<Map<String, Object>>) task.get("submissions");
    assertTrue(subs.stream().anyMatch(s -> ((Number) s.get("teacherId")).longValue() == 3002));
  }

  @Test
  public void optionPopupIsTitledWithTheItemsName() {
    loginAs("13800000002");
    TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, TaskDetailActivity.getIntent(app(), 12001L)).setup().get();
    waitFor("the task detail", () -> detail.getMTaskDetailBean() != null);
    RecyclerView items = detail.findViewById(R.id.recyclerView_finish_project);
    items.scrollToPosition(items.getAdapter().getItemCount() - 1);
    waitFor("the option item", () -> item(items, "课堂秩序", R.id.ll_select) != null);
    item(items, "课堂秩序", R.id.ll_select).performClick();
    PopupWindow options = shadowOf(app()).getLatestPopupWindow();
    assertEquals("课堂秩序(单选)", ((TextView) options.getContentView().findViewById(R.id.tv_title)).getText().toString());
  }

  /** The view with that id in the form item titled so, if it is on screen. */
  private static View item(RecyclerView items, String title, int id) {
    for (int i = 0; i < items.getChildCount(); i++) {
      TextView t = items.getChildAt(i).findViewById(R.id.tv_title);
      if (t != null && title.equals(t.getText().toString())) return items.getChildAt(i).findViewById(id);
    }
    return null;
  }
}
