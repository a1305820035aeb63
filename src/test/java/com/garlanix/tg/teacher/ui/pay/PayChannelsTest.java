/*
 * Opens PayMoneyNewActivity for an order and drives each payment channel against the test server,
 * checking toasts, dialogs and the payOrders rows that paying creates. payPage logs in and waits
 * for the four channel rows. lay idles the main looper and lays a RecyclerView out so its view
 * holders exist. editText finds the first EditText in a view tree. Tests that pay record the
 * payOrders size before the click, read the new row at that index and check that payStatus stays
 * 0.
 */
package com.garlanix.tg.teacher.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.pay.activity.BasePayMoneyAct;
import com.garlanix.tg.teacher.ui.pay.activity.PayMoneyNewActivity;
import com.garlanix.tg.teacher.wxapi.FromWechat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Paying by a bound bank card with the bank's SMS code, by WeChat and by the ABC bank app; every order stays unpaid. */
public class PayChannelsTest extends AppTest {
  private static PayMoneyNewActivity payPage() {
    loginAs("13800000002");
    PayMoneyNewActivity act = Robolectric.buildActivity(PayMoneyNewActivity.class,
        BasePayMoneyAct.getIntent(app(), "TG202500001", "1")).setup().get();
    RecyclerView list = act.findViewById(R.id.list_bank_card);
    // Four rows are expected. The tests use position 2 as the bank-app channel and position 3 as
    // the row that holds the bound cards.
    waitFor("the channels", () -> list.getAdapter().getItemCount() == 4);
    return act;
  }

  private static void toastSays(String text) {
    waitFor("the toast " + text, () -> {
      // Each poll advances the main looper clock by 500 ms, so delayed posts run without real
      // waiting.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    });
  }

  @Test
  public void bankCardPaymentAsksForTheSmsCodeAndStaysUnpaid() {
    // Map.of is copied into a LinkedHashMap so the row can be changed. The card is bound and
    // belongs to user 2002. finally removes this same map object from the table.
    Map<String, Object> card = new LinkedHashMap<>(Map.of("id", 26001L, "userId", 2002L, "bankName", "中国农业银行", "bankCode", "ABC",
        "bankType", 1L, "accountNoLast", "5678", "accountPhone", "13800000002", "accountName", "李强", "bound", true));
    server().store().table("bankCards").add(card);
    try {
      PayMoneyNewActivity act = payPage();
      RecyclerView list = act.findViewById(R.id.list_bank_card);
      lay(list);
      // Position 3 holds a nested card list. lay is called on both lists because
      // findViewHolderForAdapterPosition returns null before layout.
      RecyclerView cards = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.list_bank_card);
      assertEquals(1, cards.getAdapter().getItemCount());
      lay(cards);
      assertEquals("中国农业银行(5678)", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
      cards.getChildAt(0).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      int before = server().store().table("payOrders").size();
      act.findViewById(R.id.btn_pay).performClick();
      // Waits until the most recently shown dialog is an AlertDialog, which is the SMS prompt.
      waitFor("the SMS dialog", () -> !Screens.shownDialogs().isEmpty() && Screens.shownDialogs().get(Screens.shownDialogs().size() - 1) instanceof AlertDialog);
      AlertDialog sms = (AlertDialog) Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
      EditText code = editText(sms.getWindow().getDecorView());
      // The hint names the last four digits of the card's phone, 13800000002.
      assertEquals("请输入尾号0002手机收到的验证码", code.getHint().toString());
      sms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // With the field empty, the positive button only shows a toast and leaves the dialog open,
      // so it can be clicked again.
      assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
      code.setText("000000".equals(server().lastSmsCode("13800000002")) ? "111111" : "000000");
      sms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      toastSays("验证码错误");
      code.setText(server().lastSmsCode("13800000002"));
      sms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Even the right code ends with the channel reporting failure, so the order stays unpaid and
      // the page stays open.
      toastSays("支付未完成：支付通道暂未开通");
      assertFalse(act.isFinishing());
      Map<String, Object> payOrder = server().store().table("payOrders").get(before);
      // The new row sits at index before, the table size taken just before pay was clicked.
      assertEquals("26001", String.valueOf(payOrder.get("bankCardId")));
      assertEquals(0, ((Number) payOrder.get("payStatus")).intValue());
    } finally {
      server().store().table("bankCards").remove(card);
    }
  }

  @Test
  public void wechatWithoutTheClientLeavesTheOrderUnpaid() {
    PayMoneyNewActivity act = payPage();
    act.findViewById(R.id.btn_pay).performClick(); // WeChat is the first, preselected channel
    // With no WeChat client present, paying shows this toast and then the did-you-pay dialog.
    toastSays("未安装微信或者微信版本过低");
    waitFor("the did-you-pay dialog", () -> PayMoneyTest.find("我已支付") != null);
    // Clicking the paid button makes the app query the order, and the query reports it unpaid.
    PayMoneyTest.find("我已支付").performClick();
    toastSays("订单未支付");
    assertFalse(act.isFinishing());
  }

  @Test
  public void miniProgramReplyReturnsToThePayingPage() {
    loginAs("13800000002");
    // Keeps the controller rather than only the activity, so newIntent can later deliver the reply
    // to this same instance.
    ActivityController<PayMoneyNewActivity> page = Robolectric.buildActivity(PayMoneyNewActivity.class,
        BasePayMoneyAct.getIntent(app(), "TG202500001", "1")).setup();
    RecyclerView list = page.get().findViewById(R.id.list_bank_card);
    waitFor("the channels", () -> list.getAdapter().getItemCount() == 4);
    page.get().findViewById(R.id.btn_pay).performClick();
    toastSays("未安装微信或者微信版本过低");
    // Builds a mini-program reply with extMsg "false". toBundle writes it in the SDK's bundle form
    // for FromWechat.deliver.
    WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
    resp.extMsg = "false";
    Bundle b = new Bundle();
    resp.toBundle(b);
    FromWechat.deliver(b);
    // Delivering the reply starts an activity from the application, so the intent is read from the
    // application's shadow.
    Intent back = shadowOf(app()).getNextStartedActivity();
    // The target is singleTask, so a real launch would reuse the paying page; newIntent below
    // hands the intent to that existing instance.
    assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().resolveActivity(back, 0).activityInfo.launchMode);
    // Clears earlier toasts, so the check below matches only a toast shown after the reply.
    ShadowToast.reset();
    page.newIntent(back); // single task: the paying page gets the reply
    toastSays("订单未支付");
  }

  @Test
  public void abcBankAppIsNotInstalled() {
    PayMoneyNewActivity act = payPage();
    RecyclerView list = act.findViewById(R.id.list_bank_card);
    // Selects position 2, then lays the list out again before reading that row's label.
    PayMoneyTest.clickItem(list, 2);
    lay(list);
    assertEquals("农行掌银支付", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());
    int before = server().store().table("payOrders").size();
    act.findViewById(R.id.btn_pay).performClick();
    toastSays("未安装APP或者APP版本过低");
    List<Map<String, Object>> payOrders = server().store().table("payOrders");
    // The new row records channel id 4 for the bank-app channel.
    assertEquals("4", String.valueOf(payOrders.get(before).get("channelId")));
    assertEquals(0, ((Number) payOrders.get(before).get("payStatus")).intValue());
  }

  static void lay(RecyclerView rv) {
    // Idles first so pending adapter updates run. It then measures at exactly 1080 px wide and at
    // most 4000 px tall, and lays out at the measured size.
    shadowOf(Looper.getMainLooper()).idle();
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
  }

  static EditText editText(View v) {
    // Depth-first, in child order: returns the first EditText found, or null if the tree holds
    // none.
    if (v instanceof EditText) return (EditText) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        EditText e = editText(((ViewGroup) v).getChildAt(i));
        if (e != null) return e;
      }
    return null;
  }
}
