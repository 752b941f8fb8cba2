/*
 * Runs a callback once on the main thread after a delay, unless the bound lifecycle reaches
 * ON_DESTROY or dispose is called first. The object registers itself as a lifecycle observer at
 * construction and removes itself on completion, error, destroy or dispose.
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

class TimeoutObserver(
        private val lifecycle: Lifecycle,
        delay: Long, unit: TimeUnit,
        private val consumer: (t: Long) -> Unit
) : LifecycleObserver, Disposable {
    private var disposable: Disposable? = null

    init {
        lifecycle.addObserver(this)
        disposable = Flowable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResourceSubscriber<Long>() {
                    // Flowable.timer completes right after its single onNext, so the observer is
                    // removed only after the consumer has run.
                    override fun onComplete() {
                        lifecycle.removeObserver(this@TimeoutObserver)
                    }

                    override fun onNext(t: Long?) {
                        // The timer emits 0L; a null value also becomes 0.
                        consumer(t ?: 0)
                    }

                    // Errors are logged and swallowed, and the consumer is not called.
                    override fun onError(t: Throwable?) {
                        lifecycle.removeObserver(this@TimeoutObserver)
                        Timber.e(t)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        disposable?.dispose()
    }

    /**
     * Explicit disposal and ON_DESTROY share one teardown path.
     */
    override fun dispose() {
        onDestroy()
    }

    /**
     * A missing subscription counts as disposed.
     */
    override fun isDisposed(): Boolean = disposable?.isDisposed ?: true
}
