/*
 * Single-method callback that receives one value and returns nothing.
 */
package com.mivatix.lib.base.functional

/**
 * Consumer 消费者
 */
interface Consumer<T> {
    fun accept(t: T)
}
