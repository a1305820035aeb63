package com.garlanix.tg.teacher.contact.widget;

import android.content.Context;

import com.garlanix.tg.teacher.http.loading.SimpleLoadingView;

/**
 * Loading overlay of the contact list. The list's pull-to-refresh spinner already shows that a
 * load runs, so a start only hides an earlier error; failures show the error panel with reload.
 */
public class ProxyLoadingView extends SimpleLoadingView {

    public ProxyLoadingView(Context context) {
        super(context);
    }

    @Override
    public void onLoadingStart(String msg) {
        hide();
    }
}
