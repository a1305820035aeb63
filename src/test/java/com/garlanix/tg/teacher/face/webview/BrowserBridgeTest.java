package com.garlanix.tg.teacher.face.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The APP bridge of a server H5 page: version and headers for the page's own requests, an expired token, clipboard, toasts, closing. */
public class BrowserBridgeTest extends AppTest {
  private static Object call(Object bridge, String name, Object... args) throws Exception {
    for (Method m : bridge.getClass().getMethods())
      if (m.getName().equals(name) && m.getParameterCount() == args.length) {
        m.setAccessible(true);
        return m.invoke(bridge, args);
      }
    throw new AssertionError("no bridge method " + name);
  }

  private static WebView webView(View v) {
    if (v instanceof WebView) return (WebView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        WebView w = webView(((ViewGroup) v).getChildAt(i));
        if (w != null) return w;
      }
    return null;
  }

  @Test
  public void pageGetsTheHeadersAndAnExpiredTokenAsksForLogin() throws Exception {
    loginAs("13800000002");
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    WebView web = webView(act.getWindow().getDecorView());
    Object bridge = shadowOf(web).getJavascriptInterface("APP");
    assertEquals("2.67.3", call(bridge, "getAppVersion"));
    assertTrue(String.valueOf(call(bridge, "getAppHTTPHeaderField")).contains("\"platform\""));

    call(bridge, "refreshNativeToken"); // the page's token ran out: the app has no renewal for pages and asks for a new login
    Intent[] login = new Intent[1];
    waitFor("the login page", () -> {
      Intent i = shadowOf(app()).getNextStartedActivity();
      if (i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) login[0] = i;
      return login[0] != null;
    });
    assertFalse(UserLoginManager.getInstance().isLogin());
  }

  @Test
  public void pageCopiesShowsPointsAndCloses() throws Exception {
    loginAs("13800000002");
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    Object bridge = shadowOf(webView(act.getWindow().getDecorView())).getJavascriptInterface("APP");
    call(bridge, "getPasteboard", "{\"copiedString\":\"t12邀请码 8848\"}");
    ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("t12邀请码 8848", clip.getPrimaryClip().getItemAt(0).getText().toString());
    call(bridge, "showIntegralToast", "{\"integralDesc\":\"完成阅读任务，获得5积分\"}");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("完成阅读任务，获得5积分", ShadowToast.getTextOfLatestToast());
    call(bridge, "getAILoginStatus", "1");
    assertFalse(act.isFinishing());
    call(bridge, "getAILoginStatus", "2");
    assertEquals("登陆信息已过期", ShadowToast.getTextOfLatestToast());
    assertTrue(act.isFinishing());
  }
}
