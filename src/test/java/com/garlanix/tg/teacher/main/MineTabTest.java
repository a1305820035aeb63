/*
 * Exercises the Mine tab as MainActivity hosts it after login, by opening tab index 4 for a phone
 * number and driving the fragment's views through helpers shared from HomeTabTest. Tests that need
 * a particular account state edit the test server's live users table directly and put the old
 * value back in finally, so later tests see the seeded data. WeChat answers are injected through
 * FromWechat. Flutter pages are checked by the "route" extra of the started TGFlutterActivity
 * intent, with drainStarted run first so started() finds the start that the click caused.
 */
package com.garlanix.tg.teacher.main;

import static com.garlanix.tg.teacher.main.HomeTabTest.awaitDialog;
import static com.garlanix.tg.teacher.main.HomeTabTest.click;
import static com.garlanix.tg.teacher.main.HomeTabTest.drainStarted;
import static com.garlanix.tg.teacher.main.HomeTabTest.find;
import static com.garlanix.tg.teacher.main.HomeTabTest.fragment;
import static com.garlanix.tg.teacher.main.HomeTabTest.num;
import static com.garlanix.tg.teacher.main.HomeTabTest.onTab;
import static com.garlanix.tg.teacher.main.HomeTabTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.main.fragment.MineFragment;
import com.garlanix.tg.teacher.ui.wallet.dialog.PersionalInfoProtectDialog;
import com.garlanix.tg.teacher.wxapi.FromWechat;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab (MineFragment) as MainActivity hosts it after login: ID-card prompt, wallet and payment entries, WeChat binding, closing the account. */
public class MineTabTest extends AppTest {
  /**
   * Returns the live row, not a copy, so put on it changes what the server sees. Ids are compared
   * through num so any numeric type matches, and get() throws if no row has the id.
   */
  private static Map<String, Object> user(long id) {
    return server().store().table("users").stream().filter(u -> num(u.get("id")) == id).findFirst().get();
  }

  private static View mineView(String phone) {
    // onTab logs in with the phone and selects tab 4. requireView throws if MineFragment has no
    // view yet.
    return fragment(onTab(phone, 4), MineFragment.class).requireView();
  }

  private static void awaitToast(String text) {
    // Only the latest toast is compared, so a toast shown after the expected one makes this wait
    // time out.
    waitFor("the toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** WeChat hands its auth result to the app's WXEntryActivity through the SDK's message channel. */
  private static void wechatReplies(String code) {
    // The code decides the outcome seen in the tests: "wxcode:wx-openid-t8b" ends with openid
    // "wx-openid-t8b" stored, and "expired-code" ends in the failure toast.
    FromWechat.auth(code, null);
  }

  @Test
  public void idCardPromptChecksTheNumberAndStoresIt() {
    Map<String, Object> zhao = user(2003);
    Object before = zhao.get("idCardNo");
    // An empty number makes the tab open the ID-card prompt. The old value is restored in finally.
    zhao.put("idCardNo", "");
    try {
      mineView("13800000003");
      Dialog prompt = awaitDialog("请完善身份证号，以便结算课时费");
      EditText field = prompt.findViewById(R.id.et_teacher_identity);
      click(prompt.findViewById(R.id.tv_confirm));
      // Read at once, not awaited, so the empty-field check shows its toast synchronously on the
      // click.
      assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
      field.setText("3301021995");
      click(prompt.findViewById(R.id.tv_confirm));
      // A ten-digit number is rejected by a toast that may come later, hence awaitToast; the
      // prompt stays open.
      awaitToast("身份证号格式不正确");
      assertTrue(prompt.isShowing());
      // An 18-character number with a lower-case final x is accepted and stored upper-cased, as
      // the assertion below checks.
      field.setText("33010219950505123x");
      click(prompt.findViewById(R.id.tv_confirm));
      waitFor("the prompt to close", () -> !prompt.isShowing());
      assertEquals("33010219950505123X", zhao.get("idCardNo"));
    } finally {
      zhao.put("idCardNo", before);
    }
  }

  @Test
  public void versionLineShowsTheAppsVersion() {
    View mine = mineView("13800000002");
    assertEquals("当前版本号 V2.67.3", ((TextView) mine.findViewById(R.id.tv_version_name)).getText().toString());
  }

  @Test
  public void ownAccountOffersTheTrialAndHidesTheTrialBar() {
    View mine = mineView("13800000002");
    // On this account the trial entry shows and the trial bar stays hidden.
    assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_into_experience).getVisibility());
    assertEquals(View.GONE, mine.findViewById(R.id.mLlExperience).getVisibility());
  }

  @Test
  public void walletEntryShowsThePrivacyNoticeThenOpensANewPersonalWallet() {
    View mine = mineView("13800000002");
    // Clears earlier starts so started() below returns the wallet page.
    drainStarted();
    try {
      click(mine.findViewById(R.id.ll_wallet));
      // The notice is shown asynchronously, so the shown dialogs are polled until one is a
      // PersionalInfoProtectDialog.
      waitFor("the privacy notice", () -> Screens.shownDialogs().stream().anyMatch(d -> d instanceof PersionalInfoProtectDialog));
      Dialog notice = Screens.shownDialogs().stream().filter(d -> d instanceof PersionalInfoProtectDialog).findFirst().get();
      click(notice.findViewById(R.id.tv_dialog_positive));
      assertEquals("/openWallet?accountType=1", started(TGFlutterActivity.class).getStringExtra("route"));
    } finally {
      // The flag lives on MineFragment's companion and outlives the fragment, so it is reset for
      // later tests.
      MineFragment.Companion.setClickOpenWalletPage(false);
    }
  }

  @Test
  public void balanceSignUpRefundAndOrderEntriesOpenTheirPages() {
    View mine = mineView("13800000002");
    // The balance entry only becomes visible after the tab has loaded, so the clicks wait for it.
    waitFor("the last-term balance entry", () -> mine.findViewById(R.id.ll_balance).getVisibility() == View.VISIBLE);
    // entries[i] and routes[i] are paired by index, for example ll_refund with
    // "/replaceSignupRefund".
    int[] entries = {R.id.ll_balance, R.id.ll_baoming, R.id.ll_refund, R.id.ll_my_booking};
    String[] routes = {"/lastTermChildBalance", "/signOrPayPayment", "/replaceSignupRefund", "/orderList"};
    for (int i = 0; i < entries.length; i++) {
      // Drained on each pass so each assertion sees only that click's start.
      drainStarted();
      click(mine.findViewById(entries[i]));
      assertEquals(routes[i], started(TGFlutterActivity.class).getStringExtra("route"));
    }
  }

  @Test
  public void bindingWechatStoresItOnTheServer() {
    Map<String, Object> zhao = user(2003);
    Object before = zhao.get("openid");
    // With no openid stored, the WeChat entry is shown.
    zhao.put("openid", null);
    try {
      FromWechat.install();
      View entry = mineView("13800000003").findViewById(R.id.ll_wechat_status);
      waitFor("the WeChat entry", () -> entry.getVisibility() == View.VISIBLE);
      click(entry);
      // The auth request sent for the app id asks for the snsapi_userinfo scope.
      assertEquals("snsapi_userinfo", FromWechat.authRequest("YOUR_WEIXIN_APP_ID").scope);
      wechatReplies("wxcode:wx-openid-t8b");
      awaitToast("绑定成功");
      assertEquals("wx-openid-t8b", zhao.get("openid"));
      // After binding succeeds the entry hides itself.
      assertEquals(View.GONE, entry.getVisibility());
    } finally {
      zhao.put("openid", before);
    }
  }

  @Test
  public void refusedWechatAuthorisationLeavesTheAccountUnbound() {
    Map<String, Object> zhao = user(2003);
    Object before = zhao.get("openid");
    zhao.put("openid", null);
    try {
      View entry = mineView("13800000003").findViewById(R.id.ll_wechat_status);
      waitFor("the WeChat entry", () -> entry.getVisibility() == View.VISIBLE);
      click(entry);
      wechatReplies("expired-code");
      awaitToast("绑定失败,请重试");
      assertNull(zhao.get("openid"));
      // A failed binding leaves the entry visible for another try.
      assertEquals(View.VISIBLE, entry.getVisibility());
    } finally {
      zhao.put("openid", before);
    }
  }

  @Test
  public void wechatOfAnotherPhoneIsMovedAfterConfirming() {
    Map<String, Object> zhao = user(2003), li = user(2002);
    Object zhaoBefore = zhao.get("openid"), liBefore = li.get("openid");
    zhao.put("openid", null);
    // User 2002 already holds the openid the reply will carry, which makes the app ask before
    // moving it.
    li.put("openid", "wx-openid-t8b-li");
    try {
      View entry = mineView("13800000003").findViewById(R.id.ll_wechat_status);
      waitFor("the WeChat entry", () -> entry.getVisibility() == View.VISIBLE);
      click(entry);
      wechatReplies("wxcode:wx-openid-t8b-li");
      Dialog ask = awaitDialog("该微信已绑定手机号138****0002，是否解除并绑定当前账号？");
      // The button is found by its text inside the dialog's decor view.
      click(find(ask.getWindow().getDecorView(), "解除并绑定"));
      awaitToast("换绑成功");
      assertEquals("wx-openid-t8b-li", zhao.get("openid"));
      // Moving the binding clears it from the other account.
      assertNull(li.get("openid"));
    } finally {
      zhao.put("openid", zhaoBefore);
      li.put("openid", liBefore);
    }
  }

  @Test
  public void closeAccountPointsToSupportAndChangesNothing() {
    View mine = mineView("13800000002");
    drainStarted();
    // Tapping close-account only shows a dialog pointing to support.
    click(mine.findViewById(R.id.tv_close_account));
    Dialog dialog = awaitDialog("您可从首页-反馈功能中联系客服注销");
    assertTrue(find(dialog.getWindow().getDecorView(), "注销账号") != null);
    click(find(dialog.getWindow().getDecorView(), "确定"));
    assertFalse(dialog.isShowing());
    // Nothing is started and user 2002's session survives, so confirming changes nothing.
    assertNull(shadowOf(app()).getNextStartedActivity());
    assertTrue(server().store().sessions.values().stream().anyMatch(s -> s.userId == 2002));
  }
}
