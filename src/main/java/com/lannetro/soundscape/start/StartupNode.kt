package com.lannetro.soundscape.start

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * enabledIf runs after deps finish. timeoutMs is in milliseconds, and null means no limit.
 */
class StartupNode(
    val id: String,
    val deps: List<String> = emptyList(),
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val enabledIf: suspend () -> Boolean = { true },
    val timeoutMs: Long? = null,
    val block: suspend StartupContext.() -> Unit
)
