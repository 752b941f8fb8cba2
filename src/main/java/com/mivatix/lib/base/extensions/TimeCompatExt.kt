/*
 * Lifecycle-bound one-shot and repeating timers for activities, fragments and plain lifecycles.
 * The activity and fragment overloads only choose which Lifecycle to bind to and delegate to the
 * Lifecycle overloads, which build the observer object that owns the subscription.
 */
package com.mivatix.lib.base.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun FragmentActivity.setTimeout(
        delay: Long, unit: TimeUnit,
        consumer: (t: Long) -> Unit
): Disposable = this.lifecycle.setTimeout(delay, unit, consumer)

fun FragmentActivity.setInterval(
        delay: Long, period: Long, unit: TimeUnit,
        consumer: (t: Long) -> Unit
): Disposable = this.lifecycle.setInterval(delay, period, unit, consumer)

/**
 * With a view present, the timer follows the view lifecycle and so ends at onDestroyView; reading
 * viewLifecycleOwner without a view throws, so the fragment's own lifecycle is used then.
 */
fun Fragment.setTimeout(
        delay: Long, unit: TimeUnit,
        consumer: (t: Long) -> Unit
): Disposable = if (view == null) this.lifecycle.setTimeout(delay, unit, consumer)
else this.viewLifecycleOwner.lifecycle.setTimeout(delay, unit, consumer)

fun Fragment.setInterval(
        delay: Long, period: Long, unit: TimeUnit,
        consumer: (t: Long) -> Unit
): Disposable = if (view == null) this.lifecycle.setInterval(delay, period, unit, consumer)
else this.viewLifecycleOwner.lifecycle.setInterval(delay, period, unit, consumer)

/**
 * The TimeoutObserver itself is the returned Disposable, so disposing it both cancels the timer
 * and unregisters it from the lifecycle.
 */
fun Lifecycle.setTimeout(
        delay: Long, unit: TimeUnit,
        consumer: (t: Long) -> Unit
): Disposable = TimeoutObserver(this, delay, unit, consumer)

fun Lifecycle.setInterval(
        delay: Long, period: Long,
        unit: TimeUnit,
        consumer: (t: Long) -> Unit
): Disposable = IntervalObserver(this, delay, period, unit, consumer)
