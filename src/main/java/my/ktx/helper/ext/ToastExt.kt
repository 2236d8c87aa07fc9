package my.ktx.helper.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import my.ktx.helper.base.appContext

/** Shows a short toast; may be called from any thread. */
fun toast(message: CharSequence) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
}
