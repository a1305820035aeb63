/*
 * Checks the profile screen against the test server: saving a new name, refusing an empty one, and
 * binding a WeChat account through the code sent back on authorisation. Both tests change user row
 * 2003 in place and put the old field value back in finally, so later tests see the seeded data.
 */
package com.garlanix.tg.teacher.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.live.activity.MyInfoKActivity;
import com.garlanix.tg.teacher.wxapi.FromWechat;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Editing my profile name from the Mine header; binding WeChat from the profile. */
public class MyInfoTest extends AppTest {
  @Test
  public void savesTheNewNameAndRefusesAnEmptyOne() {
    loginAs("13800000003");
    // byId gives the stored row itself, so the server's update shows through this map and the
    // restore in finally writes straight back.
    Map<String, Object> user = server().store().byId("users", 2003L);
    Object oldName = user.get("name");
    try {
      Activity act = Robolectric.buildActivity(MyInfoKActivity.class).setup().get();
      EditText name = act.findViewById(R.id.ed_teacher_name);
      name.setText("");
      act.findViewById(R.id.tv_right_title).performClick();
      assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
      // An empty name is refused without closing the screen.
      assertFalse(act.isFinishing());

      name.setText("赵敏t12");
      act.findViewById(R.id.tv_right_title).performClick();
      // The save is asynchronous, and the screen finishing marks the server's reply.
      waitFor("the save", act::isFinishing);
      assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
      assertEquals("赵敏t12", user.get("name"));
    } finally {
      user.put("name", oldName);
    }
  }

  @Test
  public void bindsWechatWithTheCodeWechatSendsBack() {
    loginAs("13800000003");
    Map<String, Object> user = server().store().byId("users", 2003L);
    Object openid = user.get("openid");
    try {
      Activity act = Robolectric.buildActivity(MyInfoKActivity.class).setup().get();
      TextView status = act.findViewById(R.id.tv_weixin_bind_status);
      // The status text arrives asynchronously; 去授权 is expected for an unbound user.
      waitFor("the binding status", () -> "去授权".equals(status.getText().toString()));
      act.findViewById(R.id.ll_weixin_empower).performClick();
      // With no WeChat package installed, the tap ends in this toast instead of an authorisation
      // request.
      assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());

      PackageInfo wechat = new PackageInfo();
      wechat.packageName = "com.tencent.mm";
      // Registering the package in the shadow package manager makes the installed-app check pass
      // on the next tap.
      shadowOf(app().getPackageManager()).installPackage(wechat);
      shadowOf(android.os.Looper.getMainLooper()).idle();
      act.findViewById(R.id.ll_weixin_empower).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      // WeChat answers the authorisation through the app's WXEntryActivity, as on the device
      FromWechat.auth("wxcode:wx-openid-t12zhaomin", "bind");
      waitFor("the binding", () -> "已绑定".equals(status.getText().toString()));
      assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
      // The stored openid equals the code without its wxcode: prefix.
      assertEquals("wx-openid-t12zhaomin", user.get("openid"));

      // a second tap asks before changing the binding
      act.findViewById(R.id.ll_weixin_empower).performClick();
      // Idling lets the confirmation dialog be shown before the dialog list is read.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      java.util.List<Dialog> shown = Screens.shownDialogs();
      assertFalse("no dialog shown", shown.isEmpty());
      assertEquals("是否需要更换授权的微信？",
          ((TextView) shown.get(shown.size() - 1).findViewById(R.id.tv_title)).getText().toString());
    } finally {
      user.put("openid", openid);
    }
  }
}
