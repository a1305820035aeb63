/* Stand-in for Aliyun one-tap login (com.mobile.auth.gatewayauth): SDK log switch. */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
