/*
 * Drives the experience flow for teachers who are not yet in a school, using Robolectric-built
 * activities against the test server's store. One test fills in the join form and checks the
 * stored application. It then opens the pending page with an instant approval and checks that it
 * moves on to the main screen. Another test enters demo mode through the school selector. The last
 * starts in demo mode with yesterday's reminder time, so that the daily dialog takes the teacher
 * back to their own account.
 */
package com.garlanix.tg.teacher.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.main.viewmodel.MineVm;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.ui.commonUI.dialog.UserLicenseDialog;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.SubmitInfoSuccessActivity;
import com.garlanix.tg.teacher.ui.experienceVersion.widget.ExperienceExchangeDialog;
import com.garlanix.tg.teacher.ui.experienceVersion.widget.SelectExperienceSchoolDialog;
import com.garlanix.tg.teacher.utils.DataString;
import com.garlanix.tg.teacher.utils.MySpUtils;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The experience version: applying to join a school, the pending page, demo mode. */
public class ExperienceTest extends AppTest {
  /**
   * Waits until the activity has started something, then takes it: peekNextStartedActivity only
   * looks, while getNextStartedActivity removes the intent, so each call consumes exactly one
   * start.
   */
  private static Intent next(Activity a) {
    waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    return shadowOf(a).getNextStartedActivity();
  }

  /**
   * Builds the fill-in page through its full lifecycle (setup runs create, start and resume), so
   * its dialogs and views exist when this returns.
   */
  private static Activity fillIn() {
    return Robolectric.buildActivity(FillInInfoActivity.class, new Intent(app(), FillInInfoActivity.class)).setup().get();
  }

  @Test
  public void applyToJoinASchoolThenPendingPageOpensMainOnApproval() {
    LoginResponse me = loginAs("13800000071");
    // With the teacher agreement flag cleared, opening the fill-in page shows the
    // UserLicenseDialog first, and the form can only be used once it is accepted.
    SPUtils.getInstance().put(UserAgreementPopupWindow.IS_TEACHER_AGREE, false);
    Activity a = fillIn();
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d instanceof UserLicenseDialog);
    // Accepts the license so that the form underneath takes the input.
    d.findViewById(R.id.tv_dialog_positive).performClick();
    ((EditText) a.findViewById(R.id.et_school_number)).setText("100101");
    ((EditText) a.findViewById(R.id.et_teacher_name)).setText("周新");
    ((EditText) a.findViewById(R.id.et_teacher_identity)).setText("11010119900101123X");
    // Saving submits the application, and the page then starts the pending screen, which carries
    // the school name that the server resolved from the number.
    a.findViewById(R.id.tv_save).performClick();
    Intent pending = next(a);
    assertEquals(SubmitInfoSuccessActivity.class.getName(), pending.getComponent().getClassName());
    assertEquals("星河实验小学", pending.getStringExtra(SubmitInfoSuccessActivity.STR_SCHOOL_NAME));
    // The table is streamed while holding the store's monitor, so the list cannot change under the
    // stream while the server side writes to it.
    synchronized (server().store()) {
      // Both ids are compared as strings of a long, because the stored userId may be any Number
      // type and equals between an Integer and a Long would fail.
      Map<String, Object> app = server().store().table("applications").stream()
          .filter(x -> String.valueOf(me.getUserInfo().getUserId()).equals(String.valueOf(((Number) x.get("userId")).longValue()))).findFirst().get();
      assertEquals("周新", app.get("name"));
    }
    // applyApproveAfterMs is the server's delay before it approves an application; 0 makes the
    // pending page see the approval on its first check.
    Map<String, Object> settings = server().store().settings;
    Object before = settings.get("applyApproveAfterMs");
    settings.put("applyApproveAfterMs", 0);
    try {
      // The pending page is built from the very intent the form started, so it reads the school
      // name extra from there.
      Activity page = Robolectric.buildActivity(SubmitInfoSuccessActivity.class, pending).setup().get();
      assertEquals("星河实验小学", ((TextView) page.findViewById(R.id.tv_school_name)).getText().toString());
      assertEquals(MainActivity.class.getName(), next(page).getComponent().getClassName());
    } finally {
      // Puts the earlier delay back even when an assertion fails, so later tests see the seeded
      // setting.
      settings.put("applyApproveAfterMs", before);
    }
  }

  @Test
  public void enterDemoModeFromFillInPage() {
    loginAs("13800000009");
    // With the agreement already given, no license dialog opens, so the latest dialog can only be
    // the one the demo button brings up.
    SPUtils.getInstance().put(UserAgreementPopupWindow.IS_TEACHER_AGREE, true);
    try {
      Activity a = fillIn();
      a.findViewById(R.id.tv_into_experience).performClick();
      waitFor("the demo schools", () -> ShadowDialog.getLatestDialog() instanceof SelectExperienceSchoolDialog);
      // Confirming in the demo school selector logs in as the demo teacher and opens the main
      // screen.
      ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
      assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
      // The experience flag and the stored login now belong to the demo account, whose user name
      // is 体验老师.
      assertTrue(MySpUtils.isExperience());
      assertEquals("体验老师", MySpUtils.getLoginResponse().getUserInfo().getName());
    } finally {
      // Clears demo mode in every case, because the flag lives in shared preferences and would
      // change how later tests route.
      MySpUtils.setExperience(false);
    }
  }

  @Test
  public void dailyReminderLeavesDemoModeForTheOwnAccount() {
    loginAs("13800000002");
    // Fetches the demo login for school 1003 as the real teacher and stores it in place of the
    // teacher's own session.
    LoginResponse trial = await(new MineVm(app()).getTeacherExperience(1003L)).getResult();
    MySpUtils.setExperience(true);
    MySpUtils.saveLoginInfo(trial);
    MySpUtils.setExchangeTime(DataString.getWeeOfToday() - 60_000); // demo mode entered yesterday: today's reminder is due
    try {
      Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app())).setup().get();
      // In demo mode the main screen shows the experience banner.
      assertEquals(View.VISIBLE, main.findViewById(R.id.ll_experience).getVisibility());
      waitFor("the daily reminder", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ExperienceExchangeDialog));
      // Showing the reminder stamps the exchange time with a moment of today, so it is not shown
      // again until tomorrow.
      assertTrue(MySpUtils.getExchangeTime() >= DataString.getWeeOfToday()); // shown once today
      // Empties the application's queue of started activities, so that the wait below only sees
      // starts that follow the confirm click.
      while (shadowOf(app()).getNextStartedActivity() != null) {}
      // Confirming the reminder dialog is what leaves demo mode.
      ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ExperienceExchangeDialog).findFirst().get().findViewById(R.id.tv_confirm).performClick();
      waitFor("the own account back", () -> !MySpUtils.isExperience());
      // The stored login is the teacher's own account again, 李强.
      assertEquals("李强", MySpUtils.getLoginResponse().getUserInfo().getName());
      waitFor("the main screen again", () -> {
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
      });
      // The old main screen finishes, and a fresh one was started for the restored account.
      assertTrue(main.isFinishing());
    } finally {
      MySpUtils.setExperience(false);
    }
  }
}
