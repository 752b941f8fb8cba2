/*
 * Wraps a LiveData value so that it is handled once: getContentIfNotHandled gives the content the
 * first time and null afterwards, while peekContent always gives it.
 */
package com.mivatix.lib.base.livedata

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content
}
