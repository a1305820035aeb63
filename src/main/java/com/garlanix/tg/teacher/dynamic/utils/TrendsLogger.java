package com.garlanix.tg.teacher.dynamic.utils;

import android.util.Log;

/**
 * Debug log of the trends layout code, written only while TrendsConfig.DEBUG is on.
 */
public final class TrendsLogger {
    private static final String TAG = "Trends";

    private TrendsLogger() {
    }

    public static void d(String msg) {
        if (TrendsConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
