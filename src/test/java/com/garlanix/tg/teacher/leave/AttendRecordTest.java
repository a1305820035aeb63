/*
 * Drives the school gate record screens under Robolectric, logged in as a seeded teacher against
 * the test server. The first test waits for a child's row in the list and clicks it. It then
 * builds the detail screen from the intent that click started, and follows the picture link the
 * same way. The second test opens the detail screen for an id the server lacks and waits for the
 * server's message as a toast.
 */
package com.garlanix.tg.teacher.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.activity.AttendRecordActivity;
import com.garlanix.tg.teacher.leave.activity.AttendRecordDetailActivity;
import com.garlanix.tg.teacher.photopreview.PreviewActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Today's school gate records, one record's detail and its gate picture. */
public class AttendRecordTest extends AppTest {
  @Test
  public void todaysRecordOpensItsDetailAndPicture() {
    loginAs("13800000002");
    AttendRecordActivity records = Robolectric.buildActivity(AttendRecordActivity.class, AttendRecordActivity.getIntent(app())).setup().get();
    View root = records.getWindow().getDecorView();
    // The list fills after an asynchronous server reply, so it is polled instead of asserted at
    // once. The click goes to the name's parent, the row.
    waitFor("the record of 张小贝", () -> named(root, "张小贝") != null);
    ((View) named(root, "张小贝").getParent()).performClick();
    // Robolectric does not launch the next activity itself, so the detail screen is built by hand
    // from the intent taken off the shadow.
    Intent next = shadowOf(records).getNextStartedActivity();
    assertEquals(18002L, next.getLongExtra("id", 0));

    AttendRecordDetailActivity detail = Robolectric.buildActivity(AttendRecordDetailActivity.class, next).setup().get();
    TextView child = detail.findViewById(R.id.tv_child_name);
    waitFor("the detail", () -> "张小贝".equals(child.getText().toString()));
    assertEquals("13700000001", ((TextView) detail.findViewById(R.id.tv_child_parent_phone)).getText().toString());
    assertEquals("二维码验证", ((TextView) detail.findViewById(R.id.tv_record_type)).getText().toString());
    detail.findViewById(R.id.tv_see_picture).performClick();
    Intent picture = shadowOf(detail).getNextStartedActivity();
    assertEquals(PreviewActivity.class.getName(), picture.getComponent().getClassName());
    // The expected picture address is the server's base URL plus the seeded file path, sent as the
    // first entry of the IMAGE_INFO list extra.
    assertEquals(server().baseUrl() + "/files/seed/gate-18002.png", picture.getStringArrayListExtra("IMAGE_INFO").get(0));
  }

  @Test
  public void missingRecordShowsTheServersMessage() {
    loginAs("13800000002");
    Robolectric.buildActivity(AttendRecordDetailActivity.class, AttendRecordDetailActivity.getIntent(app(), 999L)).setup();
    waitFor("the message", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
  }

  /**
   * Depth-first search for the first text view that has the list's name id and exactly this text,
   * so other views showing the same words are skipped. It returns null while no such row is
   * attached.
   */
  private static TextView named(View v, String name) {
    if (v instanceof TextView && v.getId() == R.id.tv_name && name.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = named(((ViewGroup) v).getChildAt(i), name);
        if (t != null) return t;
      }
    return null;
  }
}
