/*
 * Checks the ID-card request from the Flutter wallet. The test sends an "idCardPopupWindow" call
 * with "front" on TGFlutterActivity's channel, taps the shoot option in the popup and catches the
 * camera intent. It then writes a real JPEG at the activity's photo path and returns RESULT_OK.
 * The reply, which must be a map with the recognised name, the image URL and the image bytes, is
 * caught in a one-slot array that the result callback fills.
 */
package com.garlanix.tg.teacher.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The Flutter wallet asks for an ID-card photo: taken with the camera, uploaded, the recognised data answered. */
public class IdCardUploadTest extends AppTest {
  @Test
  public void cameraPhotoIsUploadedAndItsDataAnswered() throws Exception {
    // FileProvider keeps its roots per authority in a static map, while Robolectric gives every test new directories
    java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
    loginAs("13800000002");
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    TGFlutterActivity wallet = Robolectric.buildActivity(TGFlutterActivity.class, JumpUtil.getFlutterIntent(app(), "/openWallet")).setup().get();
    Object[] answer = new Object[1];
    // getFlutterEngine is called by reflection to reach the Dart executor the method call is sent
    // through.
    FlutterEngine engine = ReflectionHelpers.callInstanceMethod(wallet, "getFlutterEngine");
    // Each callback fills answer[0], with the result, the error message or "notImplemented", so
    // the wait below ends whatever the outcome.
    engine.getDartExecutor().send(TGFlutterActivity.CHANNEL, new MethodCall("idCardPopupWindow", "front"), new MethodChannel.Result() {
      @Override public void success(Object result) { answer[0] = result; }
      @Override public void error(String code, String message, Object details) { answer[0] = message; }
      @Override public void notImplemented() { answer[0] = "notImplemented"; }
    });
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // The shoot option is in the popup the method call opened, so the looper is drained first for
    // it to show.
    shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_shoot).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();

    Intent camera = shadowOf(wallet).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    // The camera would write to this path, so the test writes the file there itself.
    File photo = new File(wallet.getMCurrentPhotoPath()); // the camera app writes the picture where it was asked to
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
    // A gradient so the JPEG is not uniform: pixel (10, 2) is 10*5 + 2*11 = 72, which is 0x000048;
    // the mask keeps each value in 24-bit RGB.
    for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, (x * 5 + y * 11) & 0xFFFFFF);
    javax.imageio.ImageIO.write(img, "jpg", photo);
    int files = server().store().files.size();
    // The data intent is null, as from a camera that saved to the path it was given.
    shadowOf(wallet).receiveResult(camera, Activity.RESULT_OK, null);
    waitFor("the answer to Flutter", () -> answer[0] != null);

    Map<?, ?> data = (Map<?, ?>) answer[0];
    assertEquals(true, data.get("resState"));
    assertEquals("李强", data.get("name"));
    assertTrue(String.valueOf(data.get("idcardImgUrl")).startsWith(server().baseUrl() + "/files/idcard/"));
    assertTrue(((byte[]) data.get("imageData")).length > 0);
    // Exactly one upload, the ID-card picture.
    assertEquals(files + 1, server().store().files.size());
  }
}
