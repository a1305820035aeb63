package com.garlanix.tg.teacher.utils.phoneNumber;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Full-screen portrait auth page with the privacy terms. The number auth stand-in shows no page of
 * its own, so there is nothing to lay out; the loading it shows while the one-tap login is checked
 * with the server is its login loading.
 */
public class FullPortPrivacyViewConfig extends BaseUIConfig {

    public FullPortPrivacyViewConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
    }

    /**
     * Ends the loading shown after the one-tap button, once the server login answered.
     */
    public void dismissOneTapResultLoading() {
        mAuthHelper.hideLoginLoading();
    }
}
