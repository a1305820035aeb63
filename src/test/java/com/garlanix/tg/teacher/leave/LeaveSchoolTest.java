package com.garlanix.tg.teacher.leave;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Leave-school notices: a parent's notice confirmed by the teacher. */
public class LeaveSchoolTest extends AppTest {
  @Test
  public void parentsNoticeIsConfirmed() {
    loginAs("13800000002");
    LeaveSchoolActivity leave = Robolectric.buildActivity(LeaveSchoolActivity.class, LeaveSchoolActivity.getIntent(app())).setup().get();
    View root = leave.getWindow().getDecorView();
    waitFor("the notice of 陈思", () -> row(root, "陈思") != null);
    row(root, "陈思").findViewById(R.id.tv_confirm).performClick();
    Map<String, Object> notice = server().store().byId("leaveNotices", 17002);
    waitFor("the confirmation", () -> ((Number) notice.get("status")).intValue() == 1);
    assertEquals(3002, ((Number) notice.get("confirmTeacherId")).intValue());
  }

  /** The list row that shows the child's name. */
  private static View row(View v, String child) {
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      TextView name = g.findViewById(R.id.tv_name);
      if (g.findViewById(R.id.tv_confirm) != null && name != null && child.equals(name.getText().toString()) && name.getParent() == g) return g;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = row(g.getChildAt(i), child);
        if (found != null) return found;
      }
    }
    return null;
  }
}
