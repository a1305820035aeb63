/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): logcat helper. */
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "TUIKit";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
