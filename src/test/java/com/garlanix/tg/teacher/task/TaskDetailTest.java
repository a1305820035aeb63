/*
 * Exercises the task detail page for task 12001 and for a copied task with two file items. The
 * form items live in a RecyclerView, so only items that are on screen exist as views. The item
 * helper therefore finds an item by its title among the attached children, and each test scrolls
 * and waits before it touches an item. Submitting reloads the task, and the test checks both the
 * page and the store's submissions. pick stands in for the file picker's round trip: it answers
 * the result request after placing a file in PickerManager's selection.
 */
package com.garlanix.tg.teacher.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.ClassFeedTest;
import com.garlanix.tg.teacher.task.activity.TaskDetailActivity;
import com.lanlara.PickerManager;
import com.lanlara.model.FileEntity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A task's detail with its form items, the required-item check, the submission, and the files picked for each file item. */
public class TaskDetailTest extends AppTest {
  @Test
  public void filledFormIsSubmittedAndEmptyRequiredItemIsNamed() {
    loginAs("13800000002");
    // Opens the detail for task 12001 directly with the activity's own intent factory.
    TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, TaskDetailActivity.getIntent(app(), 12001L)).setup().get();
    waitFor("the task detail", () -> detail.getMTaskDetailBean() != null);
    assertEquals("提交本周教学反思", ((TextView) detail.findViewById(R.id.tv_task_name)).getText().toString().trim());
    RecyclerView items = detail.findViewById(R.id.recyclerView_finish_project);

    // Submitting with the required reflection still empty opens a hint that names the missing
    // item.
    detail.findViewById(R.id.tv_submit).performClick();
    Dialog hint = ShadowDialog.getLatestDialog();
    assertTrue(((TextView) hint.findViewById(R.id.tv_dialog_title)).getText().toString().contains("教学反思"));
    hint.findViewById(R.id.tv_dialog_ok).performClick();

    ((EditText) item(items, "教学反思", R.id.et_content)).setText("学生课堂参与度高");
    // The option item is the last one, so the list is scrolled down until its view is attached.
    items.scrollToPosition(items.getAdapter().getItemCount() - 1);
    waitFor("the option item", () -> item(items, "课堂秩序", R.id.ll_select) != null);
    item(items, "课堂秩序", R.id.ll_select).performClick();
    PopupWindow options = shadowOf(app()).getLatestPopupWindow();
    RecyclerView list = options.getContentView().findViewById(R.id.recyclerView);
    // The popup's list is never laid out in the test, so it has no child views; measuring and
    // laying it out at 720x1280 creates the rows that can be clicked.
    list.measure(0, 0);
    list.layout(0, 0, 720, 1280);
    // Picks the first option, which the assertion below expects to be 良好.
    list.getChildAt(0).performClick();
    options.getContentView().findViewById(R.id.tv_confirm).performClick();

    // Keeps the current bean, so that the reload can be detected by a new object instance and not
    // by its content.
    Object shown = detail.getMTaskDetailBean();
    detail.findViewById(R.id.tv_submit).performClick();
    waitFor("the submission", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    waitFor("the task reloaded", () -> detail.getMTaskDetailBean() != shown);
    items.scrollToPosition(items.getAdapter().getItemCount() - 1);
    waitFor("the option item", () -> ClassFeedTest.frame() && item(items, "课堂秩序", R.id.tv_content) != null);
    assertEquals("良好", ((TextView) item(items, "课堂秩序", R.id.tv_content)).getText().toString()); // the chosen option's text, as the server keeps it
    // The server must have recorded a submission by teacher 3002. teacherId is read through
    // Number, because the stored type may vary.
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

  @Test
  public void filesPickedForOneItemStayOutOfTheOther() throws Exception {
    // Copies the seeded task into a new map, so the seed is left untouched. The copy gets its own
    // id, no submissions and two required FilePicker items.
    Map<String, Object> task = new HashMap<>(server().store().byId("tasks", 12001));
    task.put("id", 12901L);
    task.put("submissions", new ArrayList<>());
    task.put("elements", new ArrayList<>(List.of(
        Map.of("id", 91, "attributeName", "t12教案", "attributeCode", "plan", "attributeDataType", "File", "viewWidget", "FilePicker", "required", 1),
        Map.of("id", 92, "attributeName", "t12课件", "attributeCode", "slides", "attributeDataType", "File", "viewWidget", "FilePicker", "required", 1))));
    server().store().table("tasks").add(task);
    try {
      loginAs("13800000002");
      TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, TaskDetailActivity.getIntent(app(), 12901L)).setup().get();
      waitFor("the task detail", () -> detail.getMTaskDetailBean() != null);
      RecyclerView items = detail.findViewById(R.id.recyclerView_finish_project);
      waitFor("the first file item", () -> ClassFeedTest.frame() && item(items, "t12教案", R.id.ll_select) != null);
      pick(detail, item(items, "t12教案", R.id.ll_select), "t12教案.docx");
      // The second file item sits further down, so the list is scrolled until its view is
      // attached.
      items.scrollToPosition(2);
      waitFor("the second file item", () -> ClassFeedTest.frame() && item(items, "t12课件", R.id.ll_select) != null);
      pick(detail, item(items, "t12课件", R.id.ll_select), "t12课件.pptx");
      // Each file item keeps its own list of files, so each must hold only the one file picked for
      // it.
      assertEquals(1, ((RecyclerView) item(items, "t12课件", R.id.recyclerView)).getAdapter().getItemCount());
      items.scrollToPosition(1);
      waitFor("the first file item", () -> ClassFeedTest.frame() && item(items, "t12教案", R.id.recyclerView) != null);
      assertEquals(1, ((RecyclerView) item(items, "t12教案", R.id.recyclerView)).getAdapter().getItemCount());
    } finally {
      server().store().table("tasks").remove(task);
    }
  }

  /** Opens the file picker from the item and comes back with that one file chosen, as FilePickerActivity does. */
  private static void pick(TaskDetailActivity detail, View select, String name) throws Exception {
    // Clicking the item's select area starts the picker for a result.
    select.performClick();
    // Takes the picker's intent, which is needed to send the result back to the same request.
    Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
    File file = new File(app().getCacheDir(), name);
    // Writes a real file into the cache directory, using the name's bytes as its content, so the
    // path exists.
    Files.write(file.toPath(), name.getBytes());
    // Places the file in PickerManager's shared selection, which is where the detail page reads
    // picked files when the result arrives.
    PickerManager.getInstance().selectedFiles.add(new FileEntity(file.getPath(), file, true));
    // Returns RESULT_OK with no data intent to the request.
    shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The view with that id in the form item titled so, if it is on screen. */
  private static View item(RecyclerView items, String title, int id) {
    // Only attached children are checked, so an item that has scrolled out of view gives null. The
    // first child whose tv_title matches wins, and the result is null when that child has no view
    // with the id.
    for (int i = 0; i < items.getChildCount(); i++) {
      TextView t = items.getChildAt(i).findViewById(R.id.tv_title);
      if (t != null && title.equals(t.getText().toString())) return items.getChildAt(i).findViewById(id);
    }
    return null;
  }
}
