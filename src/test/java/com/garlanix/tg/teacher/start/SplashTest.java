/*
 * Checks how the launcher screen routes a user. A first launch shows the privacy agreement:
 * accepting it opens login, and rejecting it twice closes the app. The server's grey theme setting
 * is written to preferences. A stored session opens the main screen for a teacher and the fill-in
 * page for a user with no school. Each test resets the agreement, session and demo flag through
 * firstLaunch, because these live in preferences that outlast a single test.
 */
package com.garlanix.tg.teacher.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.SplashActivity;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog;
import com.garlanix.tg.teacher.ui.commonUI.dialog.UserLicenseDialog;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.utils.MySpUtils;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: privacy agreement on first launch, grey mode, the stored session routed. */
public class SplashTest extends AppTest {
  /**
   * Starts the splash screen with the launcher's MAIN intent, as the home screen would.
   */
  private static Activity launch() {
    return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
  }

  /**
   * Waits for the splash screen's next start and consumes it.
   */
  private static Intent nextStarted(Activity a) {
    waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    return shadowOf(a).getNextStartedActivity();
  }

  private static void firstLaunch() {
    agree(); // an earlier test of this class may have left a session: the store it lives in needs the SDKs up
    // Logging out removes any stored session, so the splash screen has nothing to route and must
    // go through the agreement.
    UserLoginManager.getInstance().logout();
    // With the agreement flag false, the splash screen opens the UserLicenseDialog.
    SPUtils.getInstance().put(UserAgreementPopupWindow.IS_AGREE, false);
    MySpUtils.setExperience(false);
  }

  /**
   * Clicks a dialog button and then runs the main looper until it is idle, so that posted work
   * such as the next dialog or an activity start has happened before the caller checks.
   */
  private static void click(Dialog d, int id) {
    d.findViewById(id).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void firstLaunchAgreementAcceptedGoesToLogin() {
    firstLaunch();
    Activity splash = launch();
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d instanceof UserLicenseDialog && d.isShowing());
    // The message must mention the 《隐私声明》 document that the user is agreeing to.
    assertTrue(((TextView) d.findViewById(R.id.tv_dialog_message)).getText().toString().contains("《隐私声明》"));
    click(d, R.id.tv_dialog_positive);
    assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    // Accepting stores the agreement flag as true, so the next launch skips the dialog.
    assertTrue(SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void rejectingAsksAgainThenCloses() {
    firstLaunch();
    Activity splash = launch();
    // A first rejection does not close the app; it opens a ComponentDialog that asks again.
    click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_negative);
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(ask instanceof ComponentDialog);
    assertEquals("您需要同意隐私协议才能继续使用", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
    // Confirm on the follow-up dialog means "go back and look", and it shows the agreement again.
    click(ask, R.id.tv_confirm); // 返回看看: the agreement again
    Dialog again = ShadowDialog.getLatestDialog();
    assertTrue(again instanceof UserLicenseDialog && again.isShowing());
    click(again, R.id.tv_dialog_negative);
    // Cancel on the second follow-up dialog is the final refusal.
    click(ShadowDialog.getLatestDialog(), R.id.tv_cancel); // 仍不同意
    assertTrue(splash.isFinishing());
    // Refusing finishes the splash screen without starting another screen.
    assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
  }

  @Test
  public void greyModeFromServerIsStored() {
    Map<String, Object> settings = server().store().settings;
    Object before = settings.get("greyTheme");
    // greyTheme 1 on the server should make the splash screen store the grey colour mode.
    settings.put("greyTheme", 1);
    try {
      firstLaunch();
      // Runs after firstLaunch has cleared the agreement, so the launch goes on without a click on
      // the dialog.
      agree();
      Activity splash = launch();
      // Waiting for navigation means the splash screen's server calls, including the theme, have
      // completed before the preference is read.
      nextStarted(splash);
      // The app keeps the colour mode as the string "1" under key "color" in the "changeColor"
      // preferences.
      assertEquals("1", app().getSharedPreferences("changeColor", Context.MODE_PRIVATE).getString("color", null));
    } finally {
      settings.put("greyTheme", before);
    }
  }

  @Test
  public void storedTeacherSessionGoesToMain() {
    // loginAs leaves a stored teacher session, so the splash screen goes straight to the main
    // screen.
    loginAs("13800000002");
    assertEquals(MainActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
  }

  @Test
  public void storedSessionOfNoTeacherGoesToFillIn() {
    firstLaunch();
    // This account has a session but no teacher record in a school, so the splash screen sends it
    // to the fill-in page.
    loginAs("13800000009");
    assertEquals(FillInInfoActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
  }
}
