/* Stand-in for Umeng common/analytics (com.umeng.commonsdk): the analytics cloud is not rebuilt,
 * so start-up only records the key. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }
}
