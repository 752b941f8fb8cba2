/*
 * Callback that reports a dialog event as a DialogEventType constant.
 */
package com.mivatix.lib.base.listener

interface OnEventDialogListener {
    fun onEventDialog(@DialogEventType type: Int)
}
