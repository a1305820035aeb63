package com.garlanix.tg.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.update.activity.VersionUpdateActivity2;
import com.garlanix.tg.teacher.utils.UpdateHelper;
import com.liulishuo.filedownloader.services.FileDownloadService;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The update offered on MainActivity's start: "立即更新" downloads the APK through DownloadManager (FileDownloader) and hands it to the installer. */
public class UpdateTest extends AppTest {
  /** FileDownloader starts its download service (in the app's process); here Android's part, creating and starting it, is done in-process. */
  static void runDownloadService() {
    Intent[] start = new Intent[1];
    waitFor("the download service start", () -> {
      for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
        if (FileDownloadService.SharedMainProcessService.class.getName().equals(i.getComponent().getClassName())) start[0] = i;
      return start[0] != null;
    });
    Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, start[0]).create().startCommand(0, 1);
  }

  static Intent next(String what, java.util.function.Predicate<Intent> which) {
    Intent[] found = new Intent[1];
    waitFor(what, () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // FileDownloader posts its callbacks to the UI 10 ms apart
      for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) if (which.test(i)) found[0] = i;
      return found[0] != null;
    });
    return found[0];
  }

  /** MainActivity starts, the server offers the update, "立即更新" is tapped and the download service runs: returns the main screen and the dialog. */
  static Activity[] confirmOfferedUpdate() {
    Activity[] shown = offeredUpdate();
    Activity main = shown[0], dialog = shown[1];
    Button confirm = dialog.findViewById(R.id.btnConfirm);
    assertEquals("立即更新", confirm.getText().toString());
    confirm.performClick();
    runDownloadService();
    return new Activity[] {main, dialog};
  }

  /** MainActivity starts and the server offers the update: returns the main screen and the update dialog. */
  static Activity[] offeredUpdate() {
    loginAs("13800000002");
    MainShellTest.drainStarted();
    Activity main = MainShellTest.startMain();
    Intent offer = next("the update dialog", i -> i.getComponent() != null && VersionUpdateActivity2.class.getName().equals(i.getComponent().getClassName()));
    return new Activity[] {main, Robolectric.buildActivity(VersionUpdateActivity2.class, offer).setup().get()};
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> update() {
    return (Map<String, Object>) server().store().settings.get("update");
  }

  @Test
  public void confirmingTheUpdateDownloadsTheApkAndStartsTheInstaller() throws Exception {
    update().put("offer", true);
    try {
      shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
      Activity dialog = confirmOfferedUpdate()[1];
      Intent install = next("the installer", i -> Intent.ACTION_VIEW.equals(i.getAction()));
      assertEquals("application/vnd.android.package-archive", install.getType());
      File apk = new File(UpdateHelper.CACHE_APK_PATH, "20261100.apk");
      assertEquals("stub apk 20261100", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
      assertTrue(install.getData().toString(), install.getData().toString().endsWith("20261100.apk"));
      assertTrue(dialog.isFinishing());
    } finally {
      update().put("offer", false);
    }
  }

  @Test
  public void cancellingAForcedUpdateClosesTheApp() {
    update().put("offer", true);
    update().put("force", 2);
    try {
      Activity[] shown = offeredUpdate();
      shown[1].findViewById(R.id.btnCancel).performClick();
      assertTrue(shown[0].isFinishing());
      assertTrue(shown[1].isFinishing());
    } finally {
      update().put("offer", false);
      update().put("force", 1);
    }
  }
}
