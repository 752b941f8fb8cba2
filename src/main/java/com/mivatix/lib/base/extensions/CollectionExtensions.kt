/*
 * Indexes elements by a selector key, dropping null keys; later duplicates win.
 */
package com.mivatix.lib.base.extensions

inline fun <K, T> Iterable<T>.associateByNotNull(keySelector: (T) -> K): Map<K, T> {
    val map = HashMap<K, T>()
    for (v in this) {
        map[keySelector(v) ?: continue] = v
    }
    return map
}
