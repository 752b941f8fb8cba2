/*
 * Counts down a millisecond duration, updating once a second from a runnable that reposts itself.
 * startCountDown stores the duration and an elapsed-realtime start, and each tick works out the
 * time left from those two values. It passes that value to countDownInterface if one is set, or
 * otherwise shows whole seconds as its own text. Detaching cancels the ticks, and reattaching
 * restarts with the time still left.
 */
package com.mivatix.box.weight

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mivatix.sdk.app.R

class CountDownTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    var time = 0L
    var first = 0L
    private var isDetached = false

    interface CountDownInterface {
        fun countDown(leftTime: Long) {}
    }

    fun hasLeftTime(): Boolean {
        return time - (SystemClock.elapsedRealtime() - first) > 0
    }

    fun startCountDown(time: Long) {
        if (time <= 0) return
        this.time = time
        this.first = SystemClock.elapsedRealtime()
        // Cancelling any pending tick first keeps repeated starts from running two loops at once.
        removeCallbacks(runnable)
        post(runnable)
    }

    // 每秒刷新一次剩余时间，直到倒计时结束
    private val runnable = object : Runnable {
        override fun run() {
            val leftTime = time - (SystemClock.elapsedRealtime() - first)
            if (countDownInterface != null) {
                countDownInterface?.countDown(leftTime)
            } else {
                val sec = leftTime / 1000
                text = if (sec > 0) {
                    String.format(context.getString(R.string.xs_sdk_get_sms_code), sec)
                } else {
                    "发送验证码"
                }
            }
            // The loop ends on the first tick whose remainder is negative, and that tick has
            // already reported it, so listeners see a final value at or below zero.
            if (leftTime < 0) {
                return
            }
            this@CountDownTextView.postDelayed(this, 1000)
        }
    }

    var countDownInterface: CountDownInterface? = null


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isDetached) return
        val leftTime = time - (SystemClock.elapsedRealtime() - first)
        if (time > 0 && leftTime > 0) {
            this.startCountDown(leftTime)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
        isDetached = true
    }
}
