/*
 * Provides a WebView that shows a bundled asset page for a model, with JavaScript, storage and
 * caching on, a script bridge and transparent, non-scrolling content. Page progress and completion
 * go to a ModelWebViewListener, and resource requests are first offered to
 * WebViewInterceptRequestProxy. After attaching to a window it follows a host lifecycle: it pauses
 * and resumes with the host and releases itself when the host is destroyed. Declaration order
 * matters: the lazy cache paths and the listener field come before the init block that reads and
 * assigns them.
 */
package my.ktx.helper.widget.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.File
import my.ktx.helper.entity.ModelViewData
import my.ktx.helper.ext.logE
import my.ktx.helper.ext.logI

class ModelWebView(
    context: Context,
    mModelWebViewListener: ModelWebViewListener,
    attributeSet: AttributeSet? = null
) : WebView(context, attributeSet) {

    /**
     * Created on first use, which is the settings call in init. The lazy delegate already exists
     * then because it is declared above the init block.
     */
    private val baseCacheDir: File by lazy {
        createBaseCacheDir(
            context,
        )
    }
    private val databaseCachePath: String by lazy {
        File(baseCacheDir, "ModelWebView").absolutePath
    }
    private val appCachePath: String by lazy {
        File(baseCacheDir, "ModelWebView").absolutePath
    }

    /**
     * WebChromeClient实例，用于处理加载进度、标题和 JS 弹窗
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        // Forwarded through modelWebViewListener, so progress stops reaching the listener once
        // release has cleared it.
        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            logI("onProgressChanged-$newProgress", "ModelWebView")
            modelWebViewListener?.onProgressChanged(this@ModelWebView, newProgress)
        }

        override fun onReceivedTitle(webView: WebView, title: String?) {
            super.onReceivedTitle(webView, title)
            logI("onReceivedTitle-$title", "ModelWebView")
        }

        // Each JS dialog callback only logs and then defers to the default handling, which decides
        // the return value.
        override fun onJsAlert(
            webView: WebView, url: String?, message: String?, result: JsResult,
        ): Boolean {
            logI("onJsAlert:" + " " + webView + " " + message, "ModelWebView")

            return super.onJsAlert(webView, url, message, result)
        }

        override fun onJsConfirm(
            webView: WebView, url: String?, message: String?, result: JsResult,
        ): Boolean {
            logI("onJsConfirm:" + " " + url + " " + message, "ModelWebView")
            return super.onJsConfirm(webView, url, message, result)
        }

        override fun onJsPrompt(
            webView: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?,
        ): Boolean {
            logI("onJsPrompt:" + " " + url + " " + message + " " + defaultValue, "ModelWebView")
            return super.onJsPrompt(webView, url, message, defaultValue, result)
        }
    }

    /**
     * WebViewClient实例，用于处理页面加载事件
     */
    private val mWebViewClient = object : WebViewClient() {
        // Written by onPageStarted and read by onPageFinished to log load time. For example, a
        // start at 10,000 ms and a finish at 10,350 ms logs 350. If no start was seen, it stays 0
        // and the logged value is the current time in milliseconds.
        private var startTime = 0L
        // Loads every requested URL in this same view and returns true to mark the navigation as
        // handled here.
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            startTime = System.currentTimeMillis()
        }

        override fun onPageFinished(webView: WebView, url: String?) {
            super.onPageFinished(webView, url)
            logI("onPageFinished-$url", "ModelWebView")
            // A null URL is passed on as an empty string, so the listener always receives non-null
            // text.
            modelWebViewListener?.onPageFinished(this@ModelWebView, url.orEmpty())
            logI(
                "onPageFinished duration： ${(System.currentTimeMillis() - startTime)}",
                "RobustWebView"
            )
        }

        override fun onReceivedSslError(
            webView: WebView, handler: SslErrorHandler?, error: SslError?,
        ) {
            logE("onReceivedSslError-$error", "RobustWebView")
            super.onReceivedSslError(webView, handler, error)
        }

        override fun shouldInterceptRequest(
            webView: WebView, url: String,
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(webView, url)
        }

        // The proxy may supply its own response, and a null result falls back to default loading.
        // The URL-only overload above goes straight to the default.
        override fun shouldInterceptRequest(
            webView: WebView, request: WebResourceRequest,
        ): WebResourceResponse? {
            return WebViewInterceptRequestProxy.shouldInterceptRequest(request)
                ?: super.shouldInterceptRequest(webView, request)
        }
    }

    /**
     * 宿主 Activity/Fragment 的生命周期持有者，为空时从 context 中查找
     */
    var hostLifecycleOwner: LifecycleOwner? = null

    /**
     * Declared before init so its null initializer runs first. If it were moved below init, that
     * initializer would overwrite the listener assigned there.
     */
    var modelWebViewListener: ModelWebViewListener? = null

    /**
     * The clients are assigned before the settings and the bridge, and JsInterface becomes
     * reachable from page script as window.android.
     */
    init {
        modelWebViewListener = mModelWebViewListener
        webViewClient = mWebViewClient
        webChromeClient = mWebChromeClient

        // 初始化WebView设置
        initWebViewSettings(this)
        // 添加JavaScript接口
        addJavascriptInterface(JsInterface(), "android")
        // 设置下载监听器

        setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            logI(" " + contentLength, "RobustWebView")

            val message =
                "setDownloadListener: $url \n$userAgent \n  $contentDisposition \n $mimeType \n${Unit}"
        })
        // 设置背景透明
        setBackgroundColor(Color.TRANSPARENT)
        // 禁止WebView 布局内部滑动
        setScrollContainer(false)
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
    }

    fun toModelUrl(modelData: ModelViewData) {
        loadUrl(
            "file:///android_asset/model_view/index.html?" +
                    "istouch=" + modelData.isTouch + "&" +
                    "type=" + modelData.type + "&" +
                    "modelurl=" + Uri.encode(modelData.modelUrl) + "&" +
                    "imgurl=" + Uri.encode(modelData.imgUrl),
        )
    }

    /**
     * 初始化WebView设置
     */
    private fun initWebViewSettings(webView: WebView) {
        // Called from init, so databaseCachePath and appCachePath are resolved here for the first
        // time.
        val settings: WebSettings = webView.getSettings()

        // JavaScript和内容设置
        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)

        // 缩放设置
        settings.setSupportZoom(false)
        settings.setBuiltInZoomControls(false)
        settings.setDisplayZoomControls(false)

        // 内容访问设置
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)
        settings.setLoadsImagesAutomatically(true)

        // 存储设置
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        // The database and the app cache both point at the same directory under baseCacheDir.
        settings.setDatabasePath(databaseCachePath)

        // 缓存设置
        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(appCachePath)
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)

        // 网络设置
        settings.setBlockNetworkImage(false)
        settings.setBlockNetworkLoads(false)

        // 弹出窗口设置
        settings.setJavaScriptCanOpenWindowsAutomatically(true)

        // 混合内容模式（0：允许HTTP和HTTPS混合）
        settings.setMixedContentMode(0)
    }


    /**
     * A hostLifecycleOwner set by the caller takes priority over one found from the context. With
     * neither, no observer is added, and the view never pauses, resumes or releases itself.
     * Re-attaching adds the same observer instance, which a Lifecycle registers only once. When
     * added, the observer is brought up to the owner's current state, so a host that is already
     * resumed triggers onResume at once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logI("onAttachedToWindow : $context", "RobustWebView")
        val lifecycleOwner = hostLifecycleOwner ?: findLifecycleOwner(context)
        lifecycleOwner?.let { addHostLifecycleObserver(it) }
    }

    /**
     * Checks the context itself, then looks only one level into a MutableContextWrapper. For
     * example, a MutableContextWrapper around an Activity that is a LifecycleOwner returns that
     * Activity, while any other kind of wrapper returns null.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        if (context is LifecycleOwner) return context
        if (context is MutableContextWrapper) {
            val base = context.baseContext
            if (base is LifecycleOwner) return base
        }
        return null
    }

    /**
     * Initialized after the init block has run. This works because it is first used in
     * onAttachedToWindow.
     */
    private val hostLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onHostResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                onHostPause()
            }

            // Removes itself before releasing, so the destroyed owner keeps no reference to this
            // view through the observer.
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                onHostDestroy()
            }
        }

    private fun addHostLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        logI("addLifecycleObserver", "RobustWebView")
        lifecycleOwner.lifecycle.addObserver(hostLifecycleObserver)
    }

    private fun onHostResume() {
        logI("onHostResume", "ModelWebView")
        onResume()
    }

    private fun onHostPause() {
        logI("onHostPause", "ModelWebView")
        onPause()
    }

    private fun onHostDestroy() {
        logI("onHostDestroy", "ModelWebView")
        release()
    }

    // 释放资源
    private fun release() {
        // Cleared so the host and the listener are no longer referenced after teardown.
        hostLifecycleOwner = null
        modelWebViewListener = null

        // 先清空回调，避免destroy过程中产生回调
        webChromeClient = null
        (parent as? ViewGroup)?.removeView(this)
        // Runs after removal from the parent, so the view is already out of the layout when it is
        // destroyed.
        destroy()
    }
}
