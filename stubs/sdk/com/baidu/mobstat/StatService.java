/* Stand-in for Baidu Mobile Stats (com.baidu.mobstat), a jar-only download: the statistics cloud is
 * not rebuilt, so these only record the settings. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static String appChannel;

    /** Authorised (privacy agreement accepted) state. */
    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    /** Debug logging on/off. */
    public static void setDebugOn(boolean debug) {
    }

    public static void setAppChannel(Context context, String channel, boolean withManifest) {
        appChannel = channel;
    }

    /** Start automatic tracing. */
    public static void autoTrace(Context context, boolean autoTrace, boolean trackWebView) {
    }
}
