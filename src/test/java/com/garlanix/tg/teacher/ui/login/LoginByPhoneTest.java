/*
 * Drives SMS-code login on the phone-login screen against the test server, which records each code
 * it issues so tests can read it back and type it. open logs out and opens the screen through
 * LoginRouter; sendCode, login and landing wrap the send, submit and next-screen steps. Cases
 * cover a teacher reaching the main screen, an unknown phone declining the WeChat offer, refused
 * input, the voice-code offer after a minute, and a captcha the server demands.
 */
package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.garlanix.tg.parent.ui.dialog.PhoneLoginBindWeixinDialog;
import com.garlanix.tg.parent.ui.dialog.PhoneMessageDialog;

/** SMS-code login on LoginByPhoneActivity, as a user types it. */
public class LoginByPhoneTest extends AppTest {
  private Activity open() {
    agree();
    // Logging out before the build means the screen opens with no current user.
    UserLoginManager.getInstance().logout();
    return Robolectric.buildActivity(LoginByPhoneActivity.class, LoginRouter.page(app(), "phone", "one_tap")).setup().get();
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /**
   * Drops the server's remembered code for phone, under the store's lock because the server
   * touches the same map. lastSmsCode then returns null until a new code is issued, so a wait
   * cannot pass on an older code.
   */
  private static void forgetCode(String phone) {
    synchronized (server().store()) {
      server().store().smsCodes.remove(phone);
    }
  }

  private static void sendCode(Activity a, String phone) {
    type(a, R.id.et_phone, phone);
    a.findViewById(R.id.tv_send_verify_code).performClick();
    // Waits for both the issued code and a toast; the toast marks that the screen has handled the
    // reply.
    waitFor("the code sent", () -> server().lastSmsCode(phone) != null && ShadowToast.getLatestToast() != null);
  }

  private static void login(Activity a, String code) {
    type(a, R.id.et_verify_code, code);
    ((CheckBox) a.findViewById(R.id.checkbox_agree)).setChecked(true);
    a.findViewById(R.id.rl_login).performClick();
  }

  private static String landing(Activity a) {
    // peek waits without consuming; the started intent is then popped and its class name returned.
    waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    Intent next = shadowOf(a).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  @Test
  public void teacherLogsInWithSmsCode() {
    Activity a = open();
    sendCode(a, "13800000002");
    // The toast masks the middle four digits of the phone number.
    assertEquals("验证码已发送至138****0002", ShadowToast.getTextOfLatestToast());
    login(a, server().lastSmsCode("13800000002"));
    assertEquals(MainActivity.class.getName(), landing(a));
    assertTrue(a.isFinishing());
    assertEquals("13800000002", UserLoginManager.getInstance().getLastLoginAccount());
  }

  @Test
  public void phoneOfNoTeacherDeclinesWechatAndGoesToFillIn() {
    Activity a = open();
    sendCode(a, "13800000009");
    login(a, server().lastSmsCode("13800000009"));
    // For this phone, the login answers with the binding dialog rather than a new screen.
    waitFor("the WeChat binding offer", () -> ShadowDialog.getLatestDialog() instanceof PhoneLoginBindWeixinDialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // 暂不
    assertEquals(FillInInfoActivity.class.getName(), landing(a));
  }

  @Test
  public void emptyPhoneAndWrongCodeAreRefused() {
    Activity a = open();
    type(a, R.id.et_phone, "");
    a.findViewById(R.id.tv_send_verify_code).performClick();
    assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
    sendCode(a, "13800000001");
    String code = server().lastSmsCode("13800000001");
    // Picks a code sure to differ from the issued one: 1111 if the issued code is 0000, else 0000.
    login(a, "0000".equals(code) ? "1111" : "0000");
    waitFor("the error", () -> "验证码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    // A refused code starts no screen.
    assertTrue(shadowOf(a).peekNextStartedActivity() == null);
  }

  @Test
  public void voiceCodeOfferedAMinuteAfterTheSmsLogsIn() {
    Activity a = open();
    forgetCode("13800000002");
    sendCode(a, "13800000002");
    View notReceived = a.findViewById(R.id.tv_not_verify_code);
    assertEquals(View.GONE, notReceived.getVisibility());
    // Advances the main looper's clock by 61 seconds, one past the minute after which the
    // not-received link becomes visible.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertEquals(View.VISIBLE, notReceived.getVisibility()); // 收不到验证码
    // Cleared again, so the code used below is the one issued for the voice request.
    forgetCode("13800000002");
    notReceived.performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(ask instanceof PhoneMessageDialog);
    TextView voice = ask.findViewById(R.id.tv_confirm);
    assertEquals("发送语音验证码", voice.getText().toString());
    voice.performClick();
    waitFor("the voice call", () -> "我们将以电话的方式告知你验证码，请注意接听".equals(ShadowToast.getTextOfLatestToast()));
    login(a, server().lastSmsCode("13800000002"));
    assertEquals(MainActivity.class.getName(), landing(a));
  }

  @Test
  public void captchaPageWhenTheServerAsksForItThenTheCodeIsSent() {
    Map<String, Object> settings = server().store().settings;
    // Listing this phone in captchaPhones makes the server ask for a captcha before it sends a
    // code; finally removes the entry.
    settings.put("captchaPhones", List.of("13800000001"));
    try {
      Activity a = open();
      forgetCode("13800000001");
      type(a, R.id.et_phone, "13800000001");
      a.findViewById(R.id.tv_send_verify_code).performClick();
      View captcha = a.findViewById(R.id.rel_web);
      waitFor("the captcha page", () -> captcha.getVisibility() == View.VISIBLE);
      WebView web = a.findViewById(R.id.web_view);
      assertEquals("file:///android_asset/verification_code.html", shadowOf(web).getLastLoadedUrl());
      // No code is issued until the captcha result arrives.
      assertTrue(server().lastSmsCode("13800000001") == null);
      // the page hands its result to the app the way verification_code.html does
      ((LoginByPhoneActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsBridge")).getData("{\"ticket\":\"t7-ticket\",\"randstr\":\"t7rs\"}");
      waitFor("the code sent", () -> server().lastSmsCode("13800000001") != null);
      assertEquals(View.GONE, captcha.getVisibility());
      // Once the code is sent, the send button shows a countdown whose text ends in s.
      waitFor("the countdown", () -> ((TextView) a.findViewById(R.id.tv_send_verify_code)).getText().toString().endsWith("s"));
    } finally {
      settings.remove("captchaPhones");
    }
  }
}
