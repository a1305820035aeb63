package com.garlanix.tg.teacher.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.garlanix.tg.teacher.common.provider.FileProviderHelper;

import java.io.File;

/**
 * Opens the camera to take one photo into a new file of the app; the caller keeps the returned
 * path and reads the file when the result for the request code comes back.
 */
public class CameraUtils {

    public static String takeCamera(Activity activity) {
        return takeCamera(activity, 0);
    }

    public static String takeCamera(Activity activity, int requestCode) {
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.convert(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }
}
