/*
 * Counts down on a TextView: ticks block clicks and show seconds left; finishing restores the
 * prompt text and clicks.
 */
package com.lannetro.soundscape.app.widget.timer

import android.os.CountDownTimer
import android.widget.TextView

class CountDownTimerUtilsUpdatePwdSet(
    private val mTextView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        mTextView.isClickable = false
        // Integer division truncates, so 59999 ms shows as 59s.
        mTextView.text = "${(millisUntilFinished / 1000)}s"
    }

    override fun onFinish() {
        mTextView.text = "获取验证码"
        mTextView.isClickable = true
    }
}
