package com.garlanix.tg.teacher.leave;

import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.click;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.frame;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Leave-school notices: a parent's notice confirmed by the teacher; children leaving alone handed over together. */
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
    waitFor("the success toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    waitFor("its 确认 gone", () -> frame() && (row(root, "陈思") == null || !row(root, "陈思").findViewById(R.id.tv_confirm).isShown()));
  }

  @Test
  public void childrenLeavingAloneAreHandedOverTogether() {
    loginAs("13800000002");
    LeaveSchoolActivity leave = Robolectric.buildActivity(LeaveSchoolActivity.class, LeaveSchoolActivity.getIntent(app())).setup().get();
    View root = leave.getWindow().getDecorView();
    ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1); // 自行离校
    waitFor("周子涵 to hand over", () -> frame() && row(root, "周子涵") != null && row(root, "周子涵").findViewById(R.id.iv_no_choose).isShown());
    View page = row(root, "周子涵");
    while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
    click(row(root, "周子涵").findViewById(R.id.iv_no_choose));
    click(page.findViewById(R.id.tv_handle_leave));
    waitFor("the hand-over", () -> server().store().table("schoolAttendance").stream()
        .anyMatch(a -> ((Number) a.get("childId")).longValue() == 4005 && ((Number) a.get("attendanceType")).intValue() == 2));
    waitFor("its success toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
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
