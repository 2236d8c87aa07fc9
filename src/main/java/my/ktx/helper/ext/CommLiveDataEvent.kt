package my.ktx.helper.ext

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Page events of the helper module.
 */
object CommLiveDataEvent {
    /** A web page asks to be closed. */
    val closeWebView = UnPeekLiveData<Boolean>()
}
