package com.garlanix.tg.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import com.garlanix.tg.parent.ui.dialog.PhoneLoginBindWeixinDialog;
import com.garlanix.tg.stubserver.StubServer;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the backend replacement on a loopback port, points the app's own
 * setting (SharedPreferences "urls", key "base_url") at it, then starts the app as a new user would: the
 * manifest's launcher activity under Robolectric shows the privacy agreement; the user accepts, chooses
 * the phone login, types the phone (system property "phone", default the seeded teacher 13800000002) and
 * the SMS code the replacement sent, and lands on the next screen. Each screen's view tree is printed and
 * saved as target/screenshots/NN-name.png; the replacement's log shows the requests. Not part of the
 * normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
  private int step;

  @Test
  public void launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    StubServer server = StubServer.start(0);
    app.getSharedPreferences("urls", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl())
        .putString("upload_url", "http://127.0.0.1:" + server.port() + "/qiniu-upload").putString("stats_url", server.baseUrl()).commit();
    System.out.println("=== backend replacement at " + server.baseUrl() + " ===");
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
    String name = found.get(0).activityInfo.name;
    Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent(main).setClassName(app, name)).setup().get();
    show(splash, "agreement");
    Dialog agreement = ShadowDialog.getLatestDialog();
    agreement.findViewById(R.id.tv_dialog_positive).performClick(); // 同意
    PhoneNumberAuthHelper.phoneNumber = null; // no SIM number for one-tap: LoginActivity falls back to the WeChat page
    Activity login = next(next(splash));
    show(login, "login");
    login.findViewById(R.id.ll_login_phone).performClick(); // 手机号登录
    login = next(login);
    String phone = System.getProperty("phone", "13800000002");
    ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
    login.findViewById(R.id.tv_send_verify_code).performClick();
    waitFor(() -> server.lastSmsCode(phone) != null);
    ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(phone));
    ((CheckBox) login.findViewById(R.id.checkbox_agree)).setChecked(true);
    show(login, "phone-login");
    login.findViewById(R.id.rl_login).performClick();
    final Activity from = login;
    waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || offer() != null);
    if (shadowOf(login).peekNextStartedActivity() == null) { // a phone that is no teacher is offered WeChat binding first
      show(login, "offer");
      offer().findViewById(R.id.tv_cancel).performClick(); // 暂不
    }
    Activity landed = next(login);
    long settle = System.currentTimeMillis() + 3000; // the landing screen's own requests
    waitFor(() -> System.currentTimeMillis() > settle);
    show(landed, landed.getClass().getSimpleName());
  }

  private static Dialog offer() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d instanceof PhoneLoginBindWeixinDialog && d.isShowing() ? d : null;
  }

  /** Starts the activity that the given one started, as the system would. */
  private Activity next(Activity from) {
    waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent intent = shadowOf(from).getNextStartedActivity();
    try {
      Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity a = Robolectric.buildActivity(cls, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return a;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private void show(Activity activity, String what) throws Exception {
    shadowOf(Looper.getMainLooper()).idle();
    File png = new File(String.format("target/screenshots/%02d-%s.png", ++step, what));
    System.out.println("\n=== " + activity.getClass().getName() + " on screen ===\n" + Screens.dump(activity));
    Screens.capture(activity, png);
    System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===\n");
  }

  private static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20_000;
    while (!condition.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      if (System.currentTimeMillis() > end) throw new AssertionError("the app did not get on");
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }
}
