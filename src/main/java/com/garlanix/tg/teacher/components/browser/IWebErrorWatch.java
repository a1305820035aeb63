/*
 * Callback contract for reporting load errors in a WebView's main frame.
 */
package com.garlanix.tg.teacher.components.browser;

import android.webkit.WebView;

public interface IWebErrorWatch {
    void onMainFrameError(WebView view, final int errorCode, final String description,
                                        String failingUrl) ;
}
