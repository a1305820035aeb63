/*
 * Starts LoginActivity with a chosen number in PhoneNumberAuthHelper's static phoneNumber field
 * and checks where the activity sends the user. oneTapWith sets that field, builds the activity,
 * waits until it starts the next screen, then restores the old value. landing reads the class name
 * of that started intent. A number leads to MainActivity with the teacher logged in, while null
 * leads to the WeChat page and the login page finishing.
 */
package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import org.junit.Test;
import org.robolectric.Robolectric;

/** One-tap login on LoginActivity (through the one-tap stand-in) and its fallback to the WeChat page. */
public class OneTapLoginTest extends AppTest {
  private static String landing(Activity a) {
    // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then removes
    // it. Each started intent can therefore be read only once.
    waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    Intent next = shadowOf(a).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  private static Activity oneTapWith(String simNumber) {
    agree();
    // Clears any user left logged in by an earlier test, so the user checked afterwards can only
    // come from this one-tap login.
    UserLoginManager.getInstance().logout();
    String before = PhoneNumberAuthHelper.phoneNumber;
    PhoneNumberAuthHelper.phoneNumber = simNumber;
    try {
      Activity a = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup().get();
      waitFor("the one-tap result", () -> shadowOf(a).peekNextStartedActivity() != null);
      return a;
    } finally {
      PhoneNumberAuthHelper.phoneNumber = before;
    }
  }

  @Test
  public void oneTapLogsTheSimsTeacherIn() {
    Activity a = oneTapWith("13800000002");
    assertEquals(MainActivity.class.getName(), landing(a));
    assertEquals("李强", UserLoginManager.getInstance().getCurrentLoginUser().getUserInfo().getName());
  }

  @Test
  public void oneTapWithoutNumberFallsBackToWechatPage() {
    Activity a = oneTapWith(null);
    assertEquals(WechatLoginActivity.class.getName(), landing(a));
    assertTrue(a.isFinishing());
  }

}
