package com.garlanix.tg.teacher.face.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * System web view that reports loading to an OnUrlLoadingListener and drops requests to the
 * ad hosts of ADFilterTool. A client set with setWebViewClient still gets every call.
 */
public class CommonWebView extends WebView {
    private WebViewClient mClient;
    private OnUrlLoadingListener mLoadingListener;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new InnerWebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadProgress(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mLoadingListener != null) {
                    mLoadingListener.onReceivedTitle(title);
                }
            }
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        mClient = client;
    }

    public void setLoadingListener(OnUrlLoadingListener listener) {
        mLoadingListener = listener;
    }

    private class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mLoadingListener != null && mLoadingListener.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return mClient != null && mClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mClient != null) {
                mClient.onPageStarted(view, url, favicon);
            }
            if (mLoadingListener != null) {
                mLoadingListener.onLoadStart(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mClient != null) {
                mClient.onPageFinished(view, url);
            }
            if (mLoadingListener != null) {
                mLoadingListener.onLoadFinished(view, url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (mClient != null) {
                mClient.onLoadResource(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (ADFilterTool.hasAd(view.getContext(), request.getUrl().toString())) {
                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (mClient != null) {
                mClient.onReceivedError(view, request, error);
            }
            if (request.isForMainFrame() && mLoadingListener != null) {
                mLoadingListener.onLoadError(view, error.getErrorCode(), String.valueOf(error.getDescription()),
                        request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (mClient != null) {
                mClient.onReceivedSslError(view, handler, error);
            } else {
                handler.cancel();
            }
        }
    }
}
