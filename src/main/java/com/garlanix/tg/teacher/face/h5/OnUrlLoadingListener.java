/*
 * Abstract base for web page loading callbacks whose hooks all do nothing by default, so a
 * subclass overrides only the events it needs.
 */
package com.garlanix.tg.teacher.face.h5;

import android.graphics.Bitmap;
import android.webkit.WebView;

public abstract class OnUrlLoadingListener {

    public void onLoadStart(WebView view, String url, Bitmap favicon) {

    }

    public void onLoadFinished(WebView view, String url) {

    }

    /**
     * Give the host application a chance to handle the url
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false leaves the URL to the WebView's normal loading.
        return false;
    }

    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {

    }

    public void onLoadProgress(WebView view, int newProgress) {

    }

    public void onReceivedTitle(String title) {

    }

}
