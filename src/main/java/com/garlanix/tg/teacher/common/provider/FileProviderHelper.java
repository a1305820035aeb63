/*
 * Turns a File into a Uri for other apps: from Android N on, a content Uri from FileProvider under
 * the FILE_PROVIDER authority, which the manifest must declare; before that, a plain file Uri.
 */
package com.garlanix.tg.teacher.common.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileProviderHelper {

    public final static String FILE_PROVIDER = "com.garlanix.tg.teacher.file.fileProvider";

    public static Uri convert(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        } else {
            return Uri.fromFile(file);
        }
    }

}
