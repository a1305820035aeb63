/*
 * Routes the WebView's file-chooser requests to the library's compat chooser and forces the picker
 * intent toward images. bindAgentWeb must run first, because onShowFileChooser reads both weak
 * references without a null check. The page's callback is handed on, so selected Uris go back to
 * the WebView. The incoming parameters are wrapped so that mode, accept types, capture, hint and
 * title pass through and only the intent is replaced.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;

public class FixDefaultChromeClient extends MiddlewareWebChromeBase {
    private WeakReference<AgentWeb> mReference = null;
    private WeakReference<Activity> mActivityWeakReference = null;

    /**
     * Weak references keep this client from holding the AgentWeb or the Activity alive.
     */
    public void bindAgentWeb(AgentWeb agentWeb, Activity activity) {
        mReference = new WeakReference<>(agentWeb);
        mActivityWeakReference = new WeakReference<>(activity);
    }


    @Override
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Hands over the page's filePathCallback, and no handler, for delivering the selection;
        // the permission interceptor comes from the bound AgentWeb.
        AgentWebUtils.showFileChooserCompat(mActivityWeakReference.get(),
                webView,
                filePathCallback,
                createFileChooserParams(fileChooserParams),
                mReference.get().getPermissionInterceptor(),
                null,
                null,
                null);
        // Returning true tells the WebView the request is being handled, so the callback is
        // expected to be answered later.
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected WebChromeClient.FileChooserParams createFileChooserParams(WebChromeClient.FileChooserParams fileChooserParams) {

        return new WebChromeClient.FileChooserParams() {

            @Override
            public Intent createIntent() {
                // Replaces the WebView's own intent with an open-document request for images,
                // whatever accept types the page gave.
                Intent intent = new Intent();

                intent.setType("image/*");
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                return intent;
            }

            @Override
            public int getMode() {
                return fileChooserParams.getMode();
            }

            @Override
            public String[] getAcceptTypes() {
                return fileChooserParams.getAcceptTypes();
            }

            @Override
            public boolean isCaptureEnabled() {
                return fileChooserParams.isCaptureEnabled();
            }

            @Override
            public String getFilenameHint() {
                return fileChooserParams.getFilenameHint();
            }

            @Override
            public CharSequence getTitle() {
                return fileChooserParams.getTitle();
            }

        };

    }


}
