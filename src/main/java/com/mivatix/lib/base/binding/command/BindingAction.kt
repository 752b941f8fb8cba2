/*
 * Single-method callback interface taking no argument and returning nothing.
 */
package com.mivatix.lib.base.binding.command

interface BindingAction {
    fun call()
}
