/* Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), not served: a WebView whose send(data) hands {"data": data} to the page's WebViewJavascriptBridge once the page has loaded. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BridgeWebView extends WebView {
    private List<String> mStartupMessages = new ArrayList<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                List<String> pending = mStartupMessages;
                mStartupMessages = null;
                // Unlike JsBridge, which injects its WebViewJavascriptBridge script when the page
                // finishes loading, this stub only flushes queued messages, so the page must
                // define the bridge itself.
                if (pending != null) for (String m : pending) dispatch(m);
            }
        });
    }

    public void send(String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("data", data);
        } catch (JSONException ignored) {
        }
        if (mStartupMessages != null) mStartupMessages.add(message.toString());
        else dispatch(message.toString());
    }

    private void dispatch(String messageJson) {
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(messageJson) + ");", null);
    }
}
