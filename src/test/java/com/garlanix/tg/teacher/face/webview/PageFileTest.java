package com.garlanix.tg.teacher.face.webview;

import static com.garlanix.tg.teacher.face.webview.BrowserTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Files to and from a page: its file input gets a photo the app takes; a picture it shares is downloaded and handed to WeChat Moments or a chat. */
public class PageFileTest extends AppTest {
  /** FileProvider keeps its roots per authority in a static map, while Robolectric gives every test new directories. */
  static void freshFileProviderRoots() throws Exception {
    java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((java.util.Map<?, ?>) cache.get(null)).clear();
  }

  /** What a page's file input that takes this type hands the app. */
  private static WebChromeClient.FileChooserParams accepting(String type) {
    return new WebChromeClient.FileChooserParams() {
      @Override public int getMode() { return MODE_OPEN; }
      @Override public String[] getAcceptTypes() { return new String[] {type}; }
      @Override public boolean isCaptureEnabled() { return false; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() { return null; }
    };
  }

  @Test
  public void fileInputTakesAPhotoForThePage() throws Exception {
    freshFileProviderRoots();
    loginAs("13800000002");
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    WebView web = webView(act.getWindow().getDecorView());
    Uri[][] chosen = new Uri[1][];
    WebChromeClient.FileChooserParams params = accepting("image/*");
    // the web view asks the app for a file as a tap on the page's file input does
    assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, params));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();

    Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, (x * 7 + y * 3) & 0xFFFFFF);
    java.io.File photo = new java.io.File(act.getExternalCacheDir(), out.getLastPathSegment()); // where the app's FileProvider uri points
    javax.imageio.ImageIO.write(img, "jpg", photo); // the camera app writes the picture
    shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
    waitFor("the file handed to the page", () -> chosen[0] != null);
    assertEquals(1, chosen[0].length);
    assertEquals(app().getPackageName() + ".fileprovider", chosen[0][0].getAuthority());
  }

  @Test
  public void fileInputForDocumentsIsAnsweredAtOnce() {
    loginAs("13800000002");
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    WebView web = webView(act.getWindow().getDecorView());
    boolean[] answered = new boolean[1];
    WebChromeClient.FileChooserParams params = accepting("application/pdf");
    // the app offers only pictures, so the page's input has to hear that nothing was chosen
    assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = true, params));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(answered[0]);
  }

  @Test
  public void sharedPictureIsDownloadedAndHandedToWechat() throws Exception {
    freshFileProviderRoots();
    loginAs("13800000002");
    android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
    wechat.packageName = "com.tencent.mm";
    shadowOf(app().getPackageManager()).installPackage(wechat);
    Activity act = Robolectric.buildActivity(BrowerX5Activity.class, CommonH5ParentActivity.getBrowserIntent(app(), "/h5/help.html")).setup().get();
    Object bridge = shadowOf(webView(act.getWindow().getDecorView())).getJavascriptInterface("APP");
    bridge.getClass().getMethod("FriendsCircleShare", String.class)
        .invoke(bridge, "{\"shareImage\":\"" + server().baseUrl() + "/files/seed/s4001.png\"}");
    Intent moments = awaitShare(Intent.ACTION_SEND);
    assertEquals("com.tencent.mm", moments.getComponent().getPackageName());
    Uri stream = moments.getParcelableExtra(Intent.EXTRA_STREAM);
    java.io.File saved = new java.io.File(act.getExternalFilesDir(null) + "/sharedata/", stream.getLastPathSegment());
    assertTrue(saved.length() > 0);

    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    bridge.getClass().getMethod("WeixinShare", String.class)
        .invoke(bridge, "{\"shareImage\":\"" + server().baseUrl() + "/files/seed/s4001.png\"}");
    Intent chat = awaitShare(Intent.ACTION_SEND_MULTIPLE);
    assertEquals("com.tencent.mm.ui.tools.ShareImgUI", chat.getComponent().getClassName());
  }

  private static Intent awaitShare(String action) {
    Intent[] share = new Intent[1];
    waitFor("the picture handed to WeChat", () -> {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // FileDownloader posts its callbacks 10 ms apart
      // FileDownloader starts its download service in the app's process; Android's part, creating and starting it, is done here
      for (Intent s; (s = shadowOf(app()).getNextStartedService()) != null; )
        if (com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class.getName().equals(s.getComponent().getClassName()))
          Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class, s).create().startCommand(0, 1);
      Intent i = shadowOf(app()).getNextStartedActivity();
      if (i != null && action.equals(i.getAction())) share[0] = i;
      return share[0] != null;
    });
    return share[0];
  }
}
