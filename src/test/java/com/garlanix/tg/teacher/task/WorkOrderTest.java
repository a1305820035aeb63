/*
 * Follows work order 13001 from the supervisor's detail screen to the processing screen. It checks
 * the empty-content toast, the confirmation dialog, and the note and status that the server
 * stores. A second test checks the content field's 100-character limit and its counter.
 */
package com.garlanix.tg.teacher.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.activity.ProcessingWorkOrderActivity;
import org.junit.Test;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A warning work order opened by the supervisor and handled on the processing screen, with its empty-content check. */
public class WorkOrderTest extends AppTest {
  @Test
  public void openWorkOrderIsHandledOnTheProcessingScreen() {
    loginAs("13800000001");
    AlarmWorkOrderDetailActivity detail = Robolectric.buildActivity(AlarmWorkOrderDetailActivity.class,
        AlarmWorkOrderDetailActivity.getIntent(app(), "13001")).setup().get();
    TextView type = detail.findViewById(R.id.tv_type);
    // "未处理" in the type field shows that the order has loaded in its unhandled state.
    waitFor("the work order", () -> "未处理".equals(type.getText().toString()));
    // The bottom comment bar opens the processing screen for this order.
    detail.findViewById(R.id.ll_bottom_comment).performClick();
    Intent next = shadowOf(detail).getNextStartedActivity();
    assertEquals(ProcessingWorkOrderActivity.class.getName(), next.getComponent().getClassName());

    ProcessingWorkOrderActivity process = Robolectric.buildActivity(ProcessingWorkOrderActivity.class, next).setup().get();
    // Confirming with empty content only shows a toast and goes no further.
    process.findViewById(R.id.tv_confirm).performClick();
    assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this frame
    ((EditText) process.findViewById(R.id.edit_content)).setText("已电话提醒李强补交照片");
    process.findViewById(R.id.tv_confirm).performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // The dialog asks whether to mark the order as handled.
    assertEquals("是否更改工单状态为已处理？", ((TextView) confirm.findViewById(R.id.tv_title_two)).getText().toString());
    confirm.findViewById(R.id.tv_confirm).performClick();
    // The store's order map is read directly; the wait below polls its logs list until the new
    // note appears.
    Map<String, Object> order = server().store().byId("workOrders", 13001);
    List<?> logs = (List<?>) order.get("logs");
    // The newest log entry is the last one in the list, and it must carry the text that was typed.
    waitFor("the note logged", () -> "已电话提醒李强补交照片".equals(((Map<?, ?>) logs.get(logs.size() - 1)).get("content")));
    // Status 1 is the handled state that the dialog offered.
    assertEquals(1, ((Number) order.get("status")).intValue());
    // The processing screen finishes after a successful save.
    waitFor("the screen closed", process::isFinishing);
  }

  @Test
  public void contentIsCutToAHundredCharacters() {
    loginAs("13800000001");
    ProcessingWorkOrderActivity process = Robolectric.buildActivity(ProcessingWorkOrderActivity.class,
        new Intent(app(), ProcessingWorkOrderActivity.class).putExtra("type", 1).putExtra("id", "13001")).setup().get();
    EditText content = process.findViewById(R.id.edit_content);
    // Types 101 characters: 20 copies of a five-character word plus one more. The field keeps the
    // first 100.
    content.setText("已电话提醒".repeat(20) + "李");
    assertEquals("已电话提醒".repeat(20), content.getText().toString());
    // The counter shows the current length out of the 100 maximum.
    assertEquals("100/100", ((TextView) process.findViewById(R.id.tv_content_count)).getText().toString());
  }
}
