/* Stand-in for Aliyun one-tap login (com.mobile.auth.gatewayauth): number pre-fetch result. */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
