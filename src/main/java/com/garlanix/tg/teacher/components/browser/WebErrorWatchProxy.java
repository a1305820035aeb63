/*
 * Implements the main-frame error callback with an empty body, so reported errors are ignored.
 */
package com.garlanix.tg.teacher.components.browser;

import android.webkit.WebView;

public class WebErrorWatchProxy implements IWebErrorWatch{
    @Override
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
