/*
 * Runs named startup steps as a dependency graph of coroutines. Nodes are registered with add,
 * then runAll checks for cycles and starts every node. Each node awaits its deps, then its
 * condition, then its block. The memo map keeps one Deferred per name, so a node shared by several
 * dependents runs once.
 */
package com.lannetro.soundscape.start

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import java.util.concurrent.ConcurrentHashMap

class StartupDAG(
    private val app: Application,
    private val reporter: StartupReporter = DefaultStartupReporter(),
    private val scope: CoroutineScope
) {
    private val nodes = LinkedHashMap<String, StartupNode>()
    private val memo = ConcurrentHashMap<String, Deferred<Unit>>()

    fun add(node: StartupNode): StartupDAG {
        // check throws IllegalStateException rather than letting a second node replace the first
        // under the same key.
        check(!nodes.containsKey(node.name)) {
            "Duplicate node id: ${node.name}" }
        nodes[node.name] = node
        return this
    }

    suspend fun runAll() = coroutineScope {
        // Cycles are checked first because nodes in a cycle would await each other forever.
        detectCycle()
        nodes.values.map { ensureNode(it) }.awaitAll()
    }

    private fun ensureNode(node: StartupNode): Deferred<Unit> =
        memo.computeIfAbsent(node.name) {
            scope.async(node.dispatcher) {
                node.deps.forEach { depId ->
                    val dep = nodes[depId] ?: error(
                        "Missing dep: $depId for ${node.name}")
                    ensureNode(dep).await()
                }
                if (!node.condition()) {
                    reporter.onStepStart(node.name)
                    reporter.onStepFinish(node.name, 0, true, extra = 
                        mapOf("skipped" to true))
                    return@async
                }
                val ctx = StartupContext(app, reporter)
                val start = System.nanoTime()
                reporter.onStepStart(node.name)
                try {
                    val block: suspend () -> Unit = { node.block(ctx) }
                    node.timeoutMs?.let { withTimeout(it) { block() } }
                        ?: block()
                    reporter.onStepFinish(node.name,
                        (System.nanoTime() - start) / 1_000_000, true)
                } catch (e: Throwable) {
                    reporter.onStepFinish(node.name,
                        (System.nanoTime() - start) / 1_000_000, false, e.message)
                }
            }
        }

    private fun detectCycle() {
        val visited = HashSet<String>()
        val stack = HashSet<String>()
        nodes.keys.forEach { dfs(visited, stack, this, it) }
    }

    private fun dfs(visited: HashSet<String>, stack: HashSet<String>, dag: 
        StartupDAG, id: String) {
        // This runs before the visited check because a node on the current path is already
        // visited, and the cycle would otherwise be missed.
        if (id in stack) error("Cycle detected at $id")
        if (!visited.add(id)) return
        stack.add(id)
        dag.nodes[id]?.deps?.forEach { dfs(visited, stack, dag, it) }
        stack.remove(id)
    }
}
