/*
 * Tests session upkeep against the test server: renewal on main start when the server says it is
 * due, logout when renewal is rejected, a direct token refresh, forced re-login once the server
 * forgets the session, and logout removing the server session and posting a bury point. The
 * server's sessions map is shared with the app's requests, so reads and writes to it hold the
 * store's lock, and changed settings are restored in finally.
 */
package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.face.viewmodel.LoginVM;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Token refresh, forced re-login and logout (with its bury point). */
public class LoginTest extends AppTest {
  private static String landing(Activity a) {
    // Waits without consuming, then pops the next started screen and returns its class name.
    waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    Intent next = shadowOf(a).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  private static MainActivity startMain() {
    return Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app())).setup().get();
  }

  /** Whether the given screen was started (other screens started on the way are passed over). */
  private static boolean started(Class<? extends Activity> cls) {
    // Returns false once the queue is empty; every intent popped here is gone for later calls.
    for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return true;
    return false;
  }

  @Test
  public void mainStartRenewsADueSession() {
    LoginResponse first = loginAs("13800000002");
    Map<String, Object> settings = server().store().settings;
    Object before = settings.get("renewAfterDays");
    settings.put("renewAfterDays", 0); // the session is due for renewal at once
    try {
      startMain();
      // Renewal is asynchronous; a changed sso value on the current user marks it done.
      waitFor("the renewed session", () -> !first.getSsoValue().equals(UserLoginManager.getInstance().getCurrentLoginUser().getSsoValue()));
    } finally {
      // Restores the previous value even when the wait times out.
      settings.put("renewAfterDays", before);
    }
    LoginResponse renewed = UserLoginManager.getInstance().getCurrentLoginUser();
    // Renewal issues a new refresh token and keeps the user's profile.
    assertNotEquals(first.getRefreshToken(), renewed.getRefreshToken());
    assertEquals("李强", renewed.getUserInfo().getName());
    synchronized (server().store()) {
      // The old session is removed on the server and the new one registered.
      assertFalse(server().store().sessions.containsKey(first.getSsoValue()));
      assertTrue(server().store().sessions.containsKey(renewed.getSsoValue()));
    }
  }

  @Test
  public void mainStartWithRejectedRenewalLogsOut() {
    LoginResponse login = loginAs("13800000002");
    login.setRefreshToken("stale-refresh-token"); // the server answers /user-renewal/validate with code 400
    // Saved so the app reads the stale token from preferences when it starts.
    MySpUtils.saveLoginInfo(login);
    // Drains earlier starts, so started() only sees screens opened after the main start.
    while (shadowOf(app()).getNextStartedActivity() != null) {}
    startMain();
    waitFor("the login screen", () -> !UserLoginManager.getInstance().isLogin());
    assertTrue(started(LoginActivity.class));
  }

  @Test
  public void refreshTokenReplacesTheSession() {
    LoginResponse first = loginAs("13800000001");
    Activity a = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
    RefreshTokenUtils.INSTANCE.refreshToken((androidx.lifecycle.LifecycleOwner) a, false, true);
    waitFor("the renewed session", () -> !first.getSsoValue().equals(UserLoginManager.getInstance().getCurrentLoginUser().getSsoValue()));
    assertNotEquals(first.getSsoValue(), UserLoginManager.getInstance().getCurrentLoginUser().getSsoValue());
  }

  @Test
  public void expiredSessionForcesReLogin() {
    LoginResponse login = loginAs("13800000001");
    synchronized (server().store()) {
      // With the session gone on the server, the next request made with it is answered as expired.
      server().store().sessions.remove(login.getSsoValue());
    }
    Activity a = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
    // The bind-status request carries the dropped session, and its expired answer sends the app
    // back to the login screen.
    new LoginVM(app()).wechatBindStatus(String.valueOf(login.getUserInfo().getUserId()));
    assertEquals(LoginActivity.class.getName(), landing(a));
    assertFalse(UserLoginManager.getInstance().isLogin());
  }

  @Test
  public void logoutEndsTheSessionOnTheServer() {
    LoginResponse login = loginAs("13800000001");
    // Points the stats address at the test server, so the logout bury point lands in its
    // buryPoints table.
    app().getSharedPreferences("urls", android.content.Context.MODE_PRIVATE).edit().putString("stats_url", server().baseUrl()).commit();
    UserLoginManager.getInstance().logout();
    assertFalse(UserLoginManager.getInstance().isLogin());
    // The local state is already logged out, while the server-side removal arrives asynchronously.
    waitFor("the logout posted", () -> {
      synchronized (server().store()) {
        return !server().store().sessions.containsKey(login.getSsoValue());
      }
    });
    boolean posted = false;
    synchronized (server().store()) {
      for (Map<String, Object> e : server().store().table("buryPoints")) {
        // The bury point is found by its operation_path; for a user id of 3001 that is
        // logout-android-userid:3001.
        posted |= ("logout-android-userid:" + login.getUserInfo().getUserId()).equals(e.get("operation_path"));
      }
    }
    assertTrue(posted);
  }
}
