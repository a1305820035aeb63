package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.garlanix.tg.parent.ui.dialog.PhoneLoginBindWeixinDialog;

/** SMS-code login on LoginByPhoneActivity, as a user types it. */
public class LoginByPhoneTest extends AppTest {
  private Activity open() {
    agree();
    UserLoginManager.getInstance().logout();
    return Robolectric.buildActivity(LoginByPhoneActivity.class, LoginRouter.page(app(), "phone", "one_tap")).setup().get();
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static void sendCode(Activity a, String phone) {
    type(a, R.id.et_phone, phone);
    a.findViewById(R.id.tv_send_verify_code).performClick();
    waitFor("the code sent", () -> server().lastSmsCode(phone) != null && ShadowToast.getLatestToast() != null);
  }

  private static void login(Activity a, String code) {
    type(a, R.id.et_verify_code, code);
    ((CheckBox) a.findViewById(R.id.checkbox_agree)).setChecked(true);
    a.findViewById(R.id.rl_login).performClick();
  }

  private static String landing(Activity a) {
    waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    Intent next = shadowOf(a).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  @Test
  public void teacherLogsInWithSmsCode() {
    Activity a = open();
    sendCode(a, "13800000002");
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
    login(a, "0000".equals(code) ? "1111" : "0000");
    waitFor("the error", () -> "验证码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(shadowOf(a).peekNextStartedActivity() == null);
  }
}
