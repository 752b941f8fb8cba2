/*
 * Iterates, maps, streams and dumps cursor rows. forEach and asFlowable close the cursor when
 * done or cancelled; map and dump leave it open.
 */
package com.mivatix.lib.base.extensions

import android.database.Cursor
import io.reactivex.Flowable

fun Cursor.forEach(closeOnComplete: Boolean = true, method: (Cursor) -> Unit = {}) {
    // Rewinding before the first row makes iteration start at row 0 whatever the current position
    // is.
    moveToPosition(-1)
    while (moveToNext()) method(this)
    if (closeOnComplete) close()
}

fun <T> Cursor.map(map: (Cursor) -> T): List<T> {
    val list = ArrayList<T>(count)
    for (i in 0 until count) list.add(map(this.apply { moveToPosition(i) }))
    return list
}

fun Cursor.asFlowable(): Flowable<Cursor> = Flowable.range(0, count).map { moveToPosition(it);this }.doFinally { close() }

fun Cursor.dump(): String = mutableListOf<String>().apply {
    add(columnNames.joinToString(","))
    this@dump.forEach(false) { add((0 until columnCount).joinToString(",") { index -> getString(index) }) }
}.joinToString("\n")
