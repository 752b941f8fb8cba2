/*
 * Stores an arbitrary value as an Intent extra by testing its runtime type against the put methods
 * Intent offers, where the first matching branch wins.
 */
package com.mivatix.box.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun Intent.withAny(key: String, value: Any?): Intent = when (value) {
    null -> this
    is String -> putExtra(key, value)
    is Int -> putExtra(key, value)
    is Boolean -> putExtra(key, value)
    is Long -> putExtra(key, value)
    is Float -> putExtra(key, value)
    is Double -> putExtra(key, value)
    is Bundle -> putExtra(key, value)
    is IntArray -> putExtra(key, value)
    is LongArray -> putExtra(key, value)
    is FloatArray -> putExtra(key, value)
    is DoubleArray -> putExtra(key, value)
    is ShortArray -> putExtra(key, value)
    is ByteArray -> putExtra(key, value)
    is BooleanArray -> putExtra(key, value)
    is CharArray -> putExtra(key, value)
    is Array<*> -> {
        // Arrays match by their runtime element type, not their contents, so an Array<Any> holding
        // only strings throws.
        when {
            value.isArrayOf<String>() -> putExtra(key, value as Array<out String>)
            value.isArrayOf<CharSequence>() -> putExtra(key, value as Array<out CharSequence>)
            value.isArrayOf<Parcelable>() -> putExtra(key, value as Array<out Parcelable>)
            else -> throw IllegalArgumentException("Unsupported Array type for key=$key")
        }
    }

    is ArrayList<*> -> {
        when {
            // Order matters here: all() is true for an empty list, so an empty ArrayList goes out
            // as a Parcelable list. A String list matches before the CharSequence test.
            value.all { it is Parcelable } -> putParcelableArrayListExtra(key, value as ArrayList<Parcelable>)
            value.all { it is String } -> putStringArrayListExtra(key, value as ArrayList<String>)
            value.all { it is CharSequence } -> putCharSequenceArrayListExtra(key, value as ArrayList<CharSequence>)
            value.isEmpty() -> putExtra(key, value as Serializable)
            else -> throw IllegalArgumentException("Unsupported ArrayList type for key=$key")
        }
    }

    is Parcelable -> putExtra(key, value)
    is Serializable -> putExtra(key, value)
    else -> throw IllegalArgumentException("Unsupported type for key: $key")
}
