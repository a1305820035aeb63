/*
 * Checks how Getui payloads, notification taps and deep links are turned into screens. Each test
 * logs in, clears earlier activity starts, feeds in a payload or link, and then finds the
 * resulting start with started(). Push payloads are JSON whose contentUrl is a link that is routed
 * to a Flutter route or a native screen.
 */
package com.garlanix.tg.teacher.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.TransparentActivity;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.face.RedirectActivity;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.getui.GeTuiIntentService;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.MMKVHelper;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Getui pushes, the notification tap, and deep links, each routed by RouteParseUtils. */
public class PushLinkTest extends AppTest {
  /** The latest started activity of the given class (Robolectric hands them out newest first). */
  static Intent started(Class<? extends Activity> cls) {
    // Each intent passed over is consumed, so looking for two classes only works if the
    // later-started one is asked for first.
    for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
    // Also thrown when the queue runs out before a match.
    throw new AssertionError(cls.getSimpleName() + " not started");
  }

  static void drainStarted() {
    // Empties the started-activity queue so later lookups see only new starts.
    while (shadowOf(app()).getNextStartedActivity() != null) {}
  }

  @Test
  public void getuiClientIdIsStoredAndAPayloadOpensItsTarget() {
    loginAs("13800000002");
    drainStarted();
    GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
    // The client id is kept as the MMKV tx token.
    service.onReceiveClientId(app(), "cid-t8");
    assertEquals("cid-t8", MMKVHelper.INSTANCE.getTxToken());
    service.onReceiveMessageData(app(), new GTTransmitMessage("msg-1",
        "{\"buzzType\":31,\"title\":\"系统通知\",\"contentUrl\":\"tgteacher://open?action=flutter&routeName=todoList\"}".getBytes()));
    assertTrue(started(TGFlutterActivity.class).getStringExtra("route").startsWith("/todoList"));
  }

  @Test
  public void getuiClientIdIsReportedAsTheDeviceByTheMainScreen() {
    loginAs("13800000002");
    String cid = PushManager.getInstance().getClientid(app());
    // Starting MainActivity is what reports the device with the Getui client id.
    Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app())).setup();
    waitFor("the device report", () -> {
      // The table is read under the store's lock so the read does not overlap a writer holding the
      // same lock.
      synchronized (server().store()) {
        return server().store().table("devices").stream().anyMatch(d -> cid.equals(d.get("sole")) && ((Number) d.get("userId")).longValue() == 2002);
      }
    });
  }

  @Test
  public void pushedLikeMessageOpensTheLikedPost() {
    loginAs("13800000002");
    // The like makes the server write a buzzType 32 message for user 2003, whose contentUrl is
    // pushed below.
    ServiceGenerager.createDynamicApi().getLikeModel(9002L).toBlocking().first(); // 李强 likes 赵敏's post; the server writes her a message
    drainStarted();
    GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
    service.onReceiveMessageData(app(), new GTTransmitMessage("msg-4",
        ("{\"buzzType\":32,\"title\":\"李强赞了你的动态\",\"contentUrl\":\"" + message(2003, 32).get("contentUrl") + "\"}").getBytes()));
    // That message's link opens the post with circleId 9002.
    assertEquals(9002L, started(CircleDetailActivity.class).getLongExtra("circleId", 0));
  }

  /**
   * Returns the first message for the user and type, or null if there is none.
   */
  private static Map<String, Object> message(long userId, long buzzType) {
    synchronized (server().store()) {
      for (Map<String, Object> m : server().store().table("messages"))
        if (((Number) m.get("userId")).longValue() == userId && ((Number) m.get("buzzType")).longValue() == buzzType) return m;
    }
    return null;
  }

  @Test
  public void pushesWhileLoggedOutAreIgnoredAndUnknownActionsGoToTheErrorRoute() {
    GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
    loginAs("13800000002");
    drainStarted();
    // An action with no matching page falls back to "/errorRoute".
    service.onReceiveMessageData(app(), new GTTransmitMessage("msg-2", "{\"buzzType\":31,\"contentUrl\":\"tgteacher://open?action=noSuchPage\"}".getBytes()));
    assertTrue(started(TGFlutterActivity.class).getStringExtra("route").startsWith("/errorRoute"));
    // After logout the same valid payload starts nothing.
    UserLoginManager.getInstance().logout();
    service.onReceiveMessageData(app(), new GTTransmitMessage("msg-3", "{\"buzzType\":31,\"contentUrl\":\"tgteacher://open?action=flutter&routeName=todoList\"}".getBytes()));
    assertNull(shadowOf(app()).getNextStartedActivity());
  }

  @Test
  public void notificationTapOpensMainThenTheTarget() {
    loginAs("13800000002");
    drainStarted();
    // The tapped notification carries its link in the "stringType" extra.
    Intent tap = TransparentActivity.getIntent(app()).putExtra("stringType", "tgteacher://open?action=flutter&routeName=leaveManage&leaveId=7");
    Activity t = Robolectric.buildActivity(TransparentActivity.class, tap).setup().get();
    // The Flutter start is looked up before MainActivity's because started() discards the starts
    // it passes.
    String route = started(TGFlutterActivity.class).getStringExtra("route");
    started(MainActivity.class);
    assertTrue(route, route.startsWith("/leaveManage") && route.contains("leaveId=7"));
    assertTrue(t.isFinishing());
  }

  @Test
  public void deepLinkReachesRedirectActivityAndOpensMainWithTheTarget() {
    loginAs("13800000002");
    // With no activity left open, the link goes through MainActivity, carried in its "target"
    // extra.
    ActivityUtils.removeAllActivity();
    drainStarted();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tgteacher://open?action=dynamicDetail&circleId=9001"));
    // The manifest routes the link's VIEW intent to RedirectActivity.
    assertEquals(RedirectActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    Activity r = Robolectric.buildActivity(RedirectActivity.class, link.setClass(app(), RedirectActivity.class)).setup().get();
    Intent main = started(MainActivity.class);
    assertEquals("tgteacher://open?action=dynamicDetail&circleId=9001", main.getStringExtra("target"));
    assertTrue(r.isFinishing());
    // Building MainActivity from that intent replays the target, opening circle 9001.
    Robolectric.buildActivity(MainActivity.class, main).setup(); // the cold start: MainActivity opens the link's page
    assertEquals(9001L, started(CircleDetailActivity.class).getLongExtra("circleId", 0));
  }

  @Test
  public void finalBillLinkWithoutAQueryOpensTheRefundPage() {
    loginAs("13800000002");
    // A #/finalBill link with no query maps to the refund route.
    Intent bill = RouteParseUtils.getTargetIntent(app(), "https://h5.example.com/#/finalBill");
    assertTrue(bill.getStringExtra("route").startsWith("/replaceSignupRefund"));
  }
}
