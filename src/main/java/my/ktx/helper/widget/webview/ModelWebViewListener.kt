package my.ktx.helper.widget.webview

import com.tencent.smtt.sdk.WebView

/** Load progress and end of a ModelWebView page. */
interface ModelWebViewListener {
    fun onProgressChanged(webView: WebView, newProgress: Int)
    fun onPageFinished(webView: WebView, url: String)
}
