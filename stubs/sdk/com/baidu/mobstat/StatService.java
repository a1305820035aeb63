/* Stand-in for Baidu Mobile Stats (com.baidu.mobstat), a jar-only download whose calls the app
 * makes under R8-shortened names (R, W, m): the statistics cloud is not rebuilt, so these only
 * record the settings. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static String appChannel;

    /** Authorised (privacy agreement accepted) state. */
    public static void R(Context context, boolean authorized) {
    }

    /** Debug logging on/off. */
    public static void W(boolean debug) {
    }

    public static void setAppChannel(Context context, String channel, boolean withManifest) {
        appChannel = channel;
    }

    /** Start automatic tracing. */
    public static void m(Context context, boolean autoTrace, boolean trackWebView) {
    }
}
