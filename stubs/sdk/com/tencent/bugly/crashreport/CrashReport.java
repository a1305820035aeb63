/* Stand-in for Tencent Bugly (com.tencent.bugly.crashreport): user strategy and the test crash. */
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    public static void testJavaCrash() {
        throw new RuntimeException("Bugly test Java crash");
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
