/*
 * Robolectric tests of AMapActivity. The first starts it through its static starter, checks that
 * the window is secure and that the second child of the content root is the locate button, and
 * expects one location error log with code 13 after a click. The second destroys the screen right
 * after clicking and expects no such log.
 */
package com.ali.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import com.garlanix.tg.teacher.AppTest;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The AMap location screen: a secure window whose button asks the location client for a fix, until the screen is gone. */
public class AMapTest extends AppTest {
  @Test
  public void locateWithoutALocationSourceReportsTheError() {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    AMapActivity.startActivity(caller);
    // Under Robolectric the starter only records the intent on the caller, so the screen is then
    // built from that intent.
    Intent open = shadowOf(caller).getNextStartedActivity();
    AMapActivity act = Robolectric.buildActivity(AMapActivity.class, open).setup().get();
    assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
    android.widget.Button locate = (android.widget.Button) root.getChildAt(1);
    assertEquals("定位", locate.getText().toString());
    locate.performClick();
    // Idling the main looper delivers any callback the location client posted before the logs are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("定位错误AmapError");
    assertEquals(1, errors.size());
    assertTrue(errors.get(0).msg.contains("ErrCode:13"));
  }

  @Test
  public void leavingTheScreenStopsTheLocation() {
    ActivityController<AMapActivity> screen = Robolectric.buildActivity(AMapActivity.class).setup();
    android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
    root.getChildAt(1).performClick();
    screen.pause().stop().destroy(); // the user leaves before the fix arrives
    shadowOf(Looper.getMainLooper()).idle();
    // Zero logs means no location result was delivered after the screen was destroyed.
    assertEquals(0, ShadowLog.getLogsForTag("定位错误AmapError").size());
  }
}
