package com.lannetro.soundscape.start

import android.app.Application

/**
 * 启动上下文
 * 在启动任务之间共享的公共信息
 */
class StartupContext(
    val application: Application,
    val reporter: StartupReporter
)
