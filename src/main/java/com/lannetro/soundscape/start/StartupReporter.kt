/*
 * Receives start and finish events for each startup step, with duration in milliseconds and
 * outcome.
 */
package com.lannetro.soundscape.start

interface StartupReporter {
    fun onStepStart(id: String)
    fun onStepFinish(
        id: String, 
        durationMs: Long, 
        success: Boolean, 
        errorMsg: String? = null,
        extra: Map<String, Any?> = 
            emptyMap()
    )
}
