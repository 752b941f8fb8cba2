/*
 * Process-wide mutable unread-message count, shared by all callers, starting at zero.
 */
package com.mivatix.lib.base.constant

object CommonVaries {

    var unreadMessage: Int = 0
}
