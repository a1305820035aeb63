/*
 * Shows a single web page in a WebView under a title bar. The back button steps through the page
 * history and closes the screen only when no history is left, and the close button always closes
 * it. onCreate gets the address from resolveOpenUrl, which reads the intent extras. A fixed
 * "title" extra is kept as the title. When that extra is empty, a chrome client is installed
 * instead, and it replaces the title with the page's own title, asks the user about location
 * requests and logs console output.
 */
package com.garlanix.tg.teacher.face.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.StringUtils;

import timber.log.Timber;

public class WebViewActivity extends AppCompatActivity {
  private WebView     webView;
  private ImageView   ivBack;
  private ImageView   ivClose;
  private TextView    tvTitle;
  private String      mUrl;
  private String      mTitle;


  @SuppressLint("SetJavaScriptEnabled")
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nactive_webview);

    // The URL is resolved before loadUrl runs further down, because loading depends on it.
    mUrl = resolveOpenUrl(getIntent());
    mTitle = getIntent().getStringExtra("title");
    webView = (WebView) findViewById(R.id.web_view);
    ivBack = (ImageView) findViewById(R.id.iv_back);
    ivClose = (ImageView) findViewById(R.id.iv_close);
    tvTitle = (TextView) findViewById(R.id.tv_title);
    webView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps link navigation inside this WebView instead of handing links to
    // another app.
    webView.setWebViewClient(new WebViewClient());
    // Without a fixed title, the page title is shown once it arrives
    if(StringUtils.isEmpty(mTitle))
             webView.setWebChromeClient(mWebChromeClient);
    // With an empty title the bar starts blank, and onReceivedTitle fills it in later.
    tvTitle.setText(mTitle);
    webView.loadUrl(mUrl);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          finish();
        }
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
                finish();
      }
    });
  }
  /**
   * A field initializer creates this client when the activity is constructed, so it already exists
   * by the time onCreate checks the title.
   */
  private WebChromeClient mWebChromeClient = new WebChromeClient() {


            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                Timber.e("message：" + message);
            }

            @Override public void onGeolocationPermissionsShowPrompt(final String origin,
                final GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin,
                    callback);
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so the callback always gets an answer:
                        // OK grants access and Cancel denies it. Passing false for retain means
                        // the answer is not remembered.
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                };
                new AlertDialog.Builder(WebViewActivity.this)
                    .setMessage(origin + " wants to use your location.")
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .setCancelable(false)
                    .show();
            }

            @Override public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("webview","onReceivedTitle: "+title);
                // An empty title is ignored, so the bar keeps the last title it showed.
                if (tvTitle != null && !StringUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Gson serializes the whole ConsoleMessage to JSON for the log. The super result
                // is returned so the default console handling still decides.
                Timber.e("consoleMessage："+new Gson().toJson(consoleMessage));
                return super.onConsoleMessage(consoleMessage);
            }
        };
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key follows the same rule as the on-screen back button. It steps back
    // through the page history and falls through to normal back handling only when there is none.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  /**
   * Only "OPEN_URL" and "title" are set here, so resolveOpenUrl finds no "name" extra and returns
   * the given url.
   */
  public static Intent getBrowserIntent(Context context, String url, String title) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("OPEN_URL", url);
    intent.putExtra("title", title);
    return intent;
  }

  /**
   * Checks run in order: agreement keyword, then children keyword, then privacy keywords. A name
   * containing both the children keyword and a privacy keyword therefore gets the children page.
   */
  private String resolveOpenUrl(Intent intent) {
    if (intent == null) {
      return null;
    }
    String name = intent.getStringExtra("name");
    if (!TextUtils.isEmpty(name)) {
      if (name.contains("用户服务协议")) {
        return "http://cms.example/user-agreement/";
      }
      if (name.contains("儿童")) {
        return "http://cms.example/children-privacy-policy/";
      }
      if (name.contains("隐私政策") || name.contains("隐私声明")) {
        return "http://cms.example/privacy-policy/";
      }
      // The "url" extra is read only when a name is present. Without a name, "url" is ignored and
      // only "OPEN_URL" counts.
      String url = intent.getStringExtra("url");
      if (!TextUtils.isEmpty(url)) {
        return url;
      }
    }
    return intent.getStringExtra("OPEN_URL");
  }
}
