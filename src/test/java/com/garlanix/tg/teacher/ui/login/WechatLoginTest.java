package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.wxapi.WXEntryActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.robolectric.Robolectric;

/** WeChat login: the WeChat page, the auth result delivered to wxapi.WXEntryActivity as WeChat sends it. */
public class WechatLoginTest extends AppTest {
  /** WeChat hands the auth result to the app's WXEntryActivity through the SDK's own message channel. */
  private static Activity deliverAuth(String code) {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = 0;
    resp.code = code;
    resp.state = "login";
    Bundle b = new Bundle();
    resp.toBundle(b);
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = app().getPackageName();
    args.targetClassName = WXEntryActivity.class.getName();
    args.token = "com.tencent.mm.openapi.token";
    args.content = "";
    args.bundle = b;
    MMessageActV2.send(app(), args);
    Intent delivered = shadowOf(app()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    return Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
  }

  private static Activity wechatPage() {
    agree();
    UserLoginManager.getInstance().logout();
    return Robolectric.buildActivity(WechatLoginActivity.class, LoginRouter.page(app(), "wechat", null)).setup().get();
  }

  @Test
  public void boundWechatLogsTheTeacherIn() {
    Activity page = wechatPage();
    Activity entry = deliverAuth("wxcode:wx-openid-liqiang");
    waitFor("the main screen", () -> shadowOf(page).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    assertEquals("李强", UserLoginManager.getInstance().getCurrentLoginUser().getUserInfo().getName());
    assertEquals(true, entry.isFinishing());
  }

  @Test
  public void unboundWechatWithoutSimAsksToBindAPhone() {
    wechatPage();
    String sim = PhoneNumberAuthHelper.phoneNumber;
    PhoneNumberAuthHelper.phoneNumber = null; // no one-tap number: the phone is typed on BindPhoneAct
    Intent bind;
    try {
      Activity entry = deliverAuth("wxcode:wx-openid-new-t7");
      waitFor("the bind page", () -> shadowOf(entry).peekNextStartedActivity() != null);
      bind = shadowOf(entry).getNextStartedActivity();
    } finally {
      PhoneNumberAuthHelper.phoneNumber = sim;
    }
    assertEquals(BindPhoneAct.class.getName(), bind.getComponent().getClassName());
    assertEquals("wx-openid-new-t7", bind.getStringExtra("platformUserId"));
  }
}
