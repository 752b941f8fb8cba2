/*
 * Remembers task IDs for the current app session and forgets all of them once the whole app has
 * stayed in the background longer than abandonSeconds. A process-wide lifecycle observer records
 * the pause time and compares it on resume. While abandonSeconds is 0 or less, add stores nothing
 * and contains returns false.
 */
package com.mivatix.box.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import timber.log.Timber

object TaskTimeLimit {
    private var stopTime = 0L
    private val set = mutableSetOf<String>()
    var abandonSeconds = 0
        set(value) {
            field = value
        }

    /**
     * The observer is registered when TaskTimeLimit is first touched, and lifecycle observers must
     * be added on the main thread.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                Timber.e("onResume")
                // stopTime stays 0 until the first pause, so a first resume never clears the set.
                if (stopTime > 0) {
                    Timber.e("离开了 ${(System.currentTimeMillis() - stopTime) / 1000}s / $abandonSeconds s")
                    // For example, with abandonSeconds = 60, a gap of 61,000 ms is more than
                    // 60,000 ms, so the set is cleared.
                    if (System.currentTimeMillis() - stopTime > abandonSeconds * 1000L) {
                        set.clear()
                        Timber.e("clear")
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                Timber.e("onPause")
                stopTime = System.currentTimeMillis()
            }
        })
    }

    fun add(taskId: String?) {
        if (abandonSeconds > 0) run {
            taskId?.let {
                set.add(it)
            }
        }
        Timber.e("add:${set.size}")
    }

    /**
     * Both conditions must hold, so setting abandonSeconds to 0 later hides any IDs that are still
     * stored.
     */
    fun contains(taskId: String?): Boolean = set.contains(taskId) && abandonSeconds > 0
}
