/*
 * Logs the start and finish of each startup step under the "Startup" tag. The class is open so
 * either callback can be overridden.
 */
package com.lannetro.soundscape.start

import android.util.Log

open class DefaultStartupReporter : StartupReporter {
    override fun onStepStart(id: String) {
        Log.d("Startup", "start: $id")
    }

    override fun onStepFinish(
        id: String,
        durationMs: Long,
        success: Boolean,
        errorMsg: String?,
        extra: Map<String, Any?>
    ) {
        Log.d(
            "Startup",
            "finish: $id cost=${durationMs}ms success=$success err=$errorMsg extra=$extra"
        )
    }
}
