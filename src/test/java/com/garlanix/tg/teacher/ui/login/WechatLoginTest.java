/*
 * Tests WeChat login by opening WechatLoginActivity and feeding auth results through FromWechat,
 * which returns the WXEntryActivity that received them. A bound openid logs the teacher straight
 * in. An unbound one, when no one-tap number is set, leads to BindPhoneAct carrying the openid,
 * where bindWithCode types a phone and an SMS code and submits. Tests that change the server's
 * shared store take its monitor and put back what they changed, so other tests still see the
 * seeded data.
 */
package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import com.garlanix.tg.teacher.wxapi.FromWechat;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** WeChat login: the WeChat page, the auth result delivered to wxapi.WXEntryActivity as WeChat sends it. */
public class WechatLoginTest extends AppTest {
  /** WeChat hands the auth result to the app's WXEntryActivity through the SDK's own message channel. */
  private static Activity deliverAuth(String code) {
    return FromWechat.auth(code, "login");
  }

  private static Activity wechatPage() {
    agree();
    UserLoginManager.getInstance().logout();
    return Robolectric.buildActivity(WechatLoginActivity.class, LoginRouter.page(app(), "wechat", null)).setup().get();
  }

  @Test
  public void boundWechatLogsTheTeacherIn() {
    // install is called before the page is built. The authRequest check below can then read the
    // request that the button click produced.
    FromWechat.install();
    Activity page = wechatPage();
    ((CheckBox) page.findViewById(R.id.checkbox_agree)).setChecked(true);
    page.findViewById(R.id.rl_wx_login).performClick();
    assertEquals("snsapi_userinfo", FromWechat.authRequest("YOUR_WEIXIN_APP_ID").scope);
    // The openid follows the wxcode: prefix. This one belongs to a seeded, bound teacher, as the
    // name check below shows.
    Activity entry = deliverAuth("wxcode:wx-openid-liqiang");
    // The main screen is started from the WeChat page rather than from the entry activity, and the
    // entry activity is expected to finish.
    waitFor("the main screen", () -> shadowOf(page).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    assertEquals("李强", UserLoginManager.getInstance().getCurrentLoginUser().getUserInfo().getName());
    assertEquals(true, entry.isFinishing());
  }

  /** The intent WXEntryActivity starts for a WeChat bound to no phone, when no one-tap number is at hand. */
  private static Intent bindPageFor(String openid) {
    // The old value is saved so finally can restore it, because the field is static and shared
    // with other tests.
    String sim = PhoneNumberAuthHelper.phoneNumber;
    PhoneNumberAuthHelper.phoneNumber = null; // no one-tap number: the phone is typed on BindPhoneAct
    try {
      Activity entry = deliverAuth("wxcode:" + openid);
      // Waits on the entry activity, because that activity, not the WeChat page, starts the bind
      // page.
      waitFor("the bind page", () -> shadowOf(entry).peekNextStartedActivity() != null);
      return shadowOf(entry).getNextStartedActivity();
    } finally {
      PhoneNumberAuthHelper.phoneNumber = sim;
    }
  }

  /** On BindPhoneAct: the phone typed, the SMS code requested and typed, then 绑定. */
  private static Activity bindWithCode(Intent bindIntent, String phone, boolean rightCode) {
    Activity bind = Robolectric.buildActivity(BindPhoneAct.class, bindIntent).setup().get();
    // Removes any earlier code for this phone under the store's lock. The wait below can then only
    // succeed on a code sent by this click.
    synchronized (server().store()) {
      server().store().smsCodes.remove(phone);
    }
    ((EditText) bind.findViewById(R.id.edit_phone)).setText(phone);
    bind.findViewById(R.id.tv_get_code).performClick();
    // Needs both the stored code and the toast with the masked phone. The mask uses the first
    // three and the last four digits, so 13800000003 shows as 138****0003.
    waitFor("the SMS code", () -> server().lastSmsCode(phone) != null
        && ("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7)).equals(ShadowToast.getTextOfLatestToast()));
    String sent = server().lastSmsCode(phone);
    ((EditText) bind.findViewById(R.id.edit_code)).setText(rightCode ? sent : "000000".equals(sent) ? "111111" : "000000");
    bind.findViewById(R.id.tv_login).performClick();
    return bind;
  }

  private static Map<String, Object> user(String phone) {
    synchronized (server().store()) {
      // Returns the row object itself from the users table, so put on it changes the server's
      // data. String.valueOf lets the match work whether phone is stored as text or as a number.
      // get() throws if no row has that phone.
      return server().store().table("users").stream().filter(u -> phone.equals(String.valueOf(u.get("phone")))).findFirst().get();
    }
  }

  @Test
  public void unboundWechatWithoutSimAsksToBindAPhone() {
    // The page is opened so a login page exists when the auth arrives; its return value is not
    // needed.
    wechatPage();
    Intent bind = bindPageFor("wx-openid-new-t7");
    assertEquals(BindPhoneAct.class.getName(), bind.getComponent().getClassName());
    assertEquals("wx-openid-new-t7", bind.getStringExtra("platformUserId"));
  }

  @Test
  public void bindPhoneAfterWechatAuthLogsTheTeacherIn() {
    Activity page = wechatPage();
    // Saves the row's current openid so finally can write it back after the bind replaces it.
    Object before = user("13800000003").get("openid");
    try {
      Activity bind = bindWithCode(bindPageFor("wx-openid-zhaomin-t7"), "13800000003", true);
      waitFor("the main screen", () -> {
        // Each call consumes one started intent, so intents to other screens are skipped until
        // MainActivity appears.
        Intent i = shadowOf(page).getNextStartedActivity();
        return i != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
      });
      assertTrue(bind.isFinishing());
      assertEquals("赵敏", UserLoginManager.getInstance().getCurrentLoginUser().getUserInfo().getName());
      // user() takes the same lock again, which Java allows because monitors are reentrant.
      synchronized (server().store()) {
        assertEquals("wx-openid-zhaomin-t7", user("13800000003").get("openid"));
      }
    } finally {
      synchronized (server().store()) {
        user("13800000003").put("openid", before); // 赵敏's WeChat stays as other tests expect it
      }
    }
  }

  @Test
  public void bindPhoneWithWrongCodeIsRefused() {
    wechatPage();
    // With the wrong code the server refuses the bind. The page stays open and the row keeps its
    // old openid.
    Activity bind = bindWithCode(bindPageFor("wx-openid-wrong-t7"), "13800000003", false);
    waitFor("the error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(bind.isFinishing());
    synchronized (server().store()) {
      assertNotEquals("wx-openid-wrong-t7", user("13800000003").get("openid"));
    }
  }
}
