/* Stand-in for Tencent Bugly (com.tencent.bugly): the crash-report cloud is not rebuilt, so init
 * only keeps the application context that the app reads back from applicationContext. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;

    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
