/*
 * Blocks repeated clicks per call site. Each call finds its caller in the stack trace and compares
 * the current time with that caller's last recorded time, which is kept in one shared queue.
 */
package com.mivatix.lib.base.utils

import android.os.SystemClock
import java.util.LinkedList
import java.util.Queue

object DontRepeateClickUtilStrict {
    var queue: Queue<Pair<String, Long>> = LinkedList()

    @JvmStatic
    fun cantClick(time:Long = 300L) : Boolean{
        // Once more than 20 call sites are held, the oldest is dropped, and a dropped site is
        // treated as never clicked.
        if (queue.size > 20) {
            queue.poll()
        }
        val trace = Thread.currentThread().stackTrace
        var callerClz: String? = null
        if (trace.size >= 4) {
            // The caller is the first frame below this object's own (cantClick and, for a default
            // argument, its bridge), whatever frames the platform puts above them.
            val stackTraceElement = trace[trace.indexOfLast { it.className == javaClass.name } + 1]
            val className = stackTraceElement.className //类
            val methodName = stackTraceElement.methodName //方法
            val lineNumber = stackTraceElement.lineNumber //行号
            callerClz = className + methodName + lineNumber
        }
        val nowTime = SystemClock.elapsedRealtime()
        val item = queue.firstOrNull {
            callerClz != null && it.first == callerClz
        }
        var preClickTime = item?.second ?: 0L
        // Both branches refresh the stored time. With time 300, clicks 200 ms apart keep returning
        // true after the first one.
        return if (nowTime - preClickTime < time) {
            if (callerClz != null) {
                item?.let { queue.remove(it) }
                queue.add(Pair(callerClz, nowTime))
            }
            true
        }
        else {
            if (callerClz != null) {

                item?.let { queue.remove(it) }
                queue.add(Pair(callerClz, nowTime))
            }
            false
        }
    }

}
