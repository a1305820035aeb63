/*
 * Covers sharing and reopening live rooms end to end against the test server: inviting parents
 * from the host page, posting a room as a dynamic from history, opening replays, and routing a
 * push message to the host page. seedRoom writes room rows straight into the server store, while
 * next and lastDialog fetch the screen started or dialog shown by the previous click. find,
 * findList, position and clickItem locate text, lists and rows in view trees. position forces a
 * measure and layout pass first, because findViewHolderForAdapterPosition only sees rows that have
 * been bound.
 */
package com.garlanix.tg.teacher.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.dynamic.activity.StudentLisNewtActivity;
import com.garlanix.tg.teacher.getui.GeTuiIntentService;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.live.activity.InviteStudentNewActivity;
import com.garlanix.tg.teacher.ui.live.activity.LiveHistoryActivity;
import com.garlanix.tg.teacher.ui.live.activity.PublicDynamicActivity;
import com.garlanix.tg.teacher.ui.live.activity.StartLiveActivity;
import com.garlanix.tg.teacher.utils.IntentUtil;
import com.igexin.sdk.message.GTTransmitMessage;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sharing a live room: invite parents over IM, post it as a dynamic; replay and the push route. */
public class LiveShareTest extends AppTest {
  /**
   * Builds a mutable room row and appends it to the store. liveRoomId is 880,000 plus the last
   * four digits of id: for id 16911, 16911 % 10,000 = 6911, giving 886911. liveUrl points at the
   * test server. The row is returned so tests can read or change its fields later.
   */
  static Map<String, Object> seedRoom(long id, long teacherId, String name, long status, String videoUrl) {
    Map<String, Object> room = new LinkedHashMap<>(Map.of("id", id, "liveRoomId", 880_000L + id % 10_000, "liveRoomName", name,
        "liveRoomPassword", "1234", "teacherId", teacherId, "schoolId", 1001L, "status", status, "schoolLiveStatus", status,
        "liveUrl", server().baseUrl() + "/live/" + id, "videoUrl", videoUrl));
    // Created an hour back, 3,600,000 ms before now.
    room.put("createdTime", System.currentTimeMillis() - 3_600_000L);
    room.put("delStatus", 1L);
    server().store().table("liveRooms").add(room);
    return room;
  }

  /**
   * Pops started intents in order and discards those for other screens until one for cls appears;
   * the skipped intents are lost to later calls. Throws once the queue is empty.
   */
  static Intent next(Class<? extends Activity> cls) {
    for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
    throw new AssertionError(cls.getSimpleName() + " not started");
  }

  /**
   * Fails with an index error when no dialog has been shown, so callers check shownDialogs is
   * non-empty first.
   */
  static Dialog lastDialog() {
    List<Dialog> shown = Screens.shownDialogs();
    return shown.get(shown.size() - 1);
  }

  @Test
  public void hostInvitesParentsOverIm() {
    loginAs("13800000002");
    Map<String, Object> room = seedRoom(16911L, 3002L, "t12邀请直播", 4L, "");
    Activity host = Robolectric.buildActivity(StartLiveActivity.class,
        new Intent(app(), StartLiveActivity.class).putExtra(IntentUtil.ARG_PARAM1, ((Number) room.get("liveRoomId")).intValue())).setup().get();
    host.findViewById(R.id.btn_invite).performClick();
    // The share dialog shows asynchronously. The condition also requires the IM entry and that the
    // dialog is still showing, so an earlier, different dialog does not satisfy it.
    waitFor("the share dialog", () -> !Screens.shownDialogs().isEmpty() && lastDialog().findViewById(R.id.ll_im) != null && lastDialog().isShowing());
    lastDialog().findViewById(R.id.ll_im).performClick();

    Activity invite = Robolectric.buildActivity(InviteStudentNewActivity.class, next(InviteStudentNewActivity.class)).setup().get();
    RecyclerView list = findList(invite);
    waitFor("the parents", () -> find(invite.getWindow().getDecorView(), "张小宝家长") != null);
    invite.findViewById(R.id.tv_right_title).performClick();
    // Confirming with no row selected is refused with a toast straight away.
    assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
    clickItem(list, 0);
    invite.findViewById(R.id.tv_right_title).performClick();
    waitFor("the invitation", invite::isFinishing);
    assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
    Map<String, Object> sent = null;
    // Matches invites by room id. The stored value is widened to long first, since a Long from the
    // room never equals an Integer.
    for (Map<String, Object> i : server().store().table("liveInvites")) if (room.get("liveRoomId").equals(((Number) i.get("liveRoomId")).longValue())) sent = i;
    assertEquals("t12邀请直播", sent.get("title"));
    // One selected row yields exactly one invited account.
    assertEquals(1, ((List<?>) sent.get("accounts")).size());
  }

  @Test
  public void historySharesTheRoomAsADynamicToChosenStudents() {
    loginAs("13800000002");
    Map<String, Object> room = seedRoom(16912L, 3002L, "t12动态直播", 4L, "");
    Activity history = Robolectric.buildActivity(LiveHistoryActivity.class).setup().get();
    waitFor("the history", () -> find(history.getWindow().getDecorView(), "t12动态直播") != null);
    RecyclerView rooms = findList(history);
    // position lays the list out first, so the row's view holder exists before it is read.
    int pos = position(rooms, "t12动态直播");
    rooms.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_share).performClick();
    waitFor("the share dialog", () -> !Screens.shownDialogs().isEmpty() && lastDialog().findViewById(R.id.ll_qrcode) != null && lastDialog().isShowing());
    lastDialog().findViewById(R.id.ll_qrcode).performClick();

    PublicDynamicActivity post = Robolectric.buildActivity(PublicDynamicActivity.class, next(PublicDynamicActivity.class)).setup().get();
    assertEquals("t12动态直播", ((TextView) post.findViewById(R.id.tv_title)).getText().toString());
    post.findViewById(R.id.tv_publish).performClick();
    // Publishing is refused while the content is still empty.
    assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
    shadowOf(android.os.Looper.getMainLooper()).idle();
    ((EditText) post.findViewById(R.id.et_content)).setText("今晚直播回看");

    post.findViewById(R.id.ll_school_child).performClick();
    // Pops started-for-result intents until the student picker's; any others started for a result
    // before it are discarded.
    Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
    while (!StudentLisNewtActivity.class.getName().equals(pick.getComponent().getClassName())) pick = shadowOf(post).getNextStartedActivityForResult().intent;
    StudentLisNewtActivity picker = Robolectric.buildActivity(StudentLisNewtActivity.class, pick).setup().get();
    waitFor("the students", () -> find(picker.getWindow().getDecorView(), "张小宝") != null);
    picker.findViewById(R.id.iv_no_choose).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife lets the next click through only after this
    picker.findViewById(R.id.tv_confirm).performClick();
    assertTrue(picker.isFinishing());
    // Robolectric does not return the picker's result by itself. receiveResult feeds the picker's
    // result intent, keyed by the original request intent, to the post screen.
    shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // After the result is handled, the summary shows the count chosen in the picker, four here.
    assertEquals("已选4人", ((TextView) post.findViewById(R.id.tv_child)).getText().toString());
    // Row count before publishing; the new dynamic is expected at exactly this index.
    int before = server().store().table("dynamics").size();
    post.findViewById(R.id.tv_publish).performClick();
    waitFor("the post", post::isFinishing);
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    Map<String, Object> dynamic = server().store().table("dynamics").get(before);
    assertEquals("今晚直播回看", dynamic.get("content"));
    // The dynamic refers to the room's id field, not its liveRoomId.
    assertEquals(room.get("id"), ((Number) dynamic.get("liveRoomId")).longValue());
    assertFalse(((List<?>) dynamic.get("childIds")).isEmpty());
  }

  @Test
  public void historyPlaysTheReplayOfAnEndedRoom() {
    loginAs("13800000002");
    seedRoom(16913L, 3002L, "t12回放直播", 4L, server().baseUrl() + "/files/replay.mp4");
    seedRoom(16914L, 3002L, "t12无回放直播", 4L, "");
    Activity history = Robolectric.buildActivity(LiveHistoryActivity.class).setup().get();
    waitFor("the history", () -> find(history.getWindow().getDecorView(), "t12回放直播") != null);
    RecyclerView rooms = findList(history);
    rooms.findViewHolderForAdapterPosition(position(rooms, "t12无回放直播")).itemView.findViewById(R.id.rl_live_info).performClick();
    // A room with an empty videoUrl answers the tap with this toast rather than opening a player.
    waitFor("the no-replay note", () -> "回放生成中，请稍后再来".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    rooms.findViewHolderForAdapterPosition(position(rooms, "t12回放直播")).itemView.findViewById(R.id.rl_live_info).performClick();
    // A one-slot array lets the lambda record the intent. Intents for other screens are popped and
    // dropped while polling.
    Intent[] play = new Intent[1];
    waitFor("the player", () -> {
      Intent i = shadowOf(app()).getNextStartedActivity();
      if (i != null && LivingKeActivity.class.getName().equals(i.getComponent().getClassName())) play[0] = i;
      return play[0] != null;
    });
  }

  @Test
  public void pushRouteReopensARunningRoom() {
    loginAs("13800000001");
    Map<String, Object> room = seedRoom(16915L, 3001L, "t12推送直播", 2L, "");
    try {
      // Drains earlier starts, so the poll below sees only screens opened because of the push.
      while (shadowOf(app()).getNextStartedActivity() != null) {}
      GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
      // Hands the service a push payload as JSON, with a contentUrl deep link carrying the room's
      // liveRoomId, as if the push SDK had delivered it.
      service.onReceiveMessageData(app(), new GTTransmitMessage("msg-t12", ("{\"buzzType\":31,\"title\":\"直播\",\"contentUrl\":"
          + "\"tgteacher://open?action=schoolCourseLiveRoom&roomId=" + room.get("liveRoomId") + "\"}").getBytes()));
      Intent[] host = new Intent[1];
      waitFor("the host page", () -> {
        Intent i = shadowOf(app()).getNextStartedActivity();
        if (i != null && StartLiveActivity.class.getName().equals(i.getComponent().getClassName())) host[0] = i;
        return host[0] != null;
      });
      // The route passes the room id as an int extra and the seeded password "1234" as a string
      // extra.
      assertEquals(((Number) room.get("liveRoomId")).intValue(), host[0].getIntExtra(IntentUtil.ARG_PARAM1, 0));
      assertEquals("1234", host[0].getStringExtra(IntentUtil.ARG_PARAM2));
    } finally {
      // Sets delStatus to 2, the value the history deletion produces, even when an assertion
      // fails.
      room.put("delStatus", 2L);
    }
  }

  /**
   * Depth-first search that returns the first TextView whose text equals text exactly and is
   * shown, meaning it and every ancestor are visible. Returns null when nothing matches.
   */
  static android.view.View find(android.view.View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    return null;
  }

  /**
   * The same breadth-first search as LiveHistoryTest.findList, returning the shallowest
   * RecyclerView or null.
   */
  static RecyclerView findList(Activity act) {
    java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
    q.add(act.getWindow().getDecorView());
    while (!q.isEmpty()) {
      android.view.View v = q.poll();
      if (v instanceof RecyclerView) return (RecyclerView) v;
      if (v instanceof android.view.ViewGroup)
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
    }
    return null;
  }

  /**
   * Goes through position so the list is measured and laid out first; pos itself is used
   * unchanged.
   */
  static void clickItem(RecyclerView rv, int pos) {
    rv.findViewHolderForAdapterPosition(position(rv, null, pos)).itemView.performClick();
  }

  static int position(RecyclerView rv, String name) {
    return position(rv, name, -1);
  }

  /**
   * Measures 1080 pixels wide and at most 20,000 tall, so the list binds as many rows as fit, then
   * lays it out. With a null name, pos is returned as given; otherwise the first bound row
   * containing name is returned. Rows past that height stay unbound, are not found, and end in the
   * AssertionError.
   */
  static int position(RecyclerView rv, String name, int pos) {
    rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
    if (name == null) return pos;
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      // Positions without a bound row give a null holder and are skipped.
      RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
      if (h != null && find(h.itemView, name) != null) return i;
    }
    throw new AssertionError(name + " not listed");
  }
}
