/*
 * Covers two video paths. First, an H5 page in BrowerX5Activity calls the "APP" JavaScript bridge,
 * the popup opens VideoSelectActivity with a duration limit, and the chosen clip is handed back to
 * the page, which must then load a getVideoUrl call with the uploaded file's URL. Second,
 * VideoRecordActivity is checked for its hint when started with a filter, and for recording a clip
 * with a faked back camera and handing its path back. The helpers share the main looper: frame
 * advances it by 50 ms and always returns true, so it can lead a waitFor condition, and click
 * drains it before tapping.
 */
package com.garlanix.tg.teacher.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.face.webview.BrowserTest;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.face.webview.BrowerX5Activity;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.ui.image.ImageSelectTest;
import com.garlanix.tg.teacher.Workbench.bean.VideoRecordFilter;
import com.garlanix.tg.teacher.ui.image.ImageSelectTest.MediaStoreFake;
import com.garlanix.tg.teacher.ui.image.model.VideoItem;
import com.garlanix.tg.teacher.ui.video.activity.VideoRecordActivity;
import com.garlanix.tg.teacher.ui.videoSelect.activity.VideoSelectActivity;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** A page asks for a video: picking it from the device's albums, transcoding and upload; and the short-video recorder. */
public class VideoTest extends AppTest {

  @Test
  public void pageAsksForAVideoFromTheAlbums() throws Exception {
    loginAs("13800000002");
    MediaStoreFake.install();
    // 5 s and 200 s clips; with the 60 s limit below, only the 5 s one should be listed.
    String shortOne = MediaStoreFake.addVideo(file("t10b-short.mp4"), "Camera", 5_000);
    MediaStoreFake.addVideo(file("t10b-long.mp4"), "Camera", 200_000);
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    int files = server().store().files.size();
    Activity page = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    WebView web = BrowserTest.webView(page.getWindow().getDecorView());
    Object bridge = shadowOf(web).getJavascriptInterface("APP");
    // The bridge object is reached by reflection; its showVideoPicker takes JSON with the limit in
    // seconds.
    bridge.getClass().getMethod("showVideoPicker", String.class).invoke(bridge, "{\"maxVideoDuration\":60}");
    frame();
    click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_video_choice));

    Intent start = shadowOf(page).getNextStartedActivityForResult().intent;
    // The page's 60 s becomes 60 * 1000 = 60_000 ms in the intent.
    assertEquals(60_000, start.getIntExtra("max_video_duration", 0));
    Activity activity = Robolectric.buildActivity(VideoSelectActivity.class, start).setup().get();
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    // An item count of 1 shows the 200 s clip was filtered out; a child count of 1 shows the row
    // is laid out, so getChildAt(0) below exists.
    waitFor("the short video only", () -> frame() && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
    click(list.getChildAt(0));
    click(activity.findViewById(R.id.title_bar_common_right_text));
    assertTrue(activity.isFinishing());
    // The picker returns its choice as a serializable list of VideoItem.
    List<?> chosen = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("GET_VIDEO_LIST_FLAG");
    assertEquals(shortOne, ((VideoItem) chosen.get(0)).vedioPath);

    // The picker's result is fed back to the page as the answer to the request it started.
    shadowOf(page).receiveResult(start, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    // String.valueOf turns a not-yet-loaded URL (null) into "null", so the check keeps polling
    // instead of throwing.
    waitFor("the uploaded video handed to the page", () -> frame() && String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:getVideoUrl("));
    assertTrue(shadowOf(web).getLastLoadedUrl().contains(server().baseUrl() + "/files/video/"));
    assertEquals(files + 2, server().store().files.size()); // the video and its first frame
  }

  @Test
  public void recorderKeepsToVideoWhenPhotosArePicked() {
    // The hint string is passed in the filter, so the toast below can be compared with it exactly.
    String hint = app().getString(R.string.str_pic_video_cannot_upload_same_meanwhile);
    VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class,
        VideoRecordActivity.getIntent(app(), new VideoRecordFilter(false, hint))).setup().get(); // as UploadPhotoActivity.camera builds it
    assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_record).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.iv_capture_frame).getVisibility());
    // Tapping the first radio only shows the hint; the capture-frame button stays hidden
    // afterwards.
    click(activity.findViewById(R.id.tv_radio_1));
    assertEquals(hint, ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, activity.findViewById(R.id.iv_capture_frame).getVisibility());
  }

  @Test
  public void recorderHandsBackTheRecordedVideo() throws Exception {
    // Camera 0 is the back camera mounted at 90 degrees.
    Camera.CameraInfo back = new Camera.CameraInfo(); // the device's back camera and its camcorder profile
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    ShadowCamera.addCameraInfo(0, back);
    // A QUALITY_HIGH profile for camera 0: MPEG-4 with H.264 at 1280x720, 30 fps and 2,000,000
    // bit/s, plus AAC audio at 96,000 bit/s, 44,100 Hz and one channel.
    ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(16, CamcorderProfile.QUALITY_HIGH,
        MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class, VideoRecordActivity.getIntent(app())).setup().get(); // nothing picked yet
    click(activity.findViewById(R.id.tv_radio_2));
    // The first tap on the record button starts a recording; the next tap, after the wait, stops
    // it.
    click(activity.findViewById(R.id.iv_record));

    // The recording must be exactly one file in the app's Pictures/video folder.
    File[] recording = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "video").listFiles();
    assertEquals(1, recording.length);
    java.nio.file.Files.write(recording[0].toPath(), "t10b recorded".getBytes(java.nio.charset.StandardCharsets.UTF_8)); // the encoder's bytes
    // Width, height and bitrate are registered under the file's path so reading its metadata
    // succeeds.
    ShadowMediaMetadataRetriever.addMetadata(recording[0].getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
    ShadowMediaMetadataRetriever.addMetadata(recording[0].getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
    ShadowMediaMetadataRetriever.addMetadata(recording[0].getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
    Thread.sleep(3_100); // the screen keeps clips of 3 s and more
    click(activity.findViewById(R.id.iv_record));
    // tv_use accepts the stopped clip; the screen then finishes with RESULT_OK and the path under
    // STR_URL.
    click(activity.findViewById(R.id.tv_use));
    waitFor("the recorded video handed back", () -> frame() && activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(recording[0].getPath(), shadowOf(activity).getResultIntent().getStringExtra(VideoRecordActivity.STR_URL));
  }

  /** A clip in the camera folder; the device's media retriever knows its size, so the transcoder runs. */
  private static File file(String name) throws java.io.IOException {
    // Each clip's content is its own name, so files are distinct and non-empty.
    File f = new File(app().getExternalFilesDir("Movies"), name);
    java.nio.file.Files.write(f.toPath(), name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    // 1280x720 at 2,000,000 bit/s, the same values the recorder test registers.
    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
    return f;
  }

  private static boolean frame() {
    // idleFor advances the looper clock by 50 ms and runs what falls due, so delayed posts make
    // progress between polls.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    return true;
  }

  private static void click(View v) {
    // Pending layout and posted work run first, so the view is in its current state when tapped.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // performClick returns true only when a click listener ran, so a view without one fails the
    // test.
    assertTrue(v.performClick());
  }
}
