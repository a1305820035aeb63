/*
 * Exercises the IM layer after an app login: IM login under the teacher's IM user id, sending a
 * text to a parent, and the conversation list opening a chat or the contact list. chat opens the
 * chat screen, types and sends one text, and checks that the input was cleared. shown returns a
 * visible TextView whose text matches exactly, so assertNull on a banner means the banner is
 * absent or hidden.
 */
package com.garlanix.tg.teacher.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.contact.activity.ContactListActivity;
import com.garlanix.tg.teacher.im.activity.IMChatActivity;
import com.garlanix.tg.teacher.im.activity.MessageActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** IM over the IM stand-in: login with the app session, chat with a parent, the conversation list. */
public class ChatTest extends AppTest {
  @Test
  public void imLoginTakesTheAppSession() {
    loginAs("13800000002");
    waitFor("the IM login", () -> IMManager.getInstance().isLogin());
    // The IM user id comes from the app session of this phone's teacher.
    assertEquals("teacher_2002", IMManager.getInstance().getLoginUserId());
    Activity list = Robolectric.buildActivity(MessageActivity.class, MessageActivity.getIntent(app())).setup().get();
    assertNull(shown(list.getWindow().getDecorView(), "消息服务未登录"));
  }

  @Test
  public void textToAParentShowsInTheChat() {
    login();
    Activity chat = chat("parent_6002", "刘爸爸", "明天记得带画笔");
    View root = chat.getWindow().getDecorView();
    assertNotNull(shown(root, "刘爸爸"));
    assertNotNull(shown(root, "明天记得带画笔"));
    assertNull(shown(root, "暂无消息"));
  }

  @Test
  public void conversationListOpensTheChatAndTheAddressBook() {
    login();
    chat("parent_6003", "陈妈妈", "你好");
    Activity list = Robolectric.buildActivity(MessageActivity.class, MessageActivity.getIntent(app())).setup().get();
    View root = list.getWindow().getDecorView();
    assertNotNull(shown(root, "你好"));
    ((View) shown(root, "陈妈妈").getParent()).performClick();
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(IMChatActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("parent_6003", next.getStringExtra("identify"));
    shadowOf(list).clickMenuItem(R.id.action_contact);
    assertEquals(ContactListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void lostImLoginIsRetriedAndEmptyTextIsNotSent() {
    login();
    // After an IM logout the chat shows the not-logged-in banner. Retry logs in again, and
    // pressing send with an empty input still leaves the empty-history text in place.
    IMManager.getInstance().logout();
    Activity chat = Robolectric.buildActivity(IMChatActivity.class, IMChatActivity.getIntent(app(), "parent_6001", "张妈妈")).setup().get();
    View root = chat.getWindow().getDecorView();
    assertNotNull(shown(root, "消息服务未登录"));
    root.findViewById(R.id.tv_btn_retry_login).performClick();
    waitFor("the banner to go", () -> shown(root, "消息服务未登录") == null);
    shown(root, "发送").performClick();
    assertNotNull(shown(root, "暂无消息"));
  }

  /**
   * Logs into the app and waits until the IM login has followed, since the chat tests need it.
   */
  private static void login() {
    loginAs("13800000002");
    waitFor("the IM login", () -> IMManager.getInstance().isLogin());
  }

  /** The chat screen as the contact card opens it, with one text typed and sent. */
  private static Activity chat(String peer, String name, String text) {
    Activity chat = Robolectric.buildActivity(IMChatActivity.class, IMChatActivity.getIntent(app(), peer, name)).setup().get();
    View root = chat.getWindow().getDecorView();
    EditText input = editor(root);
    input.setText(text);
    shown(root, "发送").performClick();
    // The input is cleared once the text has been sent.
    assertEquals("", input.getText().toString());
    return chat;
  }

  /**
   * Depth-first, returning the first EditText in child order, or null.
   */
  private static EditText editor(View v) {
    if (v instanceof EditText) return (EditText) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        EditText found = editor(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    return null;
  }

  private static TextView shown(View v, String text) {
    // isShown requires the view and all its ancestors to be visible and attached, so hidden copies
    // of the text are skipped.
    if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView found = shown(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    return null;
  }
}
