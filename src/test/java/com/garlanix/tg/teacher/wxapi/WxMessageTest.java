/*
 * Sends a ShowMessageFromWX request through FromWechat.deliver, as WeChat would, with a deep link
 * in messageExt. It checks that the entry activity starts MainActivity on tab index 2, marked as
 * coming from WeChat, and then finishes.
 */
package com.garlanix.tg.teacher.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import org.junit.Test;

/** A message opened in WeChat hands its link (messageExt) to wxapi.WXEntryActivity, which opens the page it names. */
public class WxMessageTest extends AppTest {
  @Test
  public void messageFromWechatOpensThePointsTab() {
    loginAs("13800000002");
    // Activities started by the login are drained, so the next one read below is the page the
    // entry opened.
    while (shadowOf(app()).getNextStartedActivity() != null) {}
    WXMediaMessage msg = new WXMediaMessage(new WXTextObject("积分商城上新了"));
    // The action is spelt as it stands in the deep link.
    msg.messageExt = "tgteacher://open?action=IntergralMall";
    ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
    req.message = msg;
    req.lang = "zh_CN";
    req.country = "CN";
    Bundle b = new Bundle();
    req.toBundle(b);
    Activity entry = FromWechat.deliver(b);
    Intent page = shadowOf(app()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
    // The deep link must land on tab index 2.
    assertEquals(2, page.getIntExtra("index", -1));
    assertTrue(page.getBooleanExtra("isWechat", false));
    assertTrue(entry.isFinishing());
  }
}
