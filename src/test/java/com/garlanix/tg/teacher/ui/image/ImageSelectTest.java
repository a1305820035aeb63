/*
 * Exercises the page bridge registered as APP: calling its picker methods opens a popup, and its
 * entries start the album or the camera for a result. Robolectric only records started activities,
 * so the album test builds each activity from the recorded intent and hands every result back by
 * hand with receiveResult. It then expects exactly one new file in the server store and a
 * javascript call that gives the image to the page. MediaStoreFake serves the albums from SQLite;
 * frame, click and photo advance the main looper, click views and write test images.
 */
package com.garlanix.tg.teacher.ui.image;

import static com.garlanix.tg.teacher.face.webview.BrowserTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.face.webview.BrowerX5Activity;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.ui.image.activity.ImagePreviewActivity;
import com.garlanix.tg.teacher.ui.image.activity.ImageSelectActivity;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A page asks for a picture: picking it from the device's albums, with preview, and its upload. */
public class ImageSelectTest extends AppTest {

  @Test
  public void pageAsksForAnImageFromTheAlbums() throws Exception {
    loginAs("13800000002");
    // Registers the provider under the media authority so the album queries reach it.
    MediaStoreFake.install();
    // Date taken 2000 against 1000; this image's path is the one later expected as chosen after
    // tapping grid position 0.
    String first = MediaStoreFake.addImage(photo("t10b-album-1.png"), "Camera", 2000);
    MediaStoreFake.addImage(photo("t10b-album-2.png"), "Camera", 1000);
    // Grants storage permissions so reading the albums is not blocked by a permission request.
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Baseline count for checking that exactly one upload happens.
    int files = server().store().files.size();
    Activity page = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    WebView web = webView(page.getWindow().getDecorView());
    Object bridge = shadowOf(web).getJavascriptInterface("APP");
    // Calls the bridge method by reflection, as the page's JavaScript would.
    bridge.getClass().getMethod("showImagePicker").invoke(bridge);
    frame();
    // Picks the photo entry in the popup.
    click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_photo_choice));

    // The album screen is started for a result; the test builds it from the recorded intent.
    Intent start = shadowOf(page).getNextStartedActivityForResult().intent;
    ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class, start).setup().get();
    GridView grid = activity.findViewById(R.id.image_gridview);
    // frame() always returns true; it sits in the condition so each poll advances the looper by 50
    // ms.
    waitFor("the album", () -> frame() && grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && grid.getChildCount() >= 1);
    String screen = Screens.dump(activity);
    // None of these three labels may appear in the dumped screen.
    assertFalse(screen, screen.contains("相册选择") || screen.contains("更换相册区域") || screen.contains("标题栏"));
    click(activity.findViewById(R.id.preview));
    // Previewing with nothing selected shows the cannot-preview toast.
    assertEquals(activity.getString(R.string.cannot_preview), ShadowToast.getTextOfLatestToast());
    tap(grid, 0);
    // A second tap is refused with a toast, because this request allows only one image.
    tap(grid, 1);
    assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());

    click(activity.findViewById(R.id.preview));
    Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
    ImagePreviewActivity previewer = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
    assertEquals("1/1", ((TextView) previewer.findViewById(R.id.title_bar_common_left_title)).getText().toString());
    assertEquals("完成(1/9)", ((TextView) previewer.findViewById(R.id.title_bar_common_right_text)).getText().toString());
    click(previewer.findViewById(R.id.title_bar_common_right_text));
    // Hands the preview's result back to the album screen by hand, which makes the album screen
    // finish with its own result.
    shadowOf(activity).receiveResult(preview, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());
    assertTrue(activity.isFinishing());
    // The chosen items come back as a serializable list under RESULT_SELECT_IMAGE_INTENT.
    List<?> chosen = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra(ImageSelectActivity.RESULT_SELECT_IMAGE_INTENT);
    assertEquals(first, ((ImageItem) chosen.get(0)).imagePath);

    // Passes the album result to the page, which uploads the image.
    shadowOf(page).receiveResult(start, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    // The page receives the image through a javascript: URL load.
    waitFor("the uploaded image handed to the page", () -> frame() && String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:getImageWithImageURL("));
    assertEquals(files + 1, server().store().files.size());
  }

  @Test
  public void recordingThatHandsBackNoVideoLeavesThePageOpen() throws Exception {
    loginAs("13800000002");
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    // Registers an activity that resolves the video-capture intent, so the record entry has
    // something to start.
    android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
    camera.activityInfo = new android.content.pm.ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Record";
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
    Activity page = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    Object bridge = shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("APP");
    // Passes an empty JSON object as the picker options.
    bridge.getClass().getMethod("showVideoPicker", String.class).invoke(bridge, "{}");
    frame();
    click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_record));
    frame();

    Intent record = shadowOf(page).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
    shadowOf(page).receiveResult(record, Activity.RESULT_OK, new Intent()); // the camera app gives no video back
    frame();
    // The empty result must not close the page.
    assertFalse(page.isFinishing());
  }

  @Test
  public void previewShowsPlainDoneOnceTheLastImageIsUnticked() throws Exception {
    loginAs("13800000002");
    ImageItem item = new ImageItem();
    item.imagePath = photo("t10b-preview-1.png").getPath();
    item.isSelected = true;
    // Builds the preview intent directly with one selected item; the list is wrapped in an
    // ArrayList for putExtra.
    Intent preview = ImagePreviewActivity.getImagePreviewIntent(app())
        .putExtra(ImagePreviewActivity.INTENT_IMAGE_SELECTED_LIST, new java.util.ArrayList<>(List.of(item)));
    ImagePreviewActivity previewer = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
    TextView send = previewer.findViewById(R.id.title_bar_common_right_text);
    assertEquals("完成(1/9)", send.getText().toString());
    // Unticking the only image drops the counter from the button text.
    click(previewer.findViewById(R.id.check_select));
    assertEquals("完成", send.getText().toString());
  }

  private static void tap(GridView grid, int position) {
    frame();
    // Uses the laid-out child when there is one, otherwise asks the adapter for a fresh view for
    // that position.
    View item = position < grid.getChildCount() ? grid.getChildAt(position) : grid.getAdapter().getView(position, null, grid);
    // performItemClick returns true only when an item click listener handled the click.
    assertTrue(grid.performItemClick(item, position, grid.getAdapter().getItemId(position)));
  }

  static boolean frame() {
    // Advances the main looper by 50 ms of fake time, running the tasks that are due; the true
    // return lets it sit inside waitFor conditions.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    return true;
  }

  static void click(View v) {
    // Runs pending main-looper work first, then asserts that a listener handled the click.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(v.performClick());
  }

  static File photo(String name) throws java.io.IOException {
    // Writes into the app's external DCIM directory.
    File f = new File(app().getExternalFilesDir("DCIM"), name);
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
    // Each pixel is (x * 3 + y * 17 + name hash) masked to 24 bits, so different names give
    // different pixels; at x = 1, y = 1 the value is 20 + hash, masked.
    for (int x = 0; x < 80; x++) for (int y = 0; y < 60; y++) img.setRGB(x, y, (x * 3 + y * 17 + name.hashCode()) & 0xFFFFFF);
    javax.imageio.ImageIO.write(img, "png", f);
    return f;
  }

  /**
   * The device's media store (authority "media"), which Robolectric does not provide: images and videos in
   * SQLite tables, filled by the tests through the ContentResolver as the camera app would.
   */
  public static class MediaStoreFake extends ContentProvider {
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, created in onCreate.
     */
    private SQLiteDatabase db;

    public static void install() {
      Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
    }

    /**
     * Inserts through the ContentResolver so the row goes through insert(); returns the path that
     * tests compare with ImageItem.imagePath.
     */
    public static String addImage(File file, String bucket, long taken) {
      ContentValues v = new ContentValues();
      v.put(MediaStore.Images.Media.DATA, file.getPath());
      v.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
      // The bucket id is the bucket name's hashCode, stored into a TEXT column.
      v.put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode());
      v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
      v.put(MediaStore.Images.Media.DATE_TAKEN, taken);
      v.put(MediaStore.Images.Media.SIZE, file.length());
      v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
      app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
      return file.getPath();
    }

    public static String addVideo(File file, String bucket, long durationMs) {
      ContentValues v = new ContentValues();
      v.put(MediaStore.Video.Media.DATA, file.getPath());
      v.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
      v.put(MediaStore.Video.Media.BUCKET_ID, bucket.hashCode());
      v.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
      // Unlike addImage, the date taken is the current time.
      v.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
      v.put(MediaStore.Video.Media.SIZE, file.length());
      v.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
      v.put(MediaStore.Video.Media.DURATION, durationMs);
      app().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
      return file.getPath();
    }

    @Override
    public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      for (String t : new String[] {"images", "video"})
        db.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, bucket_id TEXT,"
            + " bucket_display_name TEXT, datetaken INTEGER, _size INTEGER, mime_type TEXT, duration INTEGER, picasa_id TEXT)");
      return true;
    }

    private static String table(Uri uri) {
      List<String> p = uri.getPathSegments();
      // Maps a URI whose path segments are [volume, images or video, media], such as
      // external/images/media, to the table "images" or "video"; any other shape gives null.
      return p.size() >= 3 && p.get(2).equals("media") ? (p.get(1).equals("images") ? "images" : p.get(1).equals("video") ? "video" : null) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      String t = table(uri);
      // URIs with no table get an empty cursor with the requested columns, or just _id, instead of
      // a query.
      return t == null ? new MatrixCursor(projection == null ? new String[] {"_id"} : projection) : db.query(t, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // Appends the new row id to the URI; SQLiteDatabase.insert returns -1 when it fails, which
      // gives a URI ending in -1.
      return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return db.update(table(uri), values, selection, args);
    }
  }
}
