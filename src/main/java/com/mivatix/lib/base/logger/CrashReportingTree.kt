/*
 * Timber tree that drops verbose and debug output, forwards every other message to
 * FakeCrashLibrary, and also reports any attached throwable when the priority is warning or error.
 */
package com.mivatix.lib.base.logger

import android.util.Log
import timber.log.Timber

/**
返回错误返回信息的output策略类
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            // Returning here also drops any throwable attached to a verbose or debug call.
            Log.VERBOSE, Log.DEBUG -> return
            else ->
                FakeCrashLibrary.log(priority, tag, message)
        }
        t?.let {
            // Throwables logged at info or assert priority reach FakeCrashLibrary only as a
            // message.
            when (priority) {
                Log.WARN -> FakeCrashLibrary.logWarning(t)
                Log.ERROR -> FakeCrashLibrary.logError(t)
            }
        }
    }
}
