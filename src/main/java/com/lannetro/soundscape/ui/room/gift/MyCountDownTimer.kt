/*
 * Counts down once a second from endTime as a coroutine flow and passes each remaining count to
 * onTick as formatted text. start cancels any earlier job before launching a new one in scope, and
 * stop cancels the current job.
 */
package com.lannetro.soundscape.ui.room.gift

import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

/**
 * 倒计时工具
 *
 * @property endTime 结束时间
 * @property scope 协程作用域
 */
class MyCountDownTimer(val endTime: Long, val scope: CoroutineScope) {

    private var countDownJob: Job? = null
    private var countDowmTime = endTime

    /**
     * 开始倒计时
     */
    fun start(
        onTick: (time: String) -> Unit,
        onStart: () -> Unit = {},
        onFinish: () -> Unit = {},
        onError: (e: Throwable) -> Unit = {}
    ) {
        stop()
        countDownJob = flow {
            // 每秒发射一次剩余秒数，直到 0
            var time = countDowmTime
            // Emits endTime+1 values ending at 0; for example, endTime 2 emits 2, 1 and 0, and
            // finishes one second after 0.
            while (time > -1) {
                emit(time)
                delay(1000)
                time--
            }
        }.flowOn(Dispatchers.Default)
            .onStart { onStart() }
            .onCompletion { onFinish() }
            .catch { onError(it) }
            .onEach { onTick(convertLongToTime(it)) }
            .launchIn(scope)

    }

    /**停止倒计时*/
    fun stop() {
        countDownJob?.cancel()
    }

    // Treats its input as seconds; for example, 90061 gives "1天 01:01:01".
    fun convertLongToTime(millis: Long): String {
        val day = millis / (24 * 60 * 60)
        val hour = (millis % (24 * 60 * 60)) / (60 * 60)
        val minute = (millis % (24 * 60 * 60) % (60 * 60)) / 60
        val second = millis % (24 * 60 * 60) % 3600 % 60
        return if (day > 0) {
            String.format("%s天 %02d:%02d:%02d", day, hour, minute, second)
        } else {
            String.format("%02d:%02d:%02d", hour, minute, second)
        }
    }
}
