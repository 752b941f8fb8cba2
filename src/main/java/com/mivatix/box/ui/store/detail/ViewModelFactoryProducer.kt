/*
 * Supplies the activity's default ViewModel factory as a function object and reads it fresh on
 * every invocation.
 */
package com.mivatix.box.ui.store.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
