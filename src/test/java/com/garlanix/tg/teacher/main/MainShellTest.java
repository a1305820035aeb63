/*
 * Tests MainActivity started after login. The tests cover the five tab titles, a trial account's
 * three tabs, workbench tiles and products, the home, notice and mine tabs, version recording, the
 * update offer, the scan shortcut, the workbench guide and ad banner, and the region check after
 * an address is picked. startMain builds the activity and waits for tabs. onTab also switches the
 * pager and waits for a given text. started and drainStarted work through the queue of started
 * intents. Tests that change server settings or store tables put them back in finally.
 */
package com.garlanix.tg.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.main.fragment.TaskFragment;
import com.garlanix.tg.teacher.main.fragment.WorkbenchFragment;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.TempClassesManagerActivity;
import com.garlanix.tg.teacher.ui.todayQuality.activity.ScanCodeActivity;
import com.garlanix.tg.teacher.update.activity.VersionUpdateActivity2;
import com.garlanix.tg.teacher.utils.FakeDB;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.google.android.material.tabs.TabLayout;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import java.util.HashMap;
import java.util.Map;
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.main.viewmodel.MineVm;
import com.garlanix.tg.teacher.model.LoginResponse;
import android.widget.ImageView;
import com.blankj.utilcode.util.SPUtils;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.youth.banner.Banner;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** MainActivity after login, started as SplashActivity / LoginByPhoneActivity start it: its tabs, the update check, the workbench guide and banner, the region check. */
public class MainShellTest extends AppTest {
  static MainActivity startMain() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app())).setup().get();
    waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount() > 0);
    return main;
  }

  static MainActivity onTab(String phone, int tab, String shown) {
    loginAs(phone);
    MainActivity main = startMain();
    ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
    // Waits for the given text rather than just the tab, since page content arrives from the
    // server after the switch.
    waitFor("\"" + shown + "\" on tab " + tab, () -> find(main.getWindow().getDecorView(), shown) != null);
    return main;
  }

  static TextView find(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = find(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    return null;
  }

  /**
   * Same climb to a clickable ancestor as HomeTabTest's click, but without idling the main looper
   * afterwards.
   */
  static void click(View v) {
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
  }

  /** The next started activity of the given class (others started on the way are skipped). */
  static Intent started(Class<? extends Activity> cls) {
    // Non-matching intents are discarded on the way, and reaching the end of the queue fails the
    // test.
    for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
    throw new AssertionError(cls.getSimpleName() + " not started");
  }

  static void drainStarted() {
    while (shadowOf(app()).getNextStartedActivity() != null) {}
  }

  @Test
  public void afterLoginFiveTabsAndThreeInExperienceMode() {
    loginAs("13800000002");
    MainActivity main = startMain();
    TabLayout tabs = main.findViewById(R.id.tab_layout);
    assertEquals(5, tabs.getTabCount());
    assertFalse(main.findViewById(R.id.tv_exchange).isShown()); // the demo-mode switch is for trial accounts only
    String[] titles = {"首页", "工作台", "积分商城", "通知", "我的"};
    for (int i = 0; i < 5; i++) {
      TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
      assertEquals(titles[i], title.getText().toString());
      // A height above zero shows each custom tab view was laid out, not merely created.
      assertTrue(title.getHeight() > 0);
    }
    // Loads a trial account's login data for id 1003 and saves it as the current login with
    // experience mode on, so the second MainActivity is built under that account. Only the
    // experience flag is reset in finally.
    ComponentResponseBean<LoginResponse> trial = await(new MineVm(app()).getTeacherExperience(1003L));
    MySpUtils.setExchangeTime(System.currentTimeMillis());
    MySpUtils.setExperience(true);
    MySpUtils.saveLoginInfo(trial.getResult());
    try {
      assertEquals(3, ((TabLayout) startMain().findViewById(R.id.tab_layout)).getTabCount());
    } finally {
      MySpUtils.setExperience(false);
    }
  }

  @Test
  public void teacherSkillProductsOnTheWorkbenchOpenTheirLessons() {
    MainActivity main = onTab("13800000002", 1, "教师硬实力·美术");
    // The product card is the title's parent, and its photo view is the part tapped.
    View card = (View) find(main.findViewById(R.id.rv_jsz), "教师硬实力·美术").getParent();
    assertTrue(card.getHeight() > 0);
    drainStarted();
    card.findViewById(R.id.cv_photo).performClick();
    assertEquals("/prepareLessons?qualityProductId=1", started(TGFlutterActivity.class).getStringExtra("route"));
  }

  @Test
  public void homeTabShowsTheSupervisorsToDosFromTheServer() {
    // Map.of gives an unmodifiable map, so it is copied into a HashMap before being stored. The
    // row is for teacher 3003 at school 1001 with status 0.
    Map<String, Object> makeUp = new HashMap<>(Map.of("id", 19801L, "teacherId", 3003L, "schoolId", 1001L, "status", 0, "dateCreated", System.currentTimeMillis()));
    server().store().table("makeUps").add(makeUp);
    try {
      // The to-do is then expected on the home tab of the account logged in here, matched by the
      // 补卡申请 title and the applicant's name.
      MainActivity main = onTab("13800000001", 0, "督办事项提醒");
      TaskFragment home = (TaskFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TaskFragment).findFirst().get();
      waitFor("the make-up to-do", () -> home.getMListApproval().stream().anyMatch(t -> "补卡申请".equals(t.getTitle()) && "赵敏".equals(t.getApplyUserName())));
    } finally {
      server().store().table("makeUps").remove(makeUp);
    }
  }

  @Test
  public void workbenchTilesByRoleOpenNativeAndFlutterScreens() {
    MainActivity main = onTab("13800000002", 1, "我的课表");
    View root = main.getWindow().getDecorView();
    // The supervision tile must be absent for this teacher's role, while the schedule and
    // temporary class tiles open their screens.
    assertEquals(null, find(root, "督导功能"));
    drainStarted();
    click(find(root, "我的课表"));
    assertEquals("/teacherEverydayCourse", started(TGFlutterActivity.class).getStringExtra("route"));
    click(find(root, "临时班管理"));
    started(TempClassesManagerActivity.class);
  }

  @Test
  public void noticeTabListsTheTeachersMessages() {
    onTab("13800000002", 3, "本周五下午4点召开全体教师会议，请准时参加。");
  }

  @Test
  public void mineTabShowsTheProfileHeader() {
    MainActivity main = onTab("13800000002", 4, "李强");
    assertNotNull(find(main.getWindow().getDecorView(), "13800000002"));
  }

  @Test
  public void upgradeFromAnOlderVersionIsRecorded() {
    loginAs("13800000002");
    // An older stored version makes startup record the version this build reports, which the wait
    // expects to be 2.67.3.
    FakeDB.getInstance().save2DB(FakeDB.APP_VERSION, "2.7.0");
    startMain();
    waitFor("the new version stored", () -> "2.67.3".equals(FakeDB.getInstance().getFromDB(FakeDB.APP_VERSION)));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void offeredUpdateOpensTheUpdateDialog() {
    // The update settings map is changed in place, so offer is set back to false in finally.
    Map<String, Object> update = (Map<String, Object>) server().store().settings.get("update");
    update.put("offer", true);
    try {
      loginAs("13800000002");
      drainStarted();
      startMain();
      Intent[] dialog = new Intent[1];
      waitFor("the update dialog", () -> {
        // Each poll scans every started intent, keeping the update screen's one whatever starts
        // before it.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
          if (VersionUpdateActivity2.class.getName().equals(i.getComponent().getClassName())) dialog[0] = i;
        return dialog[0] != null;
      });
      Activity shown = Robolectric.buildActivity(VersionUpdateActivity2.class, dialog[0]).setup().get();
      assertTrue(Screens.dump(shown), Screens.dump(shown).contains("优化课堂动态发布"));
    } finally {
      update.put("offer", false);
    }
  }

  @Test
  public void scanShortcutOpensScannerAndACodeGoesToLoginScan() {
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    MainActivity main = onTab("13800000002", 0, "首页");
    drainStarted();
    click(main.findViewById(R.id.iv_qr_code));
    ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, started(ScanCodeActivity.class)).setup().get();
    ((ZXingView) scan.findViewById(R.id.zxingview)).deliver("https://sso.example/auth?authNumber=A1&suffix=pc");
    // The code delivered above is a link whose authNumber and suffix parameters must be carried
    // into the loginScan Flutter route.
    String route = started(TGFlutterActivity.class).getStringExtra("route");
    assertTrue(route, route.startsWith("/loginScan?") && route.contains("authNumber=A1") && route.contains("suffix=pc"));
    // The scanner screen must finish itself after handing the code on.
    assertTrue(scan.isFinishing());
  }

  @Test
  public void workbenchShowsItsGuideOnceAndTheAdBannerOpensItsLink() {
    server().store().settings.put("workbenchAds", List.of(Map.of("thumb", server().baseUrl() + "/files/seed/school-1001.png",
        "url", "tgteacher://open?action=flutter&routeName=teachersCollege")));
    MySpUtils.setShowWorkbenchGuide(false); // not yet seen on this device (SPUtils keeps its values between tests)
    try {
      MainActivity main = onTab("13800000002", 1, "常用功能整合，使用更方便");
      View root = main.getWindow().getDecorView();
      // The guide has three steps, each with its counter in the button text. Each tap is followed
      // by a wait for the next step before it is clicked.
      click(find(root, "我知道了(1/3)"));
      waitFor("guide step 2", () -> find(root, "我知道了(2/3)") != null);
      click(find(root, "我知道了(2/3)"));
      waitFor("guide step 3", () -> find(root, "我知道了(3/3)") != null);
      click(find(root, "我知道了(3/3)"));
      // A text from the guide must be gone once the third step is dismissed.
      assertEquals(null, find(root, "班级管理，老师减负的得力助手"));
      View bench = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WorkbenchFragment).findFirst().get().requireView();
      Banner<?, ?> banner = bench.findViewById(R.id.banner);
      assertEquals(View.VISIBLE, banner.getVisibility());
      drainStarted();
      // clickable returns the banner's first image view with a click listener, whose tap must open
      // the ad's teachersCollege route.
      clickable(banner).performClick();
      assertTrue(started(TGFlutterActivity.class).getStringExtra("route").startsWith("/teachersCollege"));
      // A second MainActivity shows the guide is not offered again: the tiles load but the guide's
      // first text does not appear.
      MainActivity again = startMain();
      ((ViewPager2) again.findViewById(R.id.view_pager)).setCurrentItem(1, false);
      waitFor("the tiles", () -> find(again.getWindow().getDecorView(), "我的课表") != null);
      assertEquals(null, find(again.getWindow().getDecorView(), "常用功能整合，使用更方便"));
    } finally {
      server().store().settings.remove("workbenchAds");
    }
  }

  static View clickable(View v) {
    // Depth-first; returns the first ImageView that has a click listener, or null when none is
    // found.
    if (v instanceof ImageView && v.hasOnClickListeners()) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View c = clickable(((ViewGroup) v).getChildAt(i));
        if (c != null) return c;
      }
    return null;
  }

  @Test
  public void regionPickedOnMainIsCheckedWithTheServer() {
    // With telecomRegion set to "1" on the server and the stored isDx flag removed, picking an
    // address must lead the app to store isDx as "1". finally sets telecomRegion back to "0".
    server().store().settings.put("telecomRegion", "1");
    SPUtils.getInstance().remove("isDx");
    try {
      loginAs("13800000002");
      MainActivity main = startMain();
      ProvinceEntity province = new ProvinceEntity();
      province.setName("浙江省");
      CityEntity city = new CityEntity();
      city.setName("杭州市");
      CountyEntity county = new CountyEntity();
      county.setName("西湖区");
      // onAddressPicked is called directly with entities that carry only names, in place of a
      // selection made in the picker.
      main.onAddressPicked(province, city, county);
      waitFor("the region flag", () -> "1".equals(SPUtils.getInstance().getString("isDx")));
    } finally {
      server().store().settings.put("telecomRegion", "0");
    }
  }
}
