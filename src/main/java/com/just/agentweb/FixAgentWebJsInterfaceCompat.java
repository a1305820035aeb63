/*
 * Bridges page JavaScript to a native file chooser. The page calls one of the exposed upload
 * methods. While both the AgentWeb and the Activity are still reachable, that method opens the
 * chooser with fixed image-oriented parameters and no file-path callback. The chooser's result
 * comes back as a handler message instead, and is passed to the page by calling its
 * uploadFileResult JavaScript function.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;

public class FixAgentWebJsInterfaceCompat extends AgentWebJsInterfaceCompat {
    /**
     * Weak references let the AgentWeb and the Activity be collected, so every use must check
     * get() for null.
     */
    private WeakReference<AgentWeb> mReference = null;
    private WeakReference<Activity> mActivityWeakReference = null;


    public FixAgentWebJsInterfaceCompat(AgentWeb agentWeb, Activity activity) {
        super(agentWeb, activity);
        mReference = new WeakReference<>(agentWeb);
        mActivityWeakReference = new WeakReference<>(activity);
    }


    private String TAG = getClass().getSimpleName();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected WebChromeClient.FileChooserParams createFileChooserParams() {

        // Fixed chooser settings: multiple selection, image types only, no capture, and no
        // filename hint or title.
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public Intent createIntent() {
                // Builds an open-document request for images on shared external storage.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                return intent;
            }
        };

    }

    @JavascriptInterface
    @Override
    public void uploadFile() {
        // The no-argument form forwards an accept type that matches any file.
        uploadFile("*/*"); //指定文件类型 任意文件。
    }

    @SuppressLint("NewApi")
    @JavascriptInterface
    @Override
    public void uploadFile(String acceptType) {
        LogUtils.i(TAG, acceptType+"  "+mActivityWeakReference.get()+"  "+mReference.get());
        // If either reference has been cleared, the call does nothing and the page never gets a
        // result.
        if (mActivityWeakReference.get() != null && mReference.get() != null) {
            AgentWebUtils.showFileChooserCompat(mActivityWeakReference.get(),
                    mReference.get().getWebCreator().getWebView(),
                    null,
                    createFileChooserParams(),
                    mReference.get().getPermissionInterceptor(),
                    null,
                    acceptType,
                    message -> {
                        // The chooser's reply arrives here. The page is called only if the
                        // AgentWeb still exists, and a message payload that is not a String is
                        // sent as null.
                        if (mReference.get() != null) {
                            QuickCallJs mQuickCallJs = mReference.get().getJsAccessEntrace();
                            mQuickCallJs.quickCallJs("uploadFileResult", message.obj instanceof String ? (String) message.obj : null);
                        }
                        // Returning true marks the message as handled.
                        return true;
                    });
        }
    }


}
