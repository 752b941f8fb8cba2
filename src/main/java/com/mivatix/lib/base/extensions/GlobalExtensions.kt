/*
 * Current wall-clock time in milliseconds since the Unix epoch.
 */
package com.mivatix.lib.base.extensions

fun now(): Long = System.currentTimeMillis()
