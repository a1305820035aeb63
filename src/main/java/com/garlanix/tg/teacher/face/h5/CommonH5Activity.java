/*
 * Web screen that opens the wallet page on a fixed https host and keeps navigation on that host,
 * sending other links to internal routes or system intents. initViews loads the page, configures
 * the settings, installs a WebViewClient and registers an AndroidToJs bridge as APP. The client's
 * onPageStarted keeps the bridge's pageUrl current, so the bridge can check which page is asking
 * for the token. Page titles fill the title bar, back walks the web history before leaving, and
 * lifecycle events are passed to the web view through ViewUtils.
 */
package com.garlanix.tg.teacher.face.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.common.utils.SecurityUtil;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.garlanix.tg.teacher.utils.StatusBarUtil;
import com.garlanix.tg.teacher.utils.ViewUtils;

public class CommonH5Activity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageButton ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.common_webview)
  CommonWebView mWebView;
  private AndroidToJs mBridge;
  @BindView(R.id.iv_close)
  ImageButton ivClose;

  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, CommonH5Activity.class);
    intent.setClass(context, CommonH5Activity.class);
    // With FLAG_ACTIVITY_CLEAR_TOP, if this activity already exists in the task, the activities
    // above it are cleared instead of stacking another copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_h5);
    ButterKnife.bind(this);

    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.StatusBarLightMode(this);
    AndroidBug5497Workaround.assistActivity(this);
    initViews();
  }

  private void initViews() {
    // The start URL is the fixed https host followed by the path from the mine_wallet_link string
    // resource.
    String url = "https://user.example" + getString(R.string.mine_wallet_link);
    Log.d("这里的地址是多少",url);
    mWebView.loadUrl(url);
    WebSettings settings = mWebView.getSettings();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // From Lollipop on, http resources inside the https page are blocked; older versions keep
      // the WebView default.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//不允许混合内容
    }
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
    settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
    // 设置自定义WebViewClient
    mWebView.setWebViewClient(new ExampleWebViewClient());
    // The bridge is kept in mBridge so onPageStarted can update its pageUrl; page scripts reach it
    // as window.APP.
    mWebView.addJavascriptInterface(mBridge = new AndroidToJs(this), "APP");

    mWebView.setLoadingListener(new OnUrlLoadingListener() {

      @Override public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
      }

      // An empty URL returns false unhandled; https wallet-host links reload in this view, schemes
      // RouteParseUtils supports are dispatched in the app, and anything else goes to a system
      // intent.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
          return false;
        }

        Uri uri = Uri.parse(url);
        if ("https".equals(uri.getScheme()) && "user.example".equals(uri.getHost())) {
          view.loadUrl(url);
          return true;
        } else if (RouteParseUtils.isInternalSupportScheme(url)) {
          RouteParseUtils.dispatchInternal(CommonH5Activity.this, url);
          return true;
        } else {
          RouteParseUtils.jumpSystemIntent(CommonH5Activity.this, url);
          return true;
        }

      }
    });
  }

  /**
   * Installed on the web view; it keeps the title and the bridge's page URL in step and decides
   * where navigations go.
   */
  private class ExampleWebViewClient extends WebViewClient {
    @Override
    public void onLoadResource(WebView view, String url) {
      Log.d("这里id比插4" , view.getTitle() + ";" + url);
      Log.d("这里的标题",view.getTitle()+"");
      // The title is refreshed on every resource load, so it follows the page as it becomes known;
      // tvTitle is checked for null before use.
      if (tvTitle != null) {
        tvTitle.setText(view.getTitle());
      }
      super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {


      Log.d("这里id比插2" , view.getTitle() + ";" + url);
      super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      Log.d("这里id比插3" , view.getTitle() + ";" + url);
      // Records the URL as the page begins loading, so getNativeToken's host check sees the page
      // that is now running.
      mBridge.pageUrl = url;
      super.onPageStarted(view, url, favicon);

    }

    // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
    //则返回true,不接管则返回false
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Log.d("这里id比插1" , view.getTitle() + ";" + url);
      Uri uri = Uri.parse(url);
      // Unlike the loading listener, this client has no internal-scheme branch: every URL that is
      // not https on the wallet host goes to a system intent, and returning true keeps the WebView
      // from loading it itself.
      if ("https".equals(uri.getScheme()) && "user.example".equals(uri.getHost())) {
        view.loadUrl(url);// 使用当前WebView处理跳转
      } else {
        RouteParseUtils.jumpSystemIntent(CommonH5Activity.this, url);
      }
      //消耗掉这个事件
      return true;
    }

    /**
     * 处理SSL证书错误
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Whether to proceed or cancel is left to SecurityUtil, which is given the handler.
      SecurityUtil.dealWithSslError(CommonH5Activity.this, handler);
    }
  }

  @OnClick({ R.id.iv_back, R.id.iv_close }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      // Close finishes straight away, skipping the web history that the back button walks first.
      case R.id.iv_close:
        finish();
    }
  }

  /**
   * 拦截返回键
   */
  @Override
  public void onBackPressed() {
    // Back steps through the web history first, and only an empty history falls through to the
    // activity's default back handling.
    if (mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected boolean getStatusBarDark() {
    return false;
  }

  @Override
  protected int getStatusBarBackground() {
    return R.color.colorPrimary;
  }

  @Override protected void onResume() {
    super.onResume();
    ViewUtils.onWebViewResume(mWebView);
  }

  @Override protected void onPause() {
    super.onPause();
    ViewUtils.onWebViewPause(mWebView);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // super.onDestroy runs first, then ViewUtils tears down the web view.
    ViewUtils.onWebViewDestroy(mWebView);
  }
}
