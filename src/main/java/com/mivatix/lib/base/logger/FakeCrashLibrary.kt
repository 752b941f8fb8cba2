/*
 * Static sink with a crash-reporter call shape, in which every method discards its arguments; the
 * private constructor and throwing init block prevent instances.
 */
package com.mivatix.lib.base.logger

internal class FakeCrashLibrary private constructor() {

    init {
        throw AssertionError("No instances.")
    }

    companion object {

        fun log(priority: Int, tag: String?, message: String) {
        }

        fun logWarning(t: Throwable) {
        }

        fun logError(t: Throwable) {
        }
    }
}
