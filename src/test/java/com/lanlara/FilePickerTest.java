/*
 * Tests the file picker with one PDF written to the Download folder. openPicker returns both the
 * activity controller and the file, so a test can recreate the activity, and pickFirst waits for
 * the scan to list the file before tapping its row. The selection is kept in
 * PickerManager.getInstance().selectedFiles, outside the activity. The tests check that it holds
 * the picked file, that it is emptied when the back image is tapped, and that a pick is still
 * counted on the confirm button after recreation.
 */
package com.lanlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.ui.pay.PayMoneyTest;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Picking a downloaded file as a task attachment. */
public class FilePickerTest extends AppTest {
  /** A downloaded PDF on the phone and the picker opened on it: returns the picker and the file. */
  private static Object[] openPicker() throws Exception {
    File dir = new File(Environment.getExternalStorageDirectory(), "Download");
    dir.mkdirs();
    File pdf = new File(dir, "t12作业.pdf");
    Files.write(pdf.toPath(), "t12 homework".getBytes());
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The selection lives outside the activity, so it is emptied before each picker opens.
    PickerManager.getInstance().selectedFiles.clear();
    return new Object[] {Robolectric.buildActivity(FilePickerActivity.class, new Intent(app(), FilePickerActivity.class)).setup(), pdf};
  }

  /** Waits for the scan and taps the first file. */
  private static void pickFirst(Activity act) {
    RecyclerView list = act.findViewById(R.id.rl_normal_file);
    waitFor("the scanned files", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    PayMoneyTest.clickItem(list, 0); // lays the list out; the row's own root takes the click
    // The tap goes to layout_item_root on the bound row.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item_root).performClick();
  }

  @Test
  public void picksADownloadedFile() throws Exception {
    Object[] opened = openPicker();
    Activity act = ((ActivityController<?>) opened[0]).get();
    pickFirst(act);
    assertEquals(((File) opened[1]).getAbsolutePath(), PickerManager.getInstance().selectedFiles.get(0).getPath());
    // The button counts selected files against a limit of 9; one pick gives 1/9.
    assertEquals("确定(1/9)", ((TextView) act.findViewById(R.id.tv_confirm)).getText().toString());
    act.findViewById(R.id.tv_confirm).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    assertTrue(act.isFinishing());
  }

  @Test
  public void onAGermanPhoneTheBackImageDropsAnUnconfirmedPick() throws Exception {
    Locale before = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY); // sizes are written with a decimal comma
    try {
      Activity act = ((ActivityController<?>) openPicker()[0]).get();
      pickFirst(act);
      assertEquals(1, PickerManager.getInstance().selectedFiles.size());
      act.findViewById(R.id.img_back).performClick();
      assertTrue(act.isFinishing());
      // Back drops the unconfirmed pick, leaving the selection empty.
      assertTrue(PickerManager.getInstance().selectedFiles.isEmpty());
    } finally {
      // The default locale is process-wide, so it is restored even when the test fails.
      Locale.setDefault(before);
    }
  }

  @Test
  public void pickAfterThePhoneIsTurnedIsCounted() throws Exception {
    ActivityController<?> picker = (ActivityController<?>) openPicker()[0];
    // recreate stands in for turning the phone: the activity is destroyed and built again before
    // the pick.
    picker.recreate();
    Activity act = picker.get();
    pickFirst(act);
    assertEquals("确定(1/9)", ((TextView) act.findViewById(R.id.tv_confirm)).getText().toString());
  }
}
