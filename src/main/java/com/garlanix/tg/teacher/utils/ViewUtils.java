package com.garlanix.tg.teacher.utils;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

public class ViewUtils {

    public static String getEditString(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static void onWebViewResume(WebView webView) {
        if (webView != null) {
            webView.onResume();
        }
    }

    public static void onWebViewPause(WebView webView) {
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Takes the web view out of its parent before destroying it, so the page stops and nothing
     * keeps the activity.
     */
    public static void onWebViewDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
