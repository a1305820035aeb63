/*
 * Walks the bank-card binding flow from BankSelectActivity into BankCardAddActivity against the
 * test server. The first test picks the second bank, fills the form, requests the bank's SMS code,
 * types the code the server stored and checks the bound card row. The second test leaves the form
 * empty and checks that the missing name is the first thing reported.
 */
package com.garlanix.tg.teacher.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.pay.activity.BankCardAddActivity;
import com.garlanix.tg.teacher.ui.pay.activity.BankSelectActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Choosing a bank, then binding a withdraw card with the bank's SMS code. */
public class BankCardTest extends AppTest {
  @Test
  public void choosesABankAndBindsACard() {
    loginAs("13800000001");
    Activity select = Robolectric.buildActivity(BankSelectActivity.class, BankSelectActivity.getIntent(app(), 1)).setup().get();
    RecyclerView banks = select.findViewById(R.id.list_bank);
    // Waits until both banks from the server are in the adapter. Clicking earlier would find no
    // view holder at position 1.
    waitFor("the banks", () -> banks.getAdapter().getItemCount() == 2);
    // clickItem lays the list out first, because view holders exist only after layout.
    PayMoneyTest.clickItem(banks, 1);
    select.findViewById(R.id.btn_next).performClick();
    // Read without waiting, so the next button is expected to start the add page synchronously.
    Intent toAdd = shadowOf(select).getNextStartedActivity();
    assertEquals(BankCardAddActivity.class.getName(), toAdd.getComponent().getClassName());

    Activity add = Robolectric.buildActivity(BankCardAddActivity.class, toAdd).setup().get();
    ((EditText) add.findViewById(R.id.et_name)).setText("王丽");
    ((EditText) add.findViewById(R.id.et_cert_numb)).setText("110101199001011234");
    ((EditText) add.findViewById(R.id.et_bank_numb)).setText("6228480012345678901");
    ((EditText) add.findViewById(R.id.et_phone)).setText("13800000001");
    add.findViewById(R.id.btn_send).performClick();
    waitFor("the bank's SMS code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText) add.findViewById(R.id.et_verify)).setText(server().lastSmsCode("13800000001"));
    add.findViewById(R.id.btn_add).performClick();
    waitFor("the card to be bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
    // Reads row 0, so the table is expected to hold no other card at this point.
    Map<String, Object> card = server().store().table("bankCards").get(0);
    assertEquals(true, card.get("bound"));
    assertEquals("中国农业银行", card.get("bankName"));
    // accountNoLast keeps the last four digits of the card number: 6228480012345678901 ends in
    // 8901.
    assertEquals("8901", card.get("accountNoLast"));
  }

  @Test
  public void emptyFormIsRefused() {
    loginAs("13800000001");
    Activity select = Robolectric.buildActivity(BankSelectActivity.class, BankSelectActivity.getIntent(app(), 1)).setup().get();
    RecyclerView banks = select.findViewById(R.id.list_bank);
    waitFor("the banks", () -> banks.getAdapter().getItemCount() == 2);
    // No bank is clicked here, and next still starts the add page.
    select.findViewById(R.id.btn_next).performClick();
    Activity add = Robolectric.buildActivity(BankCardAddActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    // Every field is empty, and the name check gives the first toast.
    add.findViewById(R.id.btn_add).performClick();
    assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
  }
}
