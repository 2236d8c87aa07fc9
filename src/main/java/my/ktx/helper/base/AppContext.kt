package my.ktx.helper.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The running Application. */
val appContext: Application
    get() = Utils.getApp()
