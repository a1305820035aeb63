/* Stand-in for the 7moor customer-service SDK (com.moor.imkf), which is not served; its service
 * cloud is not rebuilt, so init only keeps the application context. */
package com.moor.imkf.utils;

import android.content.Context;

public class YKFUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
