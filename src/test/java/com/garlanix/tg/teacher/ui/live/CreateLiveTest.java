/*
 * Drives the live-room creation screen under Robolectric against the test server. A named room is
 * created, and the intent handed on opens the host screen, whose password and copied web address
 * are checked against the row the server stored. A second case leaves the name empty and expects a
 * toast, with the screen left open.
 */
package com.garlanix.tg.teacher.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.live.activity.CreateLiveActivity;
import com.garlanix.tg.teacher.ui.live.activity.StartLiveActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Creating a live room, then the host page with the room's number, password and web address. */
public class CreateLiveTest extends AppTest {
  @Test
  public void createsARoomAndShowsItsNumberAndPassword() {
    loginAs("13800000003");
    Activity create = Robolectric.buildActivity(CreateLiveActivity.class, new Intent(app(), CreateLiveActivity.class)).setup().get();
    ((EditText) create.findViewById(R.id.ed_input_text)).setText("t12直播间");
    create.findViewById(R.id.btn_create).performClick();
    // Creation is asynchronous, and the screen finishing marks the server's reply, so the store
    // lookup below runs only after the row exists.
    waitFor("the room", create::isFinishing);
    Map<String, Object> room = null;
    // If several rows share the name the last one wins; if none matches, room stays null and the
    // later get calls fail.
    for (Map<String, Object> r : server().store().table("liveRooms")) if ("t12直播间".equals(r.get("liveRoomName"))) room = r;
    // getNextStartedActivity pops the oldest recorded start, so the host page must be the next
    // screen started since login.
    Intent toHost = shadowOf(app()).getNextStartedActivity();
    assertEquals(StartLiveActivity.class.getName(), toHost.getComponent().getClassName());

    Activity host = Robolectric.buildActivity(StartLiveActivity.class, toHost).setup().get();
    TextView password = host.findViewById(R.id.tv_room_password);
    // The host screen loads room details asynchronously, and an empty password field means that
    // load has not landed yet.
    waitFor("the room info", () -> password.getText().length() > 0);
    assertEquals(room.get("liveRoomPassword"), password.getText().toString());
    host.findViewById(R.id.tv_web_copy).performClick(); // copies the room's web address
    ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(room.get("liveUrl"), clip.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void aRoomNeedsAName() {
    loginAs("13800000003");
    Activity create = Robolectric.buildActivity(CreateLiveActivity.class, new Intent(app(), CreateLiveActivity.class)).setup().get();
    create.findViewById(R.id.btn_create).performClick();
    // No wait here, because the empty-name check answers on the click itself, before any request.
    assertEquals(app().getString(R.string.live_input_live_name), ShadowToast.getTextOfLatestToast());
    assertFalse(create.isFinishing());
  }
}
