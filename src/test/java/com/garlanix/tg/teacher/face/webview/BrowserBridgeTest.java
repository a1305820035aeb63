/*
 * Drives the JavaScript interface registered as "APP" in the app's browser screens by calling its
 * methods through reflection, as page script would. The tests then check the effects: returned
 * strings, started activities, toasts, the clipboard, dialogs, javascript: URLs loaded into the
 * web view and rows in the test server's store. helpPage logs a teacher in, opens the help page by
 * relative path and reports a page start for the address the web view was given, because the
 * bridge's answers depend on the page being shown. A later pageStarted with another address
 * changes those answers. Asynchronous effects are awaited with waitFor or by idling the main
 * looper.
 */
package com.garlanix.tg.teacher.face.webview;

import static com.garlanix.tg.teacher.face.webview.BrowserTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.face.h5.CommonH5Activity;
import com.garlanix.tg.teacher.leave.activity.LeaveScanActivity;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The APP bridge of a server H5 page: version, headers and token for the page's own requests (and for no other site's), an expired token, clipboard, toasts, closing, the video player and leave scan, WeChat share, signature, points task. */
public class BrowserBridgeTest extends AppTest {
  /**
   * Picks the first public method whose name and argument count match, so overloads with the same
   * count are not told apart. A void method yields null. If no method matches, the call fails with
   * an AssertionError.
   */
  private static Object call(Object bridge, String name, Object... args) throws Exception {
    for (Method m : bridge.getClass().getMethods())
      if (m.getName().equals(name) && m.getParameterCount() == args.length) {
        // setAccessible lets invoke work even when the bridge's class itself is not public.
        m.setAccessible(true);
        return m.invoke(bridge, args);
      }
    throw new AssertionError("no bridge method " + name);
  }

  /** The help page in the app's browser, opened by this teacher, once it starts loading. */
  private Activity helpPage(String phone) {
    loginAs(phone);
    // A relative path; BrowserTest shows it loads as APP_URL followed by the path.
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    WebView web = webView(act.getWindow().getDecorView());
    // The shadow web view loads nothing, so the page start the bridge depends on is reported by
    // the test, with the address loadUrl received.
    pageStarted(web, shadowOf(web).getLastLoadedUrl());
    return act;
  }

  /** The web view starts showing the page at url, as it reports to the app's client. */
  private static void pageStarted(WebView web, String url) {
    // No favicon is passed.
    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
  }

  private static Object bridge(Activity act) {
    return shadowOf(webView(act.getWindow().getDecorView())).getJavascriptInterface("APP");
  }

  /**
   * The version, headers and token are read while the help page is showing; the token must equal
   * the SSO value the login stored.
   */
  @Test
  public void pageGetsTheHeadersAndAnExpiredTokenAsksForLogin() throws Exception {
    Activity act = helpPage("13800000002");
    WebView web = webView(act.getWindow().getDecorView());
    Object bridge = shadowOf(web).getJavascriptInterface("APP");
    assertEquals("2.67.3", call(bridge, "getAppVersion"));
    assertTrue(String.valueOf(call(bridge, "getAppHTTPHeaderField")).contains("\"platform\""));
    assertEquals(UserLoginManager.getInstance().getSsoValue(), call(bridge, "getNativeToken")); // login left the SSO cookie

    // Each poll takes the next started intent from the app's queue and drops any that is not for
    // LoginActivity. login[0] keeps a match across polls, because a consumed intent cannot be read
    // again.
    call(bridge, "refreshNativeToken"); // the page's token ran out: the app has no renewal for pages and asks for a new login
    Intent[] login = new Intent[1];
    waitFor("the login page", () -> {
      Intent i = shadowOf(app()).getNextStartedActivity();
      if (i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) login[0] = i;
      return login[0] != null;
    });
    // Besides opening the login page, the refresh leaves the app logged out.
    assertFalse(UserLoginManager.getInstance().isLogin());
  }

  @Test
  public void aPageFromAnotherSiteGetsNoTokenHeadersOrUserInfo() throws Exception {
    Activity act = helpPage("13800000002");
    // After the browser reports a page on another host, the token, the headers and the user info
    // all come back as empty strings.
    pageStarted(webView(act.getWindow().getDecorView()), "http://elsewhere.example/page.html"); // a link led the browser away
    Object bridge = bridge(act);
    assertEquals("", call(bridge, "getNativeToken"));
    assertEquals("", call(bridge, "getAppHTTPHeaderField"));
    assertEquals("", call(bridge, "getAIUserInfo"));
  }

  @Test
  public void walletPageGetsTheTokenOnlyOverHttps() throws Exception {
    loginAs("13800000002");
    Activity wallet = Robolectric.buildActivity(CommonH5Activity.class, CommonH5Activity.getIntent(app())).setup().get();
    WebView web = webView(wallet.getWindow().getDecorView());
    Object bridge = shadowOf(web).getJavascriptInterface("APP");
    // On the same host and path, https gets the token and plain http then gets an empty string.
    pageStarted(web, "https://user.example/walletWeb/index.html");
    assertEquals(UserLoginManager.getInstance().getSsoValue(), call(bridge, "getNativeToken"));
    pageStarted(web, "http://user.example/walletWeb/index.html");
    assertEquals("", call(bridge, "getNativeToken"));
  }

  @Test
  public void pageCopiesShowsPointsAndCloses() throws Exception {
    Activity act = helpPage("13800000002");
    Object bridge = bridge(act);
    // Bridge arguments are JSON strings; the copiedString field becomes the first item of the
    // primary clip.
    call(bridge, "getPasteboard", "{\"copiedString\":\"t12邀请码 8848\"}");
    ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("t12邀请码 8848", clip.getPrimaryClip().getItemAt(0).getText().toString());
    call(bridge, "showIntegralToast", "{\"integralDesc\":\"完成阅读任务，获得5积分\"}");
    // The toast is posted to the main looper, so it is idled before the latest toast is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("完成阅读任务，获得5积分", ShadowToast.getTextOfLatestToast());
    // Status "1" leaves the page open; status "2" shows a toast and finishes the activity.
    call(bridge, "getAILoginStatus", "1");
    assertFalse(act.isFinishing());
    call(bridge, "getAILoginStatus", "2");
    assertEquals("登陆信息已过期", ShadowToast.getTextOfLatestToast());
    assertTrue(act.isFinishing());
  }

  @Test
  public void pageOpensTheVideoPlayerAndTheLeaveScan() throws Exception {
    Activity act = helpPage("13800000002");
    Object bridge = bridge(act);
    // The videoUrl points at a file the test server serves, and the player is built from the
    // intent the bridge started, so its toolbar title can be checked.
    call(bridge, "openVideoPlayer", "{\"videoUrl\":\"" + server().baseUrl() + "/files/seed/t12.mp4\"}");
    Activity player = Robolectric.buildActivity(LivingKeActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
    assertEquals("视频播放", ((TextView) player.findViewById(com.garlanix.tg.teacher.R.id.tv_toolbar_title)).getText().toString());
    call(bridge, "ewmLeaveSchool");
    assertEquals(LeaveScanActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void wechatShareWithoutWechatAndAnUnknownType() throws Exception {
    Activity act = helpPage("13800000002");
    Object bridge = bridge(act);
    // No WeChat package is installed in this test, so share type 1 ends in a toast. Share type 9
    // is rejected with a different toast. Each assertion reads the latest toast, so it checks the
    // message from the call just before it.
    call(bridge, "wechatShare", "{\"shareType\":1,\"wechatType\":1,\"title\":\"t12 班级相册\",\"content\":\"快来看看\",\"thumb\":\"" + server().baseUrl() + "/files/seed/s4001.png\"}");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("未安装微信应用", ShadowToast.getTextOfLatestToast());
    call(bridge, "wechatShare", "{\"shareType\":9,\"wechatType\":2}");
    assertEquals("不支持的分享类型", ShadowToast.getTextOfLatestToast());
  }

  /** The help page asks for a signature, handing over the one it stored: returns the page's web view. */
  private WebView askSignature(String stored) throws Exception {
    WebView web = webView(helpPage("13800000002").getWindow().getDecorView());
    // The stored signature address, title and desc travel in one JSON argument. The desc text is
    // what later shows as the toast when nothing is drawn.
    call(shadowOf(web).getJavascriptInterface("APP"), "inputSignature", "{\"signtureImageUrl\":\"" + stored + "\",\"title\":\"t12 家长签字\",\"desc\":\"请在框内签名\"}");
    shadowOf(Looper.getMainLooper()).idle();
    return web;
  }

  @Test
  public void signatureDrawnOnThePadIsUploadedAndHandedToThePage() throws Exception {
    WebView web = askSignature("");
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("t12 家长签字", ((TextView) dialog.findViewById(com.garlanix.tg.teacher.R.id.tv_title)).getText().toString());
    // Submitting with nothing drawn shows the desc text as a toast and keeps the dialog open.
    dialog.findViewById(com.garlanix.tg.teacher.R.id.tv_submit).performClick();
    assertEquals("请在框内签名", ShadowToast.getTextOfLatestToast()); // nothing drawn yet
    View tip = dialog.findViewById(com.garlanix.tg.teacher.R.id.tv_tip);
    // MotionEvent.obtain takes down time, event time, action, x, y and meta state. A down on the
    // tip view comes before the stroke on the pad.
    tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    View pad = dialog.findViewById(com.garlanix.tg.teacher.R.id.sv_nmae);
    // One stroke on the pad: down at (20, 20), a move to (80, 60) and an up at (120, 40).
    pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 40, 0));
    dialog.findViewById(com.garlanix.tg.teacher.R.id.tv_submit).performClick();
    // After the upload, the page receives the image's address through a getSignatureImage call
    // that starts with http, and the dialog is dismissed.
    waitFor("the signature handed to the page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:getSignatureImage('http"));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void signatureStoredWithoutAnAddressIsNotHandedBackUndrawn() throws Exception {
    // A stored value without a scheme still leaves the pad visible and empty. Submitting it is
    // refused with the desc toast, no getSignatureImage call reaches the page and the dialog stays
    // open.
    WebView web = askSignature("t12-sign.png");
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(View.VISIBLE, dialog.findViewById(com.garlanix.tg.teacher.R.id.sv_nmae).getVisibility()); // the empty pad
    dialog.findViewById(com.garlanix.tg.teacher.R.id.tv_submit).performClick();
    assertEquals("请在框内签名", ShadowToast.getTextOfLatestToast());
    assertFalse(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("getSignatureImage"));
    assertTrue(dialog.isShowing());
  }

  @Test
  public void pointsTaskOpensNotificationSettingsAndReachesTheServer() throws Exception {
    // A different teacher logs in here, so the points row checked at the end belongs to this user
    // alone.
    Activity act = helpPage("13800000003");
    WebView web = webView(act.getWindow().getDecorView());
    android.app.NotificationManager nm = (android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    // With notifications off, the "action=setting" task opens the app's notification settings for
    // a result.
    shadowOf(nm).setNotificationsEnabled(false);
    call(shadowOf(web).getJavascriptInterface("APP"), "doIntegralTask", "{\"taskId\":\"1207\",\"actionUrl\":\"action=setting\"}");
    shadowOf(Looper.getMainLooper()).idle();
    Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    shadowOf(nm).setNotificationsEnabled(true); // the user turned them on
    // The settings screen returns RESULT_CANCELED, yet with notifications now on, the page still
    // receives finishIntegralTask with the task id.
    shadowOf(act).receiveResult(settings, Activity.RESULT_CANCELED, null);
    waitFor("the finished task on the page", () -> "javascript:finishIntegralTask(1207)".equals(shadowOf(web).getLastLoadedUrl()));
    Long userId = UserLoginManager.getInstance().getCurrentLoginUser().getUserId();
    // Both sides go through String.valueOf, so the server's number types compare as text with the
    // user id and with "1".
    assertTrue(server().store().table("points").stream().anyMatch(p -> String.valueOf(userId).equals(String.valueOf(p.get("userId"))) && "1".equals(String.valueOf(p.get("firstSetting")))));
  }
}
