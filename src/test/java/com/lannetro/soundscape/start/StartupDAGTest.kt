/*
 * Tests StartupDAG through a reporter that records each finished step as id:result, with skipped
 * steps marked separately. The first test adds nodes out of order to show that dependencies, not
 * insertion order, decide run order, and that a failed dependency still lets its dependents run.
 * The second test expects a dependency cycle to raise IllegalStateException.
 */
package com.lannetro.soundscape.start

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections

/** The start-up DAG that SmsgApplication runs: order, skipped and failed steps, timeouts, cycles. */
class StartupDAGTest {
    private val finished = Collections.synchronizedList(ArrayList<String>())
    private val reporter = object : StartupReporter {
        override fun onStepStart(id: String) {}
        override fun onStepFinish(id: String, durationMs: Long, success: Boolean, errorMsg: String?, extra: Map<String, Any?>) {
            // A step counts as skipped when the extra map flags it, whatever its success value is.
            finished.add("$id:${if (extra["skipped"] == true) "skipped" else success}")
        }
    }
    private fun dag() = StartupDAG(Application(), reporter, CoroutineScope(SupervisorJob() + Dispatchers.Default))

    @Test
    fun dependenciesFinishFirstAndFailuresDoNotStopDependents(): Unit = runBlocking {
        val ran = Collections.synchronizedList(ArrayList<String>())
        dag().add(StartupNode("push", deps = listOf("privacy")) { ran.add("push") })
            .add(StartupNode("privacy", deps = listOf("basic")) { ran.add("privacy"); error("no consent") })
            .add(StartupNode("basic") { kotlinx.coroutines.delay(50); ran.add("basic") })
            .add(StartupNode("lazy", condition = { false }) { ran.add("lazy") })
            .add(StartupNode("slow", timeoutMs = 20) { kotlinx.coroutines.delay(5_000) })
            .runAll()
        // basic waits 50 ms yet still runs before privacy and push, so the order comes from deps.
        // lazy's false condition keeps it from running, and slow adds nothing to the list.
        assertEquals(listOf("basic", "privacy", "push"), ran)
        // containsAll ignores order because independent steps finish concurrently. slow waits 5 s
        // against a 20 ms timeout, so it reports failure.
        assertTrue(finished.containsAll(listOf("basic:true", "privacy:false", "push:true", "lazy:skipped", "slow:false")))
    }

    @Test(expected = IllegalStateException::class)
    fun cycleIsRefused(): Unit = runBlocking {
        dag().add(StartupNode("a", deps = listOf("b")) {}).add(StartupNode("b", deps = listOf("a")) {}).runAll()
        Unit
    }
}
