/*
 * Screen helpers: the width comes from the system display metrics, and dimming changes the alpha
 * of the activity's window.
 */
package com.garlanix.tg.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Dims the activity behind a popup: 1.0 is fully visible, 0.5 half dark.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Setting the attributes back on the window is what applies the changed alpha.
        activity.getWindow().setAttributes(lp);
    }
}
