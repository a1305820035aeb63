package com.garlanix.tg.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.blankj.utilcode.util.SPUtils;
import com.garlanix.tg.stubserver.StubServer;
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow;
import com.garlanix.tg.teacher.face.viewmodel.LoginVM;
import com.garlanix.tg.teacher.http.client.RetrofitHelper;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.utils.MySpUtils;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the job tests share: one backend replacement for the whole run, the app's own settings
 * (SharedPreferences "urls": base_url, upload_url, stats_url) pointed at it, and waits that keep the main
 * looper running while the app's requests travel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
  private static StubServer server;

  protected static synchronized StubServer server() {
    if (server == null) server = StubServer.start(0);
    return server;
  }

  protected static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  @Before
  public void pointAppAtBackend() {
    app().getSharedPreferences("urls", Context.MODE_PRIVATE).edit()
        .putString("base_url", server().baseUrl())
        .putString("upload_url", "http://127.0.0.1:" + server().port() + "/qiniu-upload")
        .putString("stats_url", server().baseUrl())
        .commit();
  }

  /**
   * Lets the app's requests still on their way land in this test. Robolectric runs the main looper
   * while it sets up the next test, before that test's application exists, so a reply posted then
   * would fail the next test.
   */
  @After
  public void letRepliesLand() {
    long end = System.currentTimeMillis() + 5_000;
    for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      OkHttpClient client = RetrofitHelper.sOkHttpClient;
      quiet = client != null && client.dispatcher().runningCallsCount() > 0 ? 0 : quiet + 1;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Runs the main looper until the condition holds; fails after 15 s. */
  protected static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  protected static <T> T await(LiveData<T> data) {
    waitFor("a reply", () -> data.getValue() != null);
    return data.getValue();
  }

  /** The privacy agreement accepted, as SplashActivity's accept does (the SDKs start through their stand-ins). */
  protected static void agree() {
    SPUtils.getInstance().put(UserAgreementPopupWindow.IS_AGREE, true);
    TeacherApplication.getApp().delaySdk();
  }

  /**
   * Logs in by SMS code through the app's own LoginVM and stores the session as LoginByPhoneActivity
   * does; the agreement comes first, as on the device.
   */
  protected static LoginResponse loginAs(String phone) {
    agree();
    LoginVM vm = new LoginVM(app());
    ComponentResponseBean<?> sent = await(vm.getTrySendCode(phone));
    if (!sent.isSuccess()) throw new AssertionError("no SMS code for " + phone, sent.getE());
    ComponentResponseBean<LoginResponse> reply = await(vm.login(phone, server().lastSmsCode(phone)));
    if (!reply.isSuccess()) throw new AssertionError("login of " + phone + " failed: " + reply.getMessage());
    MySpUtils.saveLoginInfo(reply.getResult());
    return reply.getResult();
  }
}
