/*
 * Exercises the live history screen. A past room is seeded straight into the test server's
 * liveRooms table, then removed through the title-button, select, delete and confirm steps. The
 * go-live button is then checked to open the create screen. findList is a breadth-first search for
 * the first RecyclerView in a window.
 */
package com.garlanix.tg.teacher.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.live.activity.CreateLiveActivity;
import com.garlanix.tg.teacher.ui.live.activity.LiveHistoryActivity;
import com.garlanix.tg.teacher.ui.pay.PayMoneyTest;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The live history of a teacher: delete a past room, go live from it. */
public class LiveHistoryTest extends AppTest {
  @Test
  public void deletesAPastRoomAndGoesOnToCreateOne() {
    loginAs("13800000001");
    // Map.of takes at most ten pairs, so createdTime and delStatus are put afterwards. The
    // LinkedHashMap copy keeps the row mutable, so the server can change delStatus in this same
    // object, which the deletion wait below relies on.
    Map<String, Object> room = new LinkedHashMap<>(Map.of("id", 16901L, "liveRoomId", 889901L, "liveRoomName", "t12历史直播", "liveRoomPassword", "9901",
        "teacherId", 3001L, "schoolId", 1001L, "status", 4L, "schoolLiveStatus", 4L, "liveUrl", "", "videoUrl", ""));
    // Dated one day back: 86,400,000 ms before now.
    room.put("createdTime", System.currentTimeMillis() - 86_400_000L);
    room.put("delStatus", 1L);
    server().store().table("liveRooms").add(room);
    Activity act = Robolectric.buildActivity(LiveHistoryActivity.class).setup().get();
    waitFor("the history", () -> PayMoneyTest.find(act.getWindow().getDecorView(), "t12历史直播") != null);

    // Idling after each click runs the posted UI work, so the item views reflect the new state
    // before they are tapped.
    act.findViewById(R.id.tv_right_title).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    RecyclerView list = findList(act);
    PayMoneyTest.clickItem(list, 0);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select_status).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    act.findViewById(R.id.tv_delete).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife lets the next click through only after this
    // The most recently shown dialog is taken as the delete confirmation.
    Dialog confirm = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
    confirm.findViewById(R.id.tv_dialog_ok).performClick();
    // The server changes delStatus from 1 to 2 on the same map seeded above, so polling the local
    // map sees the deletion.
    waitFor("the deletion", () -> ((Number) room.get("delStatus")).longValue() == 2);
    waitFor("its toast", () -> "已删除1条直播记录".equals(ShadowToast.getTextOfLatestToast()));
    shadowOf(android.os.Looper.getMainLooper()).idle();

    // Clicks after the toast's idle so the go-live button acts on the updated list state.
    act.findViewById(R.id.btn_go_live).performClick();
    waitFor("the create page", () -> {
      android.content.Intent next = shadowOf(app()).peekNextStartedActivity();
      return next != null && CreateLiveActivity.class.getName().equals(next.getComponent().getClassName());
    });
  }

  /**
   * Breadth-first from the decor view, so the shallowest RecyclerView is returned; null when the
   * window holds none.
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
}
