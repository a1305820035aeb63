/*
 * Sends face-related debug and error messages to logcat under one fixed tag.
 */
package com.garlanix.tg.teacher.utils;

import android.util.Log;

public class FaceLogger {
    private static final String TAG = "FaceLogger";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
