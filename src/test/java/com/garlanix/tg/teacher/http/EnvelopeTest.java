/*
 * Sends real Retrofit calls through the app's client and RxUtil's schedulers into an
 * HttpSubscribe. That subscriber records the success value or the failure message in two
 * AtomicReferences, and the tests poll these with waitFor. One test covers a success and a
 * server-side error message; the other expires the session on the server and expects a logout to
 * the login page from a registered screen. JUnit creates a new instance for each test, so the
 * references start empty every time.
 */
package com.garlanix.tg.teacher.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import rx.Observable;

/** One Retrofit call through the app's own client (ServiceGenerager, RxUtil, HttpSubscribe) and its envelope handling. */
public class EnvelopeTest extends AppTest {
  /**
   * These are written from the subscriber callbacks and read by the polling test, so
   * AtomicReference gives safe publication between the two.
   */
  private final AtomicReference<Object> succeeded = new AtomicReference<>();
  private final AtomicReference<String> failed = new AtomicReference<>();

  private <T> void send(Observable<T> call) {
    call.compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new HttpSubscribe<T>() {
      @Override public void onSucceed(T t) { succeeded.set(t); }
      // String.valueOf turns a null message into "null", so any failure makes failed non-null and
      // ends the wait.
      @Override public void onFailed(Throwable error) { failed.set(String.valueOf(error.getMessage())); }
    });
  }

  @Test
  public void code200YieldsTheResultAndAnotherCodeTheServersMessage() {
    agree();
    send(ServiceGenerager.createTeacherApi().getTrySendCode("13800000001"));
    waitFor("the reply", () -> succeeded.get() != null);
    assertNotNull(((Result<?>) succeeded.get()).getResult());

    // An invalid number comes back as a failure that carries the server's own message.
    send(ServiceGenerager.createTeacherApi().getTrySendCode("123"));
    waitFor("the error", () -> failed.get() != null);
    assertEquals("请输入正确的手机号", failed.get());
  }

  @Test
  public void code300LogsTheUserOutToTheLoginPage() {
    loginAs("13800000001");
    // A bare AppCompatActivity serves as the screen on which the logout starts the login page.
    Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ActivityUtils.addActivity(screen); // as every BaseActivity screen registers itself
    // With the server's sessions gone, the next call with the old token is answered with code 300.
    server().store().sessions.clear(); // the token expires on the server
    send(ServiceGenerager.createHomeApi().getGalleryCourseList());
    // peek does not consume the intent, so getNextStartedActivity can still read that same intent.
    waitFor("the login page", () -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(UserLoginManager.getInstance().isLogin());
  }
}
