/*
 * Checks the Alipay channel of PayMoneyNewActivity and the PayResultActivity page. It also holds
 * helpers that the other pay and temp-class tests call. clickItem lays a RecyclerView out and
 * clicks one row. The two find methods search every dialog in Screens.shownDialogs for a shown
 * TextView whose text matches exactly.
 */
package com.garlanix.tg.teacher.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.pay.activity.BasePayMoneyAct;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.ui.pay.activity.PayMoneyNewActivity;
import com.garlanix.tg.teacher.ui.pay.activity.PayResultActivity;
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: the channels come from the server, the Alipay stand-in answers unpaid. */
public class PayMoneyTest extends AppTest {
  @Test
  public void alipayLeavesTheOrderUnpaid() {
    loginAs("13800000002");
    PayMoneyNewActivity act = Robolectric.buildActivity(PayMoneyNewActivity.class,
        BasePayMoneyAct.getIntent(app(), "TG202500001", "1")).setup().get();
    RecyclerView list = act.findViewById(R.id.list_bank_card);
    // At least two rows are enough, since only position 1 is used here.
    waitFor("the channels", () -> list.getAdapter().getItemCount() >= 2);
    assertEquals("¥99.0", ((TextView) act.findViewById(R.id.tv_money_total)).getText().toString());
    int before = server().store().table("payOrders").size();
    // Position 1 is the channel that the payOrders row records as channelId 2.
    clickItem(list, 1);
    act.findViewById(R.id.btn_pay).performClick();
    waitFor("the did-you-pay dialog", () -> find("我已支付") != null);
    find("我已支付").performClick();
    waitFor("the status query after its 2 s delay", () -> {
      // Each poll advances the looper clock 500 ms, so the 2 s delayed query runs after about four
      // polls instead of real waiting.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      return "订单未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    });
    assertFalse(act.isFinishing());
    Map<String, Object> payOrder = server().store().table("payOrders").get(before);
    assertEquals("2", String.valueOf(payOrder.get("channelId")));
    assertEquals(0, ((Number) payOrder.get("payStatus")).intValue());
  }

  @Test
  public void resultPageShowsThePaymentAndGoesHome() {
    // Only the price and type texts are checked on the page, and the home button must lead to
    // MainActivity.
    OrderPayStatus status = new OrderPayStatus("0元", "", "", "TG202500001", 1, 5, "免费订单", 0);
    Activity act = Robolectric.buildActivity(PayResultActivity.class, PayResultActivity.Instance.getIntent(app(), status)).setup().get();
    assertEquals("0元", ((TextView) act.findViewById(R.id.tv_price)).getText().toString());
    assertEquals("免费订单", ((TextView) act.findViewById(R.id.tv_type)).getText().toString());
    act.findViewById(R.id.btn_home).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
  }

  public static void clickItem(RecyclerView rv, int pos) {
    // Unlike PayChannelsTest.lay, this does not idle the looper first. It throws if no view holder
    // exists at pos after layout.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
    rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
  }

  public static View find(String text) {
    // Dialogs are searched in the order shownDialogs returns them, and the first match wins; null
    // means no dialog shows the text.
    for (Dialog d : Screens.shownDialogs()) {
      View v = find(d.getWindow().getDecorView(), text);
      if (v != null) return v;
    }
    return null;
  }

  public static View find(View v, String text) {
    // isShown skips matching views that are hidden or whose window is no longer shown.
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    return null;
  }
}
