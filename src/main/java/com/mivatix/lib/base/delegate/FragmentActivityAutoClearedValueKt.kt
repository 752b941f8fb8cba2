/*
 * Extension factories used as `by autoCleared()`; each passes its receiver as the lifecycle owner
 * and the optional callback as the destroy consumer.
 */
@file:JvmName("FragmentActivityAutoClearedValueKt")

package com.mivatix.lib.base.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun <T : Any> Fragment.autoCleared(onDestroy: ((T) -> Unit)? = null): FragmentAutoClearedValue<T> =
    FragmentAutoClearedValue(this, onDestroy)

fun <T : Any> FragmentActivity.autoCleared(onDestroy: ((T) -> Unit)? = null): FragmentActivityAutoClearedValue<T> =
    FragmentActivityAutoClearedValue(this, onDestroy)
