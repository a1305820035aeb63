/*
 * Reads the screen width and height in pixels from the given context's resources.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.content.Context;

public class PixelsTools {

    public static int getWidthPixels(Context context) {
        // The values follow the context's current configuration, so width and height swap on
        // rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
