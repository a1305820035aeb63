package com.garlanix.tg.teacher.http.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "teacher";

    public static void debugInfo(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warnInfo(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
