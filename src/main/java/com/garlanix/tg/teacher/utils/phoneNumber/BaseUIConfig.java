package com.garlanix.tg.teacher.utils.phoneNumber;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Look of the one-tap auth page for a screen. type 1 is the login page (LoginActivity), type 2 the
 * phone binding after a WeChat login (WeChatOauthManager, which also passes the WeChat platformUserId);
 * both use the full-screen portrait page.
 */
public abstract class BaseUIConfig {
    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    protected BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper, int type) {
        return new FullPortPrivacyViewConfig(activity, authHelper);
    }

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper, int type, String platformUserId) {
        return init(activity, authHelper, type);
    }

    /**
     * Lays out the auth page; called right before getLoginToken opens it.
     */
    public abstract void configAuthPage();
}
