/*
 * Runs a block and gives its value, or null (or the given default) when it throws.
 */
package com.mivatix.lib.base.utils

inline fun <T> tryOrNull(block: () -> T): T? = tryOrNull(null, block)

inline fun <T> tryOrNull(default: T?, block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    default
}
