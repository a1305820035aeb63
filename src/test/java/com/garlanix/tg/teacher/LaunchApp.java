package com.garlanix.tg.teacher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.Context;
import android.os.Looper;
import com.garlanix.tg.stubserver.StubServer;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend replacement on a loopback port, points the app's own
 * setting (SharedPreferences "urls", key "base_url") at it, then starts the app as a person would, the
 * manifest's launcher activity under Robolectric, prints the view tree and writes
 * target/screenshots/launch.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
  @Test
  public void launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    StubServer server = StubServer.start(0);
    app.getSharedPreferences("urls", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl())
        .putString("upload_url", "127.0.0.1:" + server.port() + "/qiniu-upload").putString("stats_url", server.baseUrl()).commit();
    System.out.println("=== backend replacement at " + server.baseUrl() + " ===");
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
    String name = found.get(0).activityInfo.name;
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("\n=== " + name + " is not in the build yet (see build-excludes.txt and the README) ===\n");
      return;
    }
    Activity activity = Robolectric.buildActivity(cls, new Intent(main).setClassName(app, name)).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    File png = new File("target/screenshots/launch.png");
    System.out.println("\n=== " + name + " on screen ===\n" + Screens.dump(activity));
    Screens.capture(activity, png);
    System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===\n");
  }
}
