package com.garlanix.tg.teacher.dynamic.activity;

import kotlin.jvm.functions.Function0;

/**
 * Wraps PublicBaseActivity.launchVideoRecord as a Kotlin Function0, so it can be passed where a
 * no-argument Kotlin function is expected.
 */
public final class PublicBaseActivityCallback implements Function0 {
    public final PublicBaseActivity activity;

    public PublicBaseActivityCallback(PublicBaseActivity publicBaseActivity) {
        this.activity = publicBaseActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.launchVideoRecord();
        // Always returns null. Nothing from launchVideoRecord is passed back.
        return null;
    }
}
