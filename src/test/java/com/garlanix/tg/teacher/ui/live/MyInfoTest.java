package com.garlanix.tg.teacher.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.live.activity.MyInfoKActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Editing my profile name from the Mine header. */
public class MyInfoTest extends AppTest {
  @Test
  public void savesTheNewNameAndRefusesAnEmptyOne() {
    loginAs("13800000003");
    Map<String, Object> user = server().store().byId("users", 2003L);
    Object oldName = user.get("name");
    try {
      Activity act = Robolectric.buildActivity(MyInfoKActivity.class).setup().get();
      EditText name = act.findViewById(R.id.ed_teacher_name);
      name.setText("");
      act.findViewById(R.id.tv_right_title).performClick();
      assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
      assertFalse(act.isFinishing());

      name.setText("赵敏t12");
      act.findViewById(R.id.tv_right_title).performClick();
      waitFor("the save", act::isFinishing);
      assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
      assertEquals("赵敏t12", user.get("name"));
    } finally {
      user.put("name", oldName);
    }
  }
}
