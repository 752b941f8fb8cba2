/*
 * Same lifecycle-bound holder as the activity variant, but tied to the Fragment's own lifecycle,
 * so the value lives until the fragment's ON_DESTROY rather than its view's. Construction
 * registers the observer, which shares the backing field with setValue and getValue. On destroy an
 * ObjectAnimator value first loses all its update listeners, then the optional consumer receives
 * the value, and finally the field is cleared so later reads throw.
 */
package com.mivatix.lib.base.delegate

import android.animation.ObjectAnimator
import androidx.fragment.app.Fragment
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
 * 若值为[ObjectAnimator]，销毁时先移除其全部更新监听。
 *
 * @param fragment 本变量拥有者
 * @param destroyConsumer 移除方法，在[Lifecycle.Event.ON_DESTROY]时以当前值回调，为空则不做处理
 */
class FragmentAutoClearedValue<T : Any>(
    fragment: Fragment,
    destroyConsumer: ((T) -> Unit)? = null
) : ReadWriteProperty<Fragment, T> {

    /**
     * Null means unset or already cleared at ON_DESTROY.
     */
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Listener removal comes first, so the consumer gets an animator that no longer
                // calls its update listeners; it sits outside the try, so only the consumer's
                // failures are caught and logged.
                if (_value is ObjectAnimator) {
                    (_value as ObjectAnimator).removeAllUpdateListeners()
                }
                try {
                    // Consumer errors are logged, and finally still clears the field, so a failing
                    // callback cannot keep the value referenced.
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

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // 直接取，取不到会抛出异常的
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
