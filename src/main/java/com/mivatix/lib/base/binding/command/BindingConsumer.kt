/*
 * Single-method callback interface that receives one value of type T.
 */
package com.mivatix.lib.base.binding.command

interface BindingConsumer<T> {
    fun call(t: T)
}
