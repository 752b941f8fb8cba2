/*
 * Extension helpers that show toasts from strings, string resources or lazily built text,
 * defaulting to short duration.
 */
package com.mivatix.lib.base.extensions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Uses the application context rather than the activity itself, unlike makeToast.
 */
fun Activity.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(applicationContext, message, duration).show()
}

fun Activity.makeToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, res, duration).show()
}

fun Context.makeToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, res, duration).show()
}

fun Context.makeToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun Context.toast(value: String): Unit = Toast.makeText(this, value, Toast.LENGTH_SHORT).show()

/**
 * The lambda is invoked immediately, before the toast is created.
 */
fun Context.toast(value: () -> String): Unit = Toast.makeText(this, value(), Toast.LENGTH_SHORT).show()
