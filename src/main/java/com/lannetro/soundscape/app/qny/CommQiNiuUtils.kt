package com.lannetro.soundscape.app.qny

import com.qiniu.android.storage.Configuration

/**
 * Upload settings shared by every Qiniu UploadManager of the app.
 */
object CommQiNiuUtils {
    val configuration: Configuration by lazy {
        Configuration.Builder()
            .connectTimeout(10)
            .responseTimeout(60)
            .build()
    }
}
