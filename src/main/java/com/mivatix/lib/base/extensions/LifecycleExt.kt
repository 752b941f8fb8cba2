/*
 * Observes LiveData for this owner's lifecycle and passes only non-null values to the callback.
 */
package com.mivatix.lib.base.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : Any> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { it?.let { observer.invoke(it) } }
}
