/*
 * Resolves a color resource through the application held by Utils, so Utils.init must run first.
 */
package com.garlanix.tg.common.utils;

import androidx.core.content.ContextCompat;

public class ColorUtils {

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(Utils.getApp(), colorResId);
    }
}
