/*
 * Drives the address book and contact card screens against the stub server, checking both the
 * screens and the server's tables after each action. Tests that talk to the IM side log in through
 * login(), which waits for the IM login that the app login starts. Results are read from toasts,
 * from the server's contactProfiles and complaints tables, and from shown text found by shown().
 * Waits move the main looper on, through later() or by the conditions polling it, so the network
 * replies and delayed posts get delivered.
 */
package com.garlanix.tg.teacher.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.provider.impl.UserProfileManager;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.contact.activity.ChangeRemarkActivity;
import com.garlanix.tg.teacher.contact.activity.ComplainActivity;
import com.garlanix.tg.teacher.contact.activity.ContactInfoActivity;
import com.garlanix.tg.teacher.contact.activity.ContactListActivity;
import com.garlanix.tg.teacher.im.activity.IMChatActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The address book of students and parents: list, contact card, remark, complaint. */
public class ContactTest extends AppTest {
  @Test
  public void addressBookListsTheStudentsOfMyCourses() {
    loginAs("13800000002");
    Activity list = Robolectric.buildActivity(ContactListActivity.class, new Intent(app(), ContactListActivity.class)).setup().get();
    // later() leads the condition so the list gets layout passes between checks; without it the
    // name may never be attached.
    waitFor("刘一鸣 in the list", () -> later() && shown(list.getWindow().getDecorView(), "刘一鸣") != null);
    assertNotNull(shown(list.getWindow().getDecorView(), "陈思"));
  }

  @Test
  public void contactCardBlocksAndStartsAChat() {
    login();
    Activity card = Robolectric.buildActivity(ContactInfoActivity.class, ContactInfoActivity.getIntent(app(), "parent_6002")).setup().get();
    View root = card.getWindow().getDecorView();
    waitFor("the card of 刘爸爸", () -> shown(root, "刘爸爸") != null);
    // The block switch is checked on the server: the profile row's hidden field becomes 1.
    root.findViewById(com.garlanix.tg.im.R.id.switch_button).performClick();
    waitFor("the block", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, ((Number) profile(6002).get("hidden")).intValue());
    root.findViewById(com.garlanix.tg.im.R.id.rl_send_message).performClick();
    // Sending a message starts the chat screen directly, with the contact's IM id under
    // "identify".
    Intent chat = shadowOf(card).getNextStartedActivity();
    assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals("parent_6002", chat.getStringExtra("identify"));
  }

  @Test
  public void remarkIsSaved() {
    login();
    Activity remark = Robolectric.buildActivity(ChangeRemarkActivity.class,
        ChangeRemarkActivity.getIntent(app(), IMManager.getInstance().getLoginUserId(), "parent_6003", "")).setup().get();
    View root = remark.getWindow().getDecorView();
    ((EditText) root.findViewById(com.garlanix.tg.im.R.id.et_remark)).setText("陈思妈妈");
    root.findViewById(com.garlanix.tg.im.R.id.page_title_right_text).performClick();
    waitFor("the remark on the server", () -> "陈思妈妈".equals(profile(6003).get("remark")));
    waitFor("the screen to close", remark::isFinishing);
    assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());
    // The saved remark is also in the local profile cache, which the card built next reads.
    assertEquals("陈思妈妈", UserProfileManager.getInstance().getProfile("parent_6003").getRemark());
    Activity card = Robolectric.buildActivity(ContactInfoActivity.class, ContactInfoActivity.getIntent(app(), "parent_6003")).setup().get();
    waitFor("the remark on the card", () -> shown(card.getWindow().getDecorView(), "陈思妈妈") != null);
  }

  @Test
  public void complaintIsFiled() {
    login();
    int before = server().store().table("complaints").size();
    Activity complain = Robolectric.buildActivity(ComplainActivity.class,
        ComplainActivity.getIntent(app(), IMManager.getInstance().getLoginUserId(), "parent_6004")).setup().get();
    View root = complain.getWindow().getDecorView();
    RecyclerView reasons = root.findViewById(com.garlanix.tg.im.R.id.complain_list);
    // The list is measured and laid out by hand so its rows exist as children; getChildAt(2) is
    // then the third complaint reason.
    reasons.measure(0, 0);
    reasons.layout(0, 0, 720, 1000);
    reasons.getChildAt(2).findViewById(com.garlanix.tg.im.R.id.rl_complain).performClick();
    root.findViewById(com.garlanix.tg.im.R.id.tv_complain_confirm).performClick();
    waitFor("the complaint", () -> server().store().table("complaints").size() == before + 1);
    // The new complaint is appended, so it sits at the index equal to the old size.
    Map<String, Object> filed = server().store().table("complaints").get(before);
    assertEquals("parent_6004", filed.get("beComplainImUserId"));
    assertEquals("发布垃圾广告信息", filed.get("complaintType"));
    waitFor("the screen to close", complain::isFinishing);
    assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void emptyRemarkAndUnknownContactAreRefused() {
    login();
    Activity remark = Robolectric.buildActivity(ChangeRemarkActivity.class,
        ChangeRemarkActivity.getIntent(app(), IMManager.getInstance().getLoginUserId(), "parent_6005", "")).setup().get();
    // Saving an empty remark is refused on the spot with a toast, with no server call to wait for.
    remark.getWindow().getDecorView().findViewById(com.garlanix.tg.im.R.id.page_title_right_text).performClick();
    assertEquals("备注名不能为空", ShadowToast.getTextOfLatestToast());
    // An unknown contact id gets a refusal from the server, shown as a toast.
    Robolectric.buildActivity(ContactInfoActivity.class, ContactInfoActivity.getIntent(app(), "parent_9999")).setup();
    waitFor("the server's refusal", () -> "联系人不存在".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void complainOnAContactThatDidNotLoadDoesNotCrash() {
    login();
    Activity card = Robolectric.buildActivity(ContactInfoActivity.class, ContactInfoActivity.getIntent(app(), "parent_9999")).setup().get();
    waitFor("the server's refusal", () -> "联系人不存在".equals(ShadowToast.getTextOfLatestToast()));
    // Tapping complain on a card whose contact never loaded must leave the card open.
    card.getWindow().getDecorView().findViewById(com.garlanix.tg.im.R.id.rl_complain).performClick();
    assertFalse(card.isFinishing());
  }

  /** Logged in as 李强, with the IM login that the app's login starts. */
  private static void login() {
    loginAs("13800000002");
    // Contact actions go through the IM login, so the test does not start until it has finished.
    waitFor("the IM login", () -> IMManager.getInstance().isLogin());
  }

  /** Moves the main looper's clock on, so delayed posts and layout passes run while waiting. */
  private static boolean later() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    return true;
  }

  private static Map<String, Object> profile(long parentId) {
    for (Map<String, Object> p : server().store().table("contactProfiles"))
      if (((Number) p.get("fromUserId")).longValue() == 2002 && ((Number) p.get("toUserId")).longValue() == parentId) return p;
    return java.util.Collections.emptyMap();
  }

  /** A shown TextView with exactly this text. */
  static TextView shown(View v, String text) {
    // The text must match exactly and the view must be shown, so hidden or partly matching labels
    // do not count.
    if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView found = shown(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    return null;
  }
}
