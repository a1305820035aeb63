/*
 * Drives the gallery screens under Robolectric against the stub server that AppTest exposes as
 * server(), logging in by phone first in each test. Each test builds its activities by hand from
 * the intents the app starts. It taps through them with click(), delivers results with
 * receiveResult, and checks what ends up on screen and in the server's gallery table. The private
 * helpers find uploads, grid cells, picker rows and the popup menu in live view trees. They return
 * null while the view is not laid out yet, so they can sit inside waitFor conditions. frame() runs
 * at the head of each condition and moves the main looper clock on between checks.
 */
package com.garlanix.tg.teacher.Workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.activity.GalleryCourseListActivity;
import com.garlanix.tg.teacher.Workbench.activity.GalleryDetailNewActivity;
import com.garlanix.tg.teacher.Workbench.activity.UploadPhotoActivity;
import com.garlanix.tg.teacher.Workbench.activity.ViewBigImageActivity;
import com.garlanix.tg.teacher.Workbench.activity.WorkbenchSearchActivity;
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel;
import com.garlanix.tg.teacher.Workbench.fragment.GalleryDetailFragment;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.video.activity.VideoRecordActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** Class galleries: browse and search, one gallery's photos and videos, delete, publish, upload. */
public class GalleryTest extends AppTest {

  @Test
  public void browseAndSearchGalleries() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(WorkbenchSearchActivity.class, WorkbenchSearchActivity.getIntent(app())).setup().get();
    View root = activity.getWindow().getDecorView();
    // Both seeded class names must be on screen before the search, so the later check that one of
    // them is gone means something.
    waitFor("the galleries", () -> frame() && hasText(root, "美术创意班") && hasText(root, "围棋启蒙班"));
    ((EditText) activity.findViewById(R.id.edit_content)).setText("围棋");
    click(activity.findViewById(R.id.tv_search));
    ((RecyclerView) activity.findViewById(R.id.rv_workbench_search)).scrollBy(0, 10_000); // the user is at the bottom of the list while the search runs
    // Passes only once the list shows the searched class and no longer shows the other one, so a
    // stale unfiltered list keeps the wait going.
    waitFor("the search result", () -> frame() && hasText(root, "围棋启蒙班") && !hasText(root, "美术创意班"));
  }

  @Test
  public void galleryDetailShowsPhotos() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(GalleryDetailNewActivity.class,
        GalleryDetailNewActivity.getIntent(app(), 7001, "美术创意班", false, 0)).setup().get();
    View root = activity.getWindow().getDecorView();
    // count only counts shown image views, so at least two loaded photo cells must be visible, not
    // just bound.
    waitFor("the photos", () -> frame() && hasText(root, "美术创意班") && count(root, R.id.img_content) >= 2);
  }

  @Test
  public void videoTabPlaysTheVideo() {
    loginAs("13800000002");
    // Page 1 of the view pager is the video page that upload(activity, false, ...) searches.
    GalleryDetailNewActivity activity = detail(7002, "围棋启蒙班");
    ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
    waitFor("the video", () -> frame() && upload(activity, false, 0) != null);
    click(upload(activity, false, 0).findViewById(R.id.img_content));

    Intent play = shadowOf(activity).getNextStartedActivity();
    assertEquals(LivingKeActivity.class.getName(), play.getComponent().getClassName());
    String url = server().baseUrl() + "/files/seed/g-3.mp4";
    // Registers the seeded clip's URL with ShadowMediaPlayer as a 12000 ms medium with no
    // preparation delay, so the player can prepare and start without real decoding.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(12_000, 0));
    LivingKeActivity player = Robolectric.buildActivity(LivingKeActivity.class, play).setup().get();
    assertEquals("视频", ((TextView) player.findViewById(R.id.tv_toolbar_title)).getText().toString());
    // Reads GSYVideoManager's shared media player, which is null until the player screen has set
    // one up.
    waitFor("the video playing", () -> frame() && GSYVideoManager.instance().media() != null && GSYVideoManager.instance().media().isPlaying());
    click(player.getVideoPlayer().getFullscreenButton());
    // The fullscreen button is checked only through the orientation the player activity asks for,
    // and playback must go on across the switch.
    assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    assertTrue(GSYVideoManager.instance().media().isPlaying());
  }

  @Test
  public void deleteOwnUpload() {
    loginAs("13800000003");
    // Adds a photo row for class 7004 as uploader 3004 straight into the server store; the same
    // map is later looked up by equality to see the server drop it.
    Map<String, Object> mine = galleryRow(99201L, 7004L, 3004L, "赵敏");
    GalleryDetailNewActivity activity = detail(7004, "英语口语班");
    waitFor("the photo", () -> frame() && upload(activity, true, 0) != null);
    click(activity.findViewById(R.id.tv_confirm)); // 选择
    click(activity.findViewById(R.id.tv_delete));
    // With selection mode on but nothing ticked, delete answers with a toast and does not open the
    // confirm dialog.
    assertEquals("请选择图片或视频", ShadowToast.getTextOfLatestToast());

    click(upload(activity, true, 0).findViewById(R.id.img_is_check));
    // Ticking one upload changes the title to the selected count.
    assertEquals("已选择1个", ((TextView) activity.findViewById(R.id.tv_title_top)).getText().toString());
    click(activity.findViewById(R.id.tv_delete));
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor("the delete", () -> !server().store().table("gallery").contains(mine));
    // After the only upload is gone, the list has no upload item and the bottom action bar is
    // hidden.
    waitFor("the empty gallery", () -> frame() && upload(activity, true, 0) == null
        && activity.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
  }

  @Test
  public void deleteRefusesAnotherTeachersPhoto() {
    loginAs("13800000003");
    GalleryDetailNewActivity activity = detail(7001, "美术创意班");
    waitFor("the photos", () -> frame() && upload(activity, true, 0) != null);
    // Counts only photo rows (fileType 1) of class 7001, taken before the attempt so the refusal
    // can be shown to leave the table unchanged.
    int before = rows(7001, 1);
    click(activity.findViewById(R.id.tv_confirm));
    click(upload(activity, true, 0).findViewById(R.id.img_is_check));
    click(activity.findViewById(R.id.tv_delete));
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor("the refusal", () -> frame() && "只能删除自己上传的照片".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(before, rows(7001, 1));
    // The bottom bar stays visible after the refusal, so the screen is still in selection mode.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
  }

  @Test
  public void publishPhotosAsDynamic() {
    loginAs("13800000002");
    GalleryDetailNewActivity activity = detail(7001, "美术创意班");
    waitFor("the photos", () -> frame() && upload(activity, true, 1) != null);
    click(activity.findViewById(R.id.tv_confirm));
    click(upload(activity, true, 0).findViewById(R.id.img_is_check));
    click(upload(activity, true, 1).findViewById(R.id.img_is_check));
    // With two photos ticked, the publish button starts the publish screen with their URLs in the
    // "url" list extra.
    click(activity.findViewById(R.id.tv_dynamic));

    Intent publish = shadowOf(activity).getNextStartedActivity();
    assertEquals(DailyFBActivity.class.getName(), publish.getComponent().getClassName());
    assertEquals(2, publish.getStringArrayListExtra("url").size());
    DailyFBActivity page = Robolectric.buildActivity(DailyFBActivity.class, publish).setup().get();
    RecyclerView images = page.findViewById(R.id.rv_image);
    // The wait also needs the page not to be finishing, so a page that closes itself on bad extras
    // fails here instead of passing on a momentary count.
    waitFor("the two photos on the publish page", () -> frame() && images.getAdapter().getItemCount() >= 2 && !page.isFinishing());
  }

  @Test
  public void uploadPhotoFromAlbum() throws Exception {
    loginAs("13800000003");
    int before = rows(7003, 1);
    GalleryDetailNewActivity detail = detail(7003, "少儿舞蹈班");
    // The add button starts the upload screen for a result; its intent is replayed to build that
    // screen.
    click(detail.findViewById(R.id.iv_add));
    Intent start = shadowOf(detail).getNextStartedActivityForResult().intent;
    UploadPhotoActivity activity = Robolectric.buildActivity(UploadPhotoActivity.class, start).setup().get();
    // Permissions are granted before the add cell is tapped, because tapping it shows the source
    // menu read by popup().
    grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    click(cell(activity, 0).findViewById(R.id.ll_add));
    click(popup(activity).findViewById(R.id.tv_photo_album));
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    // Hands back a file URI as the album's result; position 0 stays the add cell, so the picked
    // photo shows up at position 1.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("t10b-dance.png"))));
    waitFor("the picked photo", () -> frame() && cell(activity, 1) != null);

    click(activity.findViewById(R.id.tv_commit));
    waitFor("the upload", () -> frame() && activity.isFinishing());
    // A successful upload finishes the screen with RESULT_OK and adds exactly one photo row to
    // class 7003.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(before + 1, rows(7003, 1));
  }

  @Test
  public void uploadRecordedVideoToChosenClass() throws Exception {
    loginAs("13800000003");
    // Counts fileType 2 rows of class 7003 and the stored files, so the upload can be checked to
    // add one row and two files.
    int before = rows(7003, 2);
    int files = server().store().files.size();
    UploadPhotoActivity activity = Robolectric.buildActivity(UploadPhotoActivity.class,
        new Intent(app(), UploadPhotoActivity.class)).setup().get(); // as UploadPhotoActivity.startActivity builds it
    grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

    click(activity.findViewById(R.id.tv_commit));
    // Committing before a class is chosen only shows a toast.
    assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
    click(activity.findViewById(R.id.rl_select));
    Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
    GalleryCourseListActivity courses = Robolectric.buildActivity(GalleryCourseListActivity.class, choose).setup().get();
    waitFor("the classes", () -> frame() && row(courses, "少儿舞蹈班") != null);
    click(row(courses, "少儿舞蹈班").findViewById(R.id.ll));
    click(courses.findViewById(R.id.tv_confirm));
    assertTrue(courses.isFinishing());
    // The picker's result intent is passed back to the upload screen by hand, as the system would
    // after the picker finishes.
    shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(courses).getResultIntent());
    assertEquals("已选择 1 个班级", ((TextView) activity.findViewById(R.id.tv_select_count)).getText().toString());

    click(cell(activity, 0).findViewById(R.id.ll_add));
    click(popup(activity).findViewById(R.id.tv_camera));
    Intent record = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
    ShadowBitmapFactory.setAllowInvalidImageData(false); // the device's decoder tells the clip from a photo
    // The recorder's result is the file path under VideoRecordActivity.STR_URL, not a URI.
    shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra(VideoRecordActivity.STR_URL, video("t10b-dance.mp4").getPath()));
    waitFor("the recorded video", () -> frame() && cell(activity, 1) != null);
    ShadowBitmapFactory.setAllowInvalidImageData(true); // and gives a first frame of it for the thumbnail

    click(activity.findViewById(R.id.tv_commit));
    waitFor("the upload", () -> frame() && activity.isFinishing());
    assertEquals(before + 1, rows(7003, 2));
    assertEquals(files + 2, server().store().files.size()); // the video and its thumbnail
  }

  @Test
  public void publishRules() {
    loginAs("13800000002");
    // Adds a photo to class 7002 so the class has both a photo and a video to select.
    Map<String, Object> photo = galleryRow(99202L, 7002L, 3002L, "李强");
    try {
      GalleryDetailNewActivity activity = detail(7002, "围棋启蒙班");
      // Publishing with nothing selected is refused before selection mode is even switched on.
      click(activity.findViewById(R.id.tv_dynamic));
      assertEquals("请选择图片或视频", ShadowToast.getTextOfLatestToast());
      click(activity.findViewById(R.id.tv_confirm));
      waitFor("the photo", () -> frame() && upload(activity, true, 0) != null);
      click(upload(activity, true, 0).findViewById(R.id.img_is_check));
      ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
      waitFor("the video", () -> frame() && upload(activity, false, 0) != null);
      click(upload(activity, false, 0).findViewById(R.id.img_is_check));
      click(activity.findViewById(R.id.tv_dynamic));
      assertEquals("不可同时选择图片和视频发动态", ShadowToast.getTextOfLatestToast());
    } finally {
      // Removes the inserted row even when an assertion above fails.
      server().store().table("gallery").remove(photo);
    }
  }

  @Test
  public void bigImageViewerPages() {
    loginAs("13800000002");
    java.util.List<String> urls = java.util.List.of(server().baseUrl() + "/files/seed/g-1.png", server().baseUrl() + "/files/seed/g-2.png");
    android.content.Intent intent = new android.content.Intent(app(), ViewBigImageActivity.class)
        .putExtra("arg1", new BigImageModel(1, new java.util.ArrayList<>(urls))); // as ViewBigImageActivity.startActivity builds it
    Activity activity = Robolectric.buildActivity(ViewBigImageActivity.class, intent).setup().get();
    View root = activity.getWindow().getDecorView();
    waitFor("the second of two", () -> frame() && hasText(root, "2 / 2"));
  }

  private static GalleryDetailNewActivity detail(int classId, String name) {
    return Robolectric.buildActivity(GalleryDetailNewActivity.class, GalleryDetailNewActivity.getIntent(app(), classId, name, false, 0)).setup().get();
  }

  /** The index-th upload (not a date header) on the photo or video page, scrolled into view, or null. */
  private static View upload(FragmentActivity activity, boolean photos, int index) {
    // Runs the looper first so fragments attached by a page switch are in the fragment manager.
    frame();
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      // Picks the gallery fragment whose "is_photo" argument matches, skipping fragments without a
      // view yet.
      if (!(f instanceof GalleryDetailFragment) || f.requireArguments().getBoolean("is_photo") != photos || f.getView() == null) continue;
      // Takes the first RecyclerView found depth-first in the fragment's view.
      RecyclerView list = lists(f.getView(), new ArrayList<>()).get(0);
      for (int p = 0, seen = 0; p < list.getAdapter().getItemCount(); p++) {
        // seen is counted only on type-2 items, because && skips the increment otherwise. For
        // types [1, 2, 2] and index 1, position 1 raises seen to 1 and is skipped, and position 2
        // matches.
        if (list.getAdapter().getItemViewType(p) != 2 || seen++ != index) continue;
        // Scrolls the item in and runs a frame, because an item off screen has no view holder and
        // would give null.
        list.scrollToPosition(p);
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
        return h == null ? null : h.itemView;
      }
    }
    return null;
  }

  private static Map<String, Object> galleryRow(long id, long courseId, long uploaderId, String uploader) {
    Map<String, Object> row = new HashMap<>();
    row.put("id", id);
    row.put("courseId", courseId);
    row.put("fileType", 1L);
    row.put("imageUrl", server().baseUrl() + "/files/seed/t10b.png");
    row.put("thumbnailUrl", server().baseUrl() + "/files/seed/t10b.png");
    // The current time is the upload time, so the row is dated today.
    row.put("uploadTime", System.currentTimeMillis());
    row.put("uploaderId", uploaderId);
    row.put("uploaderName", uploader);
    server().store().table("gallery").add(row);
    return row;
  }

  private static int rows(long courseId, long fileType) {
    int n = 0;
    // Counts rows by numeric value, so Long and Integer values in the store compare alike.
    for (Map<String, Object> g : server().store().table("gallery"))
      if (((Number) g.get("courseId")).longValue() == courseId && ((Number) g.get("fileType")).longValue() == fileType) n++;
    return n;
  }

  /** The upload screen's grid cell at a position (0 is the add button), or null. */
  private static View cell(UploadPhotoActivity activity, int position) {
    frame();
    // Null until the grid has laid out that position, so callers wait on it rather than assert on
    // it.
    RecyclerView.ViewHolder h = ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
    return h == null ? null : h.itemView;
  }

  /** The class picker's row for a class. */
  private static View row(Activity activity, String title) {
    // Only looks at rows that are attached now, not at every adapter item, so rows scrolled off
    // screen give null.
    for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>()))
      for (int i = 0; i < list.getChildCount(); i++) {
        View v = list.getChildAt(i);
        if (v.findViewById(R.id.ll) != null && v.findViewById(R.id.tv_class_name) instanceof TextView
            && title.equals(((TextView) v.findViewById(R.id.tv_class_name)).getText().toString())) return v;
      }
    return null;
  }

  private static View popup(UploadPhotoActivity activity) {
    try {
      // The source menu is kept in a private field, so it is read by reflection; the assertion
      // fails the test if the menu is not showing.
      java.lang.reflect.Field f = UploadPhotoActivity.class.getDeclaredField("mChooseTypePopupWindow");
      f.setAccessible(true);
      PopupWindow p = (PopupWindow) f.get(activity);
      assertTrue(p.isShowing());
      return p.getContentView();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static void grant(String... permissions) {
    shadowOf(app()).grantPermissions(permissions);
  }

  /** A picture in the app's cache, as the album would hand over. */
  static File photo(String name) throws java.io.IOException {
    File f = new File(app().getCacheDir(), name);
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
    // Each pixel's colour mixes its position with the name's hash, and & 0xFFFFFF keeps it to 24
    // RGB bits. For example, pixel (1, 2) gets 5 + 22 + hash, so files with different names get
    // different pixels.
    for (int x = 0; x < 120; x++) for (int y = 0; y < 90; y++) img.setRGB(x, y, (x * 5 + y * 11 + name.hashCode()) & 0xFFFFFF);
    javax.imageio.ImageIO.write(img, "png", f);
    return f;
  }

  /** A short video file as the recorder leaves it; the device's media retriever knows its length, size and first frame. */
  static File video(String name) throws java.io.IOException {
    File f = new File(app().getExternalFilesDir("Movies"), name);
    // The file holds only text; its length, size and first frame come from the metadata registered
    // for its path below.
    java.nio.file.Files.write(f.toPath(), ("t10b video " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(f.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(f.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(f.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(f.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
    // Registers a 64x48 bitmap as the frame at time 0, which is what a thumbnail taken at the
    // start of the clip gets.
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(f.getPath(), 0, android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888));
    return f;
  }

  static boolean frame() {
    // Advances the main looper clock by 50 ms so delayed posts run. It always returns true so it
    // can lead an && chain in a wait condition.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    return true;
  }

  /** A tap as the user makes it: Butter Knife's click guard lets one click through per main-looper turn. */
  static void click(View v) {
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // performClick returns true only when a click listener is set, so tapping a view without one
    // fails the test.
    assertTrue(v.performClick());
  }

  static boolean hasText(View v, String text) {
    // Matches substrings, so a title such as "2 / 2" is found inside a longer text too.
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }

  static List<RecyclerView> lists(View v, List<RecyclerView> out) {
    if (v instanceof RecyclerView) out.add((RecyclerView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  private static int count(View v, int id) {
    // Hidden views with the id are not counted, and the subtree below them is still walked.
    int n = v.getId() == id && v.isShown() ? 1 : 0;
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += count(((android.view.ViewGroup) v).getChildAt(i), id);
    return n;
  }
}
