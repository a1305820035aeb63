/*
 * Shows a web page in a bridge-enabled WebView under a toolbar, with the title and URL taken from
 * a serialized ShareModel passed as the intent extra "param1". initEventAndData reads the model
 * before building views, because the toolbar title and the URL loaded by setupWebView both come
 * from shareModel. The chrome client handles fullscreen video by showing the page's custom view in
 * the bound LinearLayout and hiding the WebView, toolbar and status bar, then reverses all of that
 * on hide. JavaScript alerts become native dialogs, console output is logged, and onDestroy clears
 * the cache and destroys the WebView.
 */
package com.garlanix.tg.teacher.ui.commonUI.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;

import timber.log.Timber;

public class Webview2Activity extends MVPActivity {

    private ShareModel shareModel;
    private String url;
    @BindView(R.id.bridge_web_views)
    BridgeWebView bridgeWebView;
    @BindView(R.id.ll)
    LinearLayout frameLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private Bitmap mBitmap = null;

    @Override
    protected void initInject() {

    }

    private void initDatas() {
        // If the intent carries no "param1" extra, shareModel is null and the next line throws a
        // NullPointerException.
        shareModel = (ShareModel) getIntent().getSerializableExtra("param1");
        url = shareModel.getUrl();
    }

    private void loadUrlClearCache(String url) {

        // Passing true also removes disk-cached files, so each open fetches the page again.
        bridgeWebView.clearCache(true);
        bridgeWebView.loadUrl(url);
    }

    private void setupWebView() {
        bridgeWebView = (BridgeWebView) findViewById(R.id.bridge_web_views);
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//让JavaScript可以自动打开windows
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setSupportZoom(true); //支持缩放
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets a secure page load some insecure subresources such as images.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            // mCustomView is non-null exactly while a fullscreen view is shown; the callback is
            // kept so onHideCustomView can report the view as hidden.
            private View mCustomView;
            private WebChromeClient.CustomViewCallback mCustomViewCallback;

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                Timber.e("message：" + message);
            }

            @Override
            public void onHideCustomView() {
                // The WebView is made visible before the null check, so it reappears even when no
                // custom view was recorded.
                bridgeWebView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                // Hide the custom view.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                frameLayout.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                // Show the content view.
                Webview2Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                mToolbar.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarVisibility(Webview2Activity.this, true);
                super.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Webview2Activity.this).setMessage(message)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                result.confirm();
                            }
                        });
                // Without cancel, only "ok" closes the dialog, so result.confirm() is always
                // reached; returning true tells the WebView the alert is handled here.
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second request while a view is already shown is refused by reporting the new
                // view as hidden at once.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                frameLayout.addView(view);
                mCustomViewCallback = callback;
                bridgeWebView.setVisibility(View.GONE);

                Webview2Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // Keeps the screen awake only while this view is attached, which covers the video
                // playback.
                mCustomView.setKeepScreenOn(true);
                mToolbar.setVisibility(View.GONE);
                BarUtils.setStatusBarVisibility(Webview2Activity.this, false);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Gson serializes the whole ConsoleMessage to JSON, so the log shows its fields
                // rather than the object reference.
                Timber.e("consoleMessage：" + new Gson().toJson(consoleMessage));
                return super.onConsoleMessage(consoleMessage);
            }
        });

        loadUrlClearCache(url);
        // Sent right after the load is started, through the JavaScript bridge.
        bridgeWebView.send("luck one");
    }

    @Override
    protected void initEventAndData() {
        // Must run first: initViews reads shareModel for the title and url for the page.
        initDatas();
        initViews();
    }

    public void initViews() {
        setToolBar(mToolbar, shareModel.getTitle());
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridgeWebView != null) {
            bridgeWebView.clearCache(true);
            // WebView timers are shared process-wide, so resuming them before destroy undoes any
            // pause that would affect other WebViews.
            bridgeWebView.resumeTimers();
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
    }


    @Override
    protected int getLayout() {
        // The layout must contain the ids bridge_web_views, ll and toolbar, since the binding
        // fails on any that are missing.
        return R.layout.activity_webview;
    }

}
