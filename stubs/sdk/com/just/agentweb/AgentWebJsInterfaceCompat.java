/* Stand-in for AgentWeb's AgentWebJsInterfaceCompat (com.just.agentweb), not served: the page's uploadFile() opens a file chooser and returns the files to uploadFileResult. */
package com.just.agentweb;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class AgentWebJsInterfaceCompat {
    private final WeakReference<AgentWeb> mAgentWeb;
    private final WeakReference<Activity> mActivity;

    public AgentWebJsInterfaceCompat(AgentWeb agentWeb, Activity activity) {
        mAgentWeb = new WeakReference<>(agentWeb);
        mActivity = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void uploadFile() {
        uploadFile("*/*");
    }

    @JavascriptInterface
    public void uploadFile(String acceptType) {
        final AgentWeb agentWeb = mAgentWeb.get();
        Activity activity = mActivity.get();
        if (agentWeb == null || activity == null) return;
        AgentWebUtils.showFileChooserCompat(activity, agentWeb.getWebCreator().getWebView(), null, null,
                agentWeb.getPermissionInterceptor(), null, acceptType, message -> {
                    agentWeb.getJsAccessEntrace().quickCallJs("uploadFileResult", message.obj instanceof String ? (String) message.obj : null);
                    return true;
                });
    }
}
