/*
 * Supplies the activity's ViewModelStore as a function object, so ViewModels are scoped to that
 * activity.
 */
package com.mivatix.box.ui.store.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
