/*
 * Checks that tapping each linked title in the login screen's protocol text opens the in-app
 * browser with the expected toolbar title and loaded address, and that tapping that browser's
 * toolbar closes it. The test calls agree() first and then builds the login screen. For each
 * title, openLink fires the title's clickable span, checks which activity the resulting intent
 * starts, and builds that activity from the same intent so its views can be read.
 */
package com.garlanix.tg.teacher.face.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.face.BrowserNewActivity;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The user agreement and privacy policy links of the login screen open their pages. */
public class AgreementPagesTest extends AppTest {
  /**
   * The title must appear in the protocol text with a ClickableSpan over its first character,
   * because only the span at the range [at, at + 1) is taken; if no span is there, spans[0] fails.
   */
  private static Activity openLink(Activity login, String title) {
    TextView protocol = login.findViewById(R.id.tv_login_protocol);
    Spanned text = (Spanned) protocol.getText();
    int at = text.toString().indexOf(title);
    ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
    spans[0].onClick(protocol);
    // getNextStartedActivity removes the intent it returns from the shadow's queue, so the privacy
    // link's call sees only its own intent and not the agreement's.
    Intent page = shadowOf(login).getNextStartedActivity();
    assertEquals(BrowserNewActivity.class.getName(), page.getComponent().getClassName());
    // setup() runs create, start and resume, so the page's web view has been given its address
    // before the assertions read it.
    return Robolectric.buildActivity(BrowserNewActivity.class, page).setup().get();
  }

  @Test
  public void agreementAndPrivacyLinksOpenTheirPages() {
    agree();
    Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup().get();

    Activity agreement = openLink(login, "《用户服务协议》");
    assertEquals("今托管教师端用户协议", ((Toolbar) agreement.findViewById(R.id.toolbar)).getTitle().toString());
    assertEquals(TeacherConstants.USER_AGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.webView_aboutus)).getLastLoadedUrl());

    // The protocol text may carry either of two privacy titles; the one it contains is used, and
    // the second spelling is the fallback.
    String privacyTitle = ((TextView) login.findViewById(R.id.tv_login_protocol)).getText().toString().contains("《隐私政策》") ? "《隐私政策》" : "《隐私声明》";
    Activity privacy = openLink(login, privacyTitle);
    assertEquals("今托管教师端隐私政策", ((Toolbar) privacy.findViewById(R.id.toolbar)).getTitle().toString());
    assertEquals(TeacherConstants.PRIVICY_POLICY_URL, shadowOf((WebView) privacy.findViewById(R.id.webView_aboutus)).getLastLoadedUrl());
    // The click goes to the toolbar view itself, and the activity is expected to finish in
    // response.
    privacy.findViewById(R.id.toolbar).performClick();
    assertEquals(true, privacy.isFinishing());
  }
}
