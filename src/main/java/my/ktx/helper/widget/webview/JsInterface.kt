/*
 * Gives page JavaScript two calls: one shows a toast with the given text, and the other asks for
 * the web view to close through a shared LiveData event.
 */
package my.ktx.helper.widget.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import my.ktx.helper.ext.CommLiveDataEvent
import my.ktx.helper.ext.logI
import my.ktx.helper.ext.toast

class JsInterface {
    private val deliver: Handler = Handler(Looper.getMainLooper())


    @JavascriptInterface
    fun showToastByAndroid(log: String) {
        logI("showToastByAndroid:$log", "JsInterface")
        toast(log)
    }

    @JavascriptInterface
    fun finishWebView() {
        // @JavascriptInterface calls arrive on a background bridge thread, and LiveData.value may
        // only be set on the main thread, so the assignment is posted to the main looper.
        deliver.post {
            CommLiveDataEvent.closeWebView.value = true
        }
    }
}
