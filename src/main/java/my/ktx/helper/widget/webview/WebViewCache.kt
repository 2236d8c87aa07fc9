package my.ktx.helper.widget.webview

import android.content.Context
import java.io.File

/** The web views' cache folder (created when missing). */
fun createBaseCacheDir(context: Context): File =
    File(context.cacheDir, "webview").apply { mkdirs() }
