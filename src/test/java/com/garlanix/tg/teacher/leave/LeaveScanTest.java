/*
 * Releases a child at the gate by two routes that both end in release: a code fed straight into
 * the scanner view, or a parent's phone number whose child is confirmed from a popup. release
 * builds the result screen from the captured intent, confirms in the dialog and checks the success
 * screen's tip extra. It also checks that the test server's schoolAttendance table holds a type 2
 * row for the child. Every test runs after the @Before login. next polls because each screen is
 * started only after an asynchronous server reply.
 */
package com.garlanix.tg.teacher.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.activity.LeaveScanActivity;
import com.garlanix.tg.teacher.leave.activity.LeaveSuccessActivity;
import com.garlanix.tg.teacher.leave.activity.PhoneLeaveActivity;
import com.garlanix.tg.teacher.leave.activity.ScanResultActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Releasing a child at the school gate: by the parent's pick-up code, by the parent's phone. */
public class LeaveScanTest extends AppTest {
  @Before
  public void login() {
    loginAs("13800000002");
  }

  @Test
  public void scannedPickUpCodeReleasesTheChild() {
    LeaveScanActivity scan = Robolectric.buildActivity(LeaveScanActivity.class, LeaveScanActivity.getIntent(app())).setup().get();
    ((ZXingView) scan.findViewById(R.id.zxingview)).deliver("PU4002");
    // deliver above hands the text to the scanner view as if it had been read, so no camera frames
    // are involved.
    Intent result = next(scan, "the scan result");
    assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
    // The expected question depends on the child's sign-in state: a child signed in today gets the
    // plain notice, while the phone test's child, with no sign-in, gets the warning question.
    release(result, "张小贝", 4002, "二年级", "将为该学生办理离校"); // signed in this morning
  }

  @Test
  public void parentsPhoneFindsTheChildToRelease() {
    PhoneLeaveActivity phone = Robolectric.buildActivity(PhoneLeaveActivity.class, PhoneLeaveActivity.getIntent(app())).setup().get();
    ((EditText) phone.findViewById(R.id.ed_phone)).setText("13700000006");
    phone.findViewById(R.id.tv_btn_ok).performClick();
    // The popup listing the phone's children appears only after the server replies, so the app's
    // latest popup window is polled.
    waitFor("the children of the phone", () -> shadowOf(app()).getLatestPopupWindow() != null);
    PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.txt_ensure).performClick();
    release(next(phone, "the result screen"), "吴昊", 4007, "三年级", "该学生当前可能不在校内，是否继续办理离校？"); // no sign-in today
  }

  @Test
  public void wrongPhoneNumbersAreRefused() {
    PhoneLeaveActivity phone = Robolectric.buildActivity(PhoneLeaveActivity.class, PhoneLeaveActivity.getIntent(app())).setup().get();
    ((EditText) phone.findViewById(R.id.ed_phone)).setText("1370000");
    // A seven-digit number is refused locally and its toast is checked at once. An eleven-digit
    // number unknown to the server is refused only after the round trip, hence the wait further
    // down.
    phone.findViewById(R.id.tv_btn_ok).performClick();
    assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    ((EditText) phone.findViewById(R.id.ed_phone)).setText("13700000099");
    phone.findViewById(R.id.tv_btn_ok).performClick();
    waitFor("the server's answer", () -> "该手机号未绑定学生，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
  }

  /** On the result screen: the child and grade shown, confirm in ConfirmLeavingSchoolDialog (its question), then the success screen. */
  private void release(Intent intent, String child, long childId, String grade, String question) {
    ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    assertEquals(child, ((TextView) result.findViewById(R.id.tv_child_name)).getText().toString());
    assertEquals(grade, ((TextView) result.findViewById(R.id.tv_child_grade)).getText().toString());
    result.findViewById(R.id.tv_btn_sure).performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals(question, ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
    confirm.findViewById(R.id.tv_confirm).performClick();
    Intent done = next(result, "the success screen");
    assertEquals(LeaveSuccessActivity.class.getName(), done.getComponent().getClassName());
    assertEquals(child, done.getStringExtra("tip"));
    // The store check proves the release reached the server and not just the screens. childId and
    // attendanceType are read through Number so any boxed numeric type matches.
    assertTrue(server().store().table("schoolAttendance").stream()
        .anyMatch(a -> ((Number) a.get("childId")).longValue() == childId && ((Number) a.get("attendanceType")).intValue() == 2));
  }

  /**
   * The one-element array lets the lambda keep the intent it pulled. getNextStartedActivity
   * removes each intent from the queue, so calling it again after the wait would return a later
   * one or null.
   */
  private static Intent next(Activity activity, String what) {
    Intent[] got = new Intent[1];
    waitFor(what, () -> (got[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return got[0];
  }
}
