/*
 * Reports and clears the combined size of the internal and external cache directories. Both public
 * methods walk the two trees recursively, and the sum is formatted as B, KB, MB or GB.
 */
package com.garlanix.tg.teacher.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is missing; getFolderSize counts
        // that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties the directory; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A child directory is emptied first, because File.delete only removes empty
            // directories.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(long size) {
        // Each step divides by 1024, e.g. 1536 bytes gives 1.50KB and 3145728 gives 3.00MB; values
        // under 1024 bytes stay whole bytes.
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            // The default locale decides the decimal separator, so some locales show 1,50KB.
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.2fGB", mb / 1024.0);
    }
}
