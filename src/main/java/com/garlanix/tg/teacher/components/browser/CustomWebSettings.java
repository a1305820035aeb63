/*
 * Builds the WebView settings once and appends the app name and version to the default user agent,
 * so pages can tell the app apart from a plain browser.
 */
package com.garlanix.tg.teacher.components.browser;

import android.webkit.WebSettings;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.teacher.http.utils.AppUtils;

public class CustomWebSettings extends AbsAgentWebSettings {

    private WebSettings mSettings;

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {

    }

    @Override
    public WebSettings getWebSettings() {
        // Only the first call reads the settings and edits the user agent; later calls return the
        // cached object, so the suffix is added once. For example, "Mozilla/5.0 … Mobile" becomes
        // "Mozilla/5.0 … Mobile MyApp/1.2".
        if (mSettings == null) {
            mSettings = super.getWebSettings();
            String appName = AppUtils.getAppName(Utils.getApp());
            mSettings.setUserAgentString(mSettings.getUserAgentString().concat(" "+appName)+"/"+AppUtils.getAppVersion(Utils.getApp()));
        }
        return mSettings;
    }
}
