/*
 * Shorthand setters for a view's visibility.
 */
package com.mivatix.lib.base.extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False makes the view VISIBLE; it never sets INVISIBLE.
 */
fun View.gone(shouldBeGone: Boolean) = if (shouldBeGone) gone() else visible()
