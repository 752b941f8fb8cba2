/*
 * Debounces clicks by comparing the elapsed time since the previous call, optionally also
 * requiring the same call site.
 */
package com.mivatix.box.utils

import android.os.SystemClock

object DontRepeateClickUtil {
    var lastClickTime = 0L
    private var lastClickKey: String? = null

    /**
     * 避免重复点击
     *
     * @param time (毫秒)
     * @param strict 严格模式 (时间差小于time且由同一调用位置(类名+方法名+行号)触发才返回true)
     * @return 在time毫秒内第一次点击返回false，再次点击返回true；严格模式下调用位置不同返回false
     */
    @JvmStatic
    fun cantClick(time: Long = 300L, strict: Boolean = false): Boolean {
        val traceElements = Thread.currentThread().stackTrace
        var activityNameAndLine: String? = null
        if (traceElements.size >= 4) {
            // The frame at index 3 supplies class, method and line as the call-site key; with
            // fewer frames the key stays null.
            traceElements[3].let {
                activityNameAndLine = with(it) {
                    "$className$methodName$lineNumber"
                }
            }
        }
        val currentTime = SystemClock.elapsedRealtime()
        // Timestamp and key update even on blocked calls, so with time 300, calls at 0, 200 and
        // 400 ms return false, true, true.
        return (currentTime - this.lastClickTime < time && if (strict) lastClickKey == activityNameAndLine else true).apply {
            lastClickTime = currentTime
            lastClickKey = activityNameAndLine
        }
    }

    fun canClick(time: Long = 300L): Boolean = !cantClick(time)
}
