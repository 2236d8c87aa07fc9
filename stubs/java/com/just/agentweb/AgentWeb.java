// Stand-in for com.just.agentweb.AgentWeb (AgentWeb): a plain WebView (JavaScript on) added to the given parent.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // No WebChromeClient is set, so page alerts and progress reach nothing, unlike AgentWeb,
        // which installs one.
        webView.setWebViewClient(new WebViewClient());
        b.parent.addView(webView, b.params);
    }

    public static Builder with(Activity activity) { return new Builder(activity); }

    public AgentWeb getJsInterfaceHolder() { return this; }
    @SuppressLint("JavascriptInterface")
    public AgentWeb addJavaObject(String name, Object object) { webView.addJavascriptInterface(object, name); return this; }
    public AgentWeb getAgentWebSettings() { return this; }
    public WebSettings getWebSettings() { return webView.getSettings(); }
    public AgentWeb getWebCreator() { return this; }
    public WebView getWebView() { return webView; }

    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private AgentWeb agentWeb;

        private Builder(Activity activity) { this.activity = activity; }
        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) { this.parent = parent; this.params = params; return this; }
        /**
         * No progress bar is added, unlike AgentWeb's default indicator.
         */
        public Builder useDefaultIndicator() { return this; }
        public Builder createAgentWeb() { agentWeb = new AgentWeb(this); return this; }
        public Builder ready() { return this; }
        public AgentWeb go(String url) { agentWeb.webView.loadUrl(url); return agentWeb; }
    }
}
