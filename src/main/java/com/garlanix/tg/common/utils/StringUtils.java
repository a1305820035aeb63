/*
 * String checks and resource lookup; getString reads from the application held by Utils, so
 * Utils.init must have run.
 */
package com.garlanix.tg.common.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, empty or only whitespace.
     */
    public static boolean isTrimEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // TextUtils.equals is true when both are null or both hold the same characters.
        return TextUtils.equals(a, b);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
