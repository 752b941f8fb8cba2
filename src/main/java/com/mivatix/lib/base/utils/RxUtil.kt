/*
 * RxJava set-up: errors that no subscriber can receive any more are logged instead of crashing
 * the app.
 */
package com.mivatix.lib.base.utils

import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

object RxUtil {

    fun init() {
        RxJavaPlugins.setErrorHandler { Timber.e(it) }
    }
}
