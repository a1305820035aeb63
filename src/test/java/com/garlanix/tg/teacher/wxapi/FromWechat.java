package com.garlanix.tg.teacher.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: WeChat hands a message to the app's WXEntryActivity through the SDK's own channel, as on a device. */
public final class FromWechat {
  private FromWechat() {}

  /** WeChat installed on the device. */
  public static void install() {
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
  }

  /** The auth request the app's WeChat SDK handed to WeChat (it starts WeChat's entry screen), with the app id it names. */
  public static SendAuth.Req authRequest(String appId) {
    shadowOf(Looper.getMainLooper()).idle();
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
      if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())
          && ("weixin://sendreq?appid=" + appId).equals(i.getStringExtra("_mmessage_content"))) return new SendAuth.Req(i.getExtras());
    throw new AssertionError("no request to WeChat for " + appId);
  }

  /** The authorisation result WeChat sends back after the user agreed. */
  public static Activity auth(String code, String state) {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = 0;
    resp.code = code;
    resp.state = state;
    Bundle b = new Bundle();
    resp.toBundle(b);
    return deliver(b);
  }

  /** Sends the request or response (written into the bundle) and starts the WXEntryActivity it reaches. */
  public static Activity deliver(Bundle message) {
    Context app = RuntimeEnvironment.getApplication();
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {}
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = app.getPackageName();
    args.targetClassName = WXEntryActivity.class.getName();
    args.token = "com.tencent.mm.openapi.token";
    args.content = "";
    args.bundle = message;
    MMessageActV2.send(app, args);
    Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", args.token);
    return Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
  }
}
