/*
 * Builds absolute paths for the app's own directories under the application context, creating each
 * directory when its path is asked for. Two of the three prefer app-specific external storage and
 * fall back to internal storage when it is not available.
 */
package com.garlanix.tg.teacher.utils;

import android.content.Context;
import android.os.Environment;

import com.garlanix.tg.teacher.TeacherApplication;

import java.io.File;

/**
 * Directories of the app's own files; each is created when asked for.
 */
public class AppPathUtils {
    /**
     * Lazily created singleton; getInstance is synchronized, so concurrent first calls share one
     * instance.
     */
    private static AppPathUtils sInstance;

    public static synchronized AppPathUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AppPathUtils();
        }
        return sInstance;
    }

    private static String dir(File file) {
        // The mkdirs result is ignored, so the path comes back even if creation failed or the
        // directory already existed.
        file.mkdirs();
        return file.getAbsolutePath();
    }

    public String getAppDir() {
        Context context = TeacherApplication.getContext();
        // getExternalFilesDir returns null when shared storage is not mounted; the internal files
        // dir is used instead.
        File external = context.getExternalFilesDir(null);
        return dir(external != null ? external : context.getFilesDir());
    }

    public String getHttpCacheDir() {
        return dir(new File(TeacherApplication.getContext().getCacheDir(), "http"));
    }

    public String getAPKDownloadDir() {
        Context context = TeacherApplication.getContext();
        File external = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir(new File(external != null ? external : context.getFilesDir(), "apk"));
    }
}
