package com.lannetro.soundscape.start

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * condition runs after deps finish. timeoutMs is in milliseconds, and null means no limit.
 */
class StartupNode(
    val name: String,
    val deps: List<String> = emptyList(),
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val condition: suspend () -> Boolean = { true },
    val timeoutMs: Long? = null,
    val block: suspend (StartupContext) -> Unit
)
