/*
 * Logging helpers that take a lambda and pass its result to Timber, plus one setup call that
 * plants a tree chosen by build mode.
 */
@file:JvmName("LoggerExtKt")

package com.mivatix.lib.base.logger

import android.app.Application
import timber.log.Timber

//使用函数接口代替log方法
inline fun log(supplier: () -> String) {
    // The supplier always runs before Timber is called, even if no tree is planted.
    Timber.d(supplier())
}

inline fun logd(supplier: () -> String) {
    Timber.d(supplier())
}

inline fun logi(supplier: () -> String) {
    Timber.i(supplier())
}

inline fun logw(supplier: () -> String) {
    Timber.w(supplier())
}

inline fun loge(supplier: () -> String) {
    Timber.e(supplier())
}
/**
 * Call this once, because each call plants another tree and so duplicates output.
 */
fun Application.initLogger(isDebug: Boolean = true) {
    if (isDebug) {
        Timber.plant(Timber.DebugTree())
    } else {
        Timber.plant(CrashReportingTree())
    }
}
