/* Stand-in for Aliyun one-tap login (com.mobile.auth.gatewayauth), shipped only as console aars,
 * whose carrier gateway cannot be had. The SIM's number is the settable phoneNumber; its login
 * token is "onetap:" + number, which the backend replacement resolves to a teacher. No auth page
 * is shown: checkEnvAvailable reports 600024 (available), accelerateLoginPage and getLoginToken
 * report success (getLoginToken: 600000 with the token) while a number is set and fail (600011)
 * when it is null. Results arrive on the main thread, like the SDK's. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    private static final String TOKEN_PREFIX = "onetap:";
    /** Number of the SIM in use; null = no usable SIM / carrier network. */
    public static volatile String phoneNumber = "13800000001";
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener checkListener;
    private TokenResultListener authListener;
    private String authSDKInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.checkListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void checkEnvAvailable(int serviceType) {
        TokenResultListener l = checkListener;
        String ret = new TokenRet("600024", "终端支持认证", null).toJsonString();
        if (l != null) {
            main.post(() -> l.onTokenSuccess(ret));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        String number = phoneNumber;
        String ret = new TokenRet("600011", "预取号失败", null).toJsonString();
        main.post(() -> {
            if (number != null) {
                listener.onTokenSuccess("CMCC");
            } else {
                listener.onTokenFailed("CMCC", ret);
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener l = authListener != null ? authListener : checkListener;
        String number = phoneNumber;
        if (l == null) {
            return;
        }
        if (number != null) {
            String ret = new TokenRet("600000", "获取token成功", TOKEN_PREFIX + number).toJsonString();
            main.post(() -> l.onTokenSuccess(ret));
        } else {
            String ret = new TokenRet("600011", "获取token失败", null).toJsonString();
            main.post(() -> l.onTokenFailed(ret));
        }
    }

    public void clearPreInfo() {
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
