/* Stand-in for AgentWeb (com.just.agentweb), not served: a WebView created in a given parent, with its settings, permission interceptor and a JavaScript caller. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;

public class AgentWeb {
    private final WebView mWebView;
    private final PermissionInterceptor mPermissionInterceptor;

    /** settings and permissionInterceptor may be null. */
    public AgentWeb(ViewGroup parent, AbsAgentWebSettings settings, PermissionInterceptor permissionInterceptor) {
        // The real AgentWeb is made through AgentWeb.with(...) and its builder; this constructor
        // only adds a plain WebView filling the parent and loads no URL.
        mWebView = new WebView(parent.getContext());
        parent.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPermissionInterceptor = permissionInterceptor;
        if (settings != null) {
            settings.toSetting(mWebView);
            settings.bindAgentWebSupport(this);
        }
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    public QuickCallJs getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++)
                js.append(i > 0 ? "," : "").append(params[i] == null ? "null" : JSONObject.quote(params[i]));
            mWebView.evaluateJavascript(js.append(')').toString(), null);
        };
    }
}
