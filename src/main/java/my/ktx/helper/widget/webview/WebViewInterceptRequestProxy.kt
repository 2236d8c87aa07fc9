package my.ktx.helper.widget.webview

import android.webkit.MimeTypeMap
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import my.ktx.helper.base.appContext

/**
 * Serves GET requests for files already kept in the app's "model_view" cache folder (by file
 * name); anything else goes to the network as usual (null).
 */
object WebViewInterceptRequestProxy {
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        if (request == null || request.method != "GET") return null
        val name = request.url?.lastPathSegment ?: return null
        val dir = File(appContext.cacheDir, "model_view")
        val file = File(dir, name)
        if (!file.isFile || file.canonicalFile.parentFile != dir.canonicalFile) return null
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        return WebResourceResponse(mime, "UTF-8", file.inputStream())
    }
}
