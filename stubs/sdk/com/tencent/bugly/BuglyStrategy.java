/* Stand-in for Tencent Bugly (com.tencent.bugly): report settings. */
package com.tencent.bugly;

/**
 * The chained setters only store the report settings, and this stub sends nothing.
 */
public class BuglyStrategy {
    private String appChannel, appVersion, appPackageName;

    public synchronized BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public synchronized BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public synchronized BuglyStrategy setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
        return this;
    }
}
