/*
 * Sets up a system WebView to show a page, route the links it opens and show the page title in a
 * text view. destroy2 stops and detaches that view before destroying it. Links are split by
 * RouteParseUtils into those loaded in place, those handed to the app, and those sent to the
 * system.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garlanix.tg.teacher.common.utils.SecurityUtil;

/**
 * Sets up a plain system web view for a page (agreement, privacy) whose title goes to a text view,
 * and tears it down again.
 */
public class WebviewUtil {

    /**
     * Called once per web view before use; the url is loaded last, after both clients are in
     * place, so the first navigation already goes through them.
     */
    public void setWebView2(WebView webView, String url, Activity activity, TextView titleView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle an empty url itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // Schemes the browser supports reload in this same view; internal schemes go to
                // the activity; anything else goes to a system intent.
                if (RouteParseUtils.isBrowserSupportScheme(url)) {
                    view.loadUrl(url);
                } else if (RouteParseUtils.isInternalSupportScheme(url)) {
                    RouteParseUtils.dispatchInternal(activity, url);
                } else {
                    RouteParseUtils.jumpSystemIntent(activity, url);
                }
                // Every non-empty url is consumed here, so the WebView never navigates on its own.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // How the SSL error ends is left to SecurityUtil, which gets the activity and the
                // handler.
                SecurityUtil.dealWithSslError(activity, handler);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // titleView may be null, in which case titles are ignored.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void destroy2(WebView webView) {
        if (webView == null) {
            return;
        }
        // Loading stops before the view leaves its parent, and destroy comes last, once the view
        // is out of the hierarchy.
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
