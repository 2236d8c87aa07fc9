/*
 * Runs suspend requests one at a time in FIFO order on the IO dispatcher. Whoever enqueues into an
 * empty deque starts the single draining coroutine. The head stays queued while it runs, so later
 * callers only append.
 */
package com.lannetro.soundscape.app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RequestQueueExt {
    private val requestQueue = ArrayDeque<suspend () -> Unit>()

    // 创建一个 IO Dispatcher 作用域
    private val requestScope = CoroutineScope(Dispatchers.IO)

    /**
     * 添加请求到队列，按照顺序执行
     *
     * @param request 要添加到请求队列中的挂起函数
     */
    fun addToRequestQueue(request: suspend () -> Unit) {
        val startDrain = synchronized(requestQueue) {
            requestQueue.addLast(request)
            // True only for the entry that makes the deque non-empty, so at most one drain loop is
            // active.
            requestQueue.size == 1
        }

        // 仅当队列此前为空时启动请求处理
        if (startDrain) {
            requestScope.launch {
                // 依次处理队列中的请求
                var hasNext = true
                while (hasNext) {
                    val request = synchronized(requestQueue) { requestQueue.first() }

                    try {
                        request.invoke()
                    } catch (e: Exception) {
                        // 处理请求执行期间的任何异常
                        e.printStackTrace()
                    }
                    // The head is removed only after it finishes, which keeps the deque non-empty
                    // while it runs. A failing request is printed and the loop goes on.
                    hasNext = synchronized(requestQueue) {
                        requestQueue.removeFirst()
                        requestQueue.isNotEmpty()
                    }
                }
            }
        }
    }
}
