/*
 * Opens a server H5 page by relative path and checks two things: that the browser loads it under
 * APP_URL, and that the bridge's finishHtml starts the wallet page and finishes the browser.
 * webView, the depth-first search for the first WebView in a view tree, is shared with the other
 * browser tests.
 */
package com.garlanix.tg.teacher.face.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.api.TeacherConstants;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A server H5 page opened by relative path, and the page's APP bridge. */
public class BrowserTest extends AppTest {
  @Test
  public void opensARelativePageAndItsBridgeOpensTheWallet() throws Exception {
    loginAs("13800000002");
    Intent intent = CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html");
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, intent).setup().get();
    WebView web = webView(act.getWindow().getDecorView());
    assertEquals(TeacherConstants.APP_URL + "/h5/help.html", shadowOf(web).getLastLoadedUrl());

    Object bridge = shadowOf(web).getJavascriptInterface("APP");
    // getMethod finds only public methods; setAccessible lets invoke work when the bridge's class
    // is not public.
    Method finishHtml = bridge.getClass().getMethod("finishHtml");
    finishHtml.setAccessible(true);
    finishHtml.invoke(bridge);
    Intent next = shadowOf(act).getNextStartedActivity();
    // The wallet's full address travels in the "url" extra.
    assertEquals(TeacherConstants.APP_URL + "/walletWeb/index.html#/pages/wallet/wallet", next.getStringExtra("url"));
    assertTrue(act.isFinishing());
  }

  /** The first WebView in the view tree. */
  public static WebView webView(View v) {
    if (v instanceof WebView) return (WebView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        WebView w = webView(((ViewGroup) v).getChildAt(i));
        if (w != null) return w;
      }
    return null;
  }
}
