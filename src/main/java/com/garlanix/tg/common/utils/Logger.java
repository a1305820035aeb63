package com.garlanix.tg.common.utils;

import android.util.Log;

/**
 * Log lines: i for information, h for errors, k for debug detail.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void h(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void k(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
