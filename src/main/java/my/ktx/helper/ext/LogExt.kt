/*
 * Info and error logcat helpers sharing one default, overridable tag.
 */
package my.ktx.helper.ext

import android.util.Log

fun logI(message: String, tag: String = "KtxHelper") {
    Log.i(tag, message)
}

fun logE(message: String, tag: String = "KtxHelper") {
    Log.e(tag, message)
}
