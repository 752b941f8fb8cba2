/*
 * Holds one non-null value for a FragmentActivity property delegate and drops it when the
 * activity's lifecycle reaches ON_DESTROY. The constructor registers a lifecycle observer.
 * setValue and getValue share a backing field with that observer. On destroy the observer passes
 * the current value to the optional consumer and then clears the field, so reads throw until a new
 * value is set.
 */
package com.mivatix.lib.base.delegate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * 本变量的移除扩展于[Lifecycle]其优势，可灵活掌控何时移除此变量，
 * 例如只在[Lifecycle.Event.ON_DESTROY]
 *
 * @param fragmentActivity 本变量拥有者
 * @param destroyConsumer 移除方法，在[Lifecycle.Event.ON_DESTROY]时以当前值回调，为空则不做处理
 */
class FragmentActivityAutoClearedValue<T : Any>(
    fragmentActivity: FragmentActivity,
    destroyConsumer: ((T) -> Unit)? = null
) : ReadWriteProperty<FragmentActivity, T> {

    /**
     * Backing field shared by both accessors and the destroy observer; null means nothing has been
     * set yet or the value was already cleared.
     */
    private var _value: T? = null

    init {
        // The observer is registered once per delegate instance, at construction, and nothing here
        // removes it.
        fragmentActivity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                try {
                    // The consumer runs only when a value is present; an exception it throws is
                    // logged rather than propagated, and the finally block still nulls the field.
                    _value?.run { destroyConsumer?.invoke(this) }
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    // 将数据置空，等待GC回收
                    _value = null
                }
            }
        })
    }

    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): T {
        // Reading before the first set or after ON_DESTROY fails fast with IllegalStateException
        // instead of returning null.
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: FragmentActivity, property: KProperty<*>, value: T) {
        _value = value
    }
}
