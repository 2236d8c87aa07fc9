/*
 * Process-wide AtomicBoolean flags, both starting false, shared across async startup tasks.
 */
package com.lannetro.soundscape.start

import java.util.concurrent.atomic.AtomicBoolean

object SmsgStartupFlags {
    //集中管理异步任务状态标记
    val jiguangInited = AtomicBoolean(false)
    val oaidOk = AtomicBoolean(false)
}
