/*
 * Runs a periodic timer whose ticks reach a consumer on the main thread, and stops it when the
 * lifecycle reaches ON_DESTROY. The constructor registers the observer first and then subscribes.
 * dispose and the destroy callback share one path that unregisters the observer and cancels the
 * subscription.
 */
package com.mivatix.lib.base.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.ResourceSubscriber
import java.util.concurrent.TimeUnit
import timber.log.Timber

class IntervalObserver(
        private val lifecycle: Lifecycle,
        delay: Long,
        period: Long,
        unit: TimeUnit,
        private val consumer: (count: Long) -> Unit
) : LifecycleObserver, Disposable {
    init {
        lifecycle.addObserver(this)
    }

    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        disposable?.dispose()
    }

    override fun dispose() = onDestroy()

    /**
     * Reports disposed before the subscription exists and after it has been cancelled.
     */
    override fun isDisposed(): Boolean = disposable?.isDisposed ?: true

    init {
        disposable = Flowable.interval(delay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResourceSubscriber<Long>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: Long?) {
                        consumer(t ?: 0L)
                    }

                    // An error ends the stream, so the observer is unregistered and the error is
                    // logged.
                    override fun onError(t: Throwable?) {
                        lifecycle.removeObserver(this@IntervalObserver)
                        Timber.e(t)
                    }
                })
    }
}
