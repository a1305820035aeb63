/*
 * Checks the update flow when the app may not install packages yet. The update is offered and
 * confirmed through UpdateTest helpers, and a dialog then sends the user to the unknown-sources
 * setting for a result. Only after that result arrives does the installer intent appear.
 */
package com.garlanix.tg.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The downloaded update when the app may not yet install packages: a dialog sends the user to the setting, and the install follows its result. */
public class UpdateInstallPermissionTest extends AppTest {
  @Test
  public void withoutInstallPermissionTheSettingComesFirstThenTheInstaller() {
    // Turns the offer on in the server's update settings. It is turned off again in finally.
    UpdateTest.update().put("offer", true);
    try {
      // Makes the package manager report that installs are not allowed, which triggers the
      // permission dialog.
      shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(false);
      Activity main = UpdateTest.confirmOfferedUpdate()[0];
      // A one-slot array carries the found dialog out of the lambda.
      Dialog[] ask = new Dialog[1];
      waitFor("the install permission dialog", () -> {
        // Each poll runs 20 ms of main-looper work so posted callbacks can show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ask[0] = ShadowDialog.getLatestDialog();
        // The dialog is matched by its content text, since other dialogs may be the latest one.
        return ask[0] != null && ask[0].isShowing() && ask[0].findViewById(R.id.tv_content) != null
            && "需要打开允许来自此来源，请去设置中开启此权限".equals(((TextView) ask[0].findViewById(R.id.tv_content)).getText().toString());
      });
      assertEquals("安装权限", ((TextView) ask[0].findViewById(R.id.tv_title)).getText().toString());
      ask[0].findViewById(R.id.tv_confirm).performClick();
      // Confirming starts the setting for a result on the main activity.
      ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
      assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.intent.getAction());
      // The setting is opened for this app's own package through a "package:" URI.
      assertEquals("package:" + app().getPackageName(), setting.intent.getDataString());
      // Clears earlier starts so next() below finds the installer.
      MainShellTest.drainStarted();
      // Delivering RESULT_OK is what lets the install go ahead.
      shadowOf(main).receiveResult(setting.intent, Activity.RESULT_OK, null);
      Intent install = UpdateTest.next("the installer", i -> Intent.ACTION_VIEW.equals(i.getAction()));
      // The installer gets the APK mime type.
      assertEquals("application/vnd.android.package-archive", install.getType());
    } finally {
      UpdateTest.update().put("offer", false);
    }
  }
}
