/*
 * Single-method callback interface that produces a value; T is covariant.
 */
package com.mivatix.lib.base.binding.command

interface BindingFunction<out T> {
    fun call(): T
}
