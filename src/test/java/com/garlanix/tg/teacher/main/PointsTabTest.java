/*
 * Checks the points tab, tab index 2 of MainActivity, and the point tasks awarded after login,
 * with views reached through MainShellTest helpers and balances read from the test server's live
 * points table.
 */
package com.garlanix.tg.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.main.fragment.IntegralSystemFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The points tab (积分商城, index 2) and the point tasks MainActivity posts after login. */
public class PointsTabTest extends AppTest {
  @Test
  public void pointsTabShowsTheBalanceAndTheProducts() {
    MainActivity main = MainShellTest.onTab("13800000001", 2, "定制保温杯"); // 王丽: both point tasks done, 300 left
    // The tab's fragment is found by type among MainActivity's fragments.
    View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IntegralSystemFragment).findFirst().get().requireView();
    assertEquals("300", ((TextView) tab.findViewById(R.id.tv_money)).getText().toString());
    assertNotNull(MainShellTest.find(tab, "教学笔记本"));
    // The empty-state text stays hidden because products are listed.
    assertEquals(View.GONE, tab.findViewById(R.id.tv_null).getVisibility());
  }

  @Test
  public void firstLoginAndNotificationSettingTasksEarnPoints() {
    loginAs("13800000003"); // 赵敏: neither task done yet
    // The live points row of user 2003, read before MainActivity starts so the awards land after
    // the snapshot.
    Map<String, Object> points = server().store().table("points").stream().filter(p -> ((Number) p.get("userId")).longValue() == 2003).findFirst().get();
    long before = ((Number) points.get("totalPointNum")).longValue();
    MainActivity main = MainShellTest.startMain();
    TextView badge = ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).getCustomView().findViewById(R.id.tv_msg_count);
    // The badge counts finished tasks, so "2" means both were reported.
    waitFor("both tasks counted on the points tab", () -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
    // Each task's toast gives 10 points, so two tasks add 10 + 10 = 20.
    assertEquals(before + 20, ((Number) points.get("totalPointNum")).longValue());
    assertTrue(ShadowToast.showedToast("完成首次登录积分任务，获得10积分"));
    assertTrue(ShadowToast.showedToast("完成首次设置积分任务，获得10积分"));
  }
}
