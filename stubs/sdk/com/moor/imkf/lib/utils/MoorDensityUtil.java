/* Stand-in for the 7moor customer-service SDK (com.moor.imkf.lib.utils): screen density. */
package com.moor.imkf.lib.utils;

import android.content.Context;

public class MoorDensityUtil {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
