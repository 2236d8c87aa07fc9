/*
 * WebView that wraps every client passed to setWebViewClient or setWebChromeClient in an anonymous
 * one. The wrapper reports page start, finish and progress to the stored listener, then forwards a
 * fixed set of callbacks to the given client. The constructor installs default clients through
 * these same overrides, so a listener set afterwards already gets events.
 */
package com.lannetro.soundscape.app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that tells a WebLoadingListener when a page starts, its progress and when it ends;
 * the clients set on it keep working (they are wrapped).
 */
public class CustomWebView extends WebView {

    /**
     * May be null, and every report checks it. It is read when each callback fires, so it can be
     * set or replaced after the clients are installed.
     */
    private WebLoadingListener mListener;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, boolean defaultSettings) {
        super(context);
        // When true, JavaScript and DOM storage are on, the wide viewport fits the screen, and
        // http content on https pages is blocked.
        if (defaultSettings) {
            WebSettings s = getSettings();
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            s.setUseWideViewPort(true);
            s.setLoadWithOverviewMode(true);
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    public void setWebLoadListener(WebLoadingListener listener) {
        mListener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // A null client installs a plain WebViewClient without the wrapper, so no start or finish
        // reports are made. Only the callbacks overridden below reach the client; its other
        // overrides are not called.
        super.setWebViewClient(client == null ? new WebViewClient() : new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener hears the start before the client, but hears the finish after it.
                if (mListener != null) mListener.onLoadStart();
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
                if (mListener != null) mListener.onLoadFinish();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return client.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                client.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                client.onReceivedHttpError(view, request, errorResponse);
            }
        });
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A null chrome client removes the chrome client entirely, so progress is no longer
        // reported.
        super.setWebChromeClient(client == null ? null : new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mListener != null) {
                    mListener.startProgress(newProgress);
                    // At 100 percent the listener gets the final progress first, then the call to
                    // hide its bar.
                    if (newProgress >= 100) mListener.hindProgressBar();
                }
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
    }
}
