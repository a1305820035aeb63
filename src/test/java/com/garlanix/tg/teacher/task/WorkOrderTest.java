package com.garlanix.tg.teacher.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.activity.ProcessingWorkOrderActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A warning work order opened by the supervisor, handed to the processing screen, with its empty-content check. */
public class WorkOrderTest extends AppTest {
  @Test
  public void openWorkOrderGoesToProcessing() {
    loginAs("13800000001");
    AlarmWorkOrderDetailActivity detail = Robolectric.buildActivity(AlarmWorkOrderDetailActivity.class,
        AlarmWorkOrderDetailActivity.getIntent(app(), "13001")).setup().get();
    TextView type = detail.findViewById(R.id.tv_type);
    waitFor("the work order", () -> "未处理".equals(type.getText().toString()));
    detail.findViewById(R.id.ll_bottom_comment).performClick();
    Intent next = shadowOf(detail).getNextStartedActivity();
    assertEquals(ProcessingWorkOrderActivity.class.getName(), next.getComponent().getClassName());

    ProcessingWorkOrderActivity process = Robolectric.buildActivity(ProcessingWorkOrderActivity.class, next).setup().get();
    process.findViewById(R.id.tv_confirm).performClick();
    assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
  }
}
