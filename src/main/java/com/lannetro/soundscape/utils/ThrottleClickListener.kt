package com.lannetro.soundscape.utils

import android.os.SystemClock
import android.view.View

/**
 * Anti-bounce click listener using [SystemClock.elapsedRealtime] (unaffected by system time changes).
 * Ignores clicks within [interval] ms after the last accepted click.
 */
open class ThrottleClickListener(
    private val interval: Long = 600L,
    private val block: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A click exactly interval ms after the last accepted one is still dropped. Ignored clicks
        // do not restart the window.
        if (now - lastClickTime <= interval) return
        lastClickTime = now
        block(v)
    }
}
