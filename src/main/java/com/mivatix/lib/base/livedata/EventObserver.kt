/*
 * Unwraps Event values for a lambda, skipping null events and any event whose
 * getContentIfNotHandled returns null.
 */
package com.mivatix.lib.base.livedata

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(
  private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
  override fun onChanged(event: Event<T>?) {
    // The lambda gets only non-null values, so a null content of a nullable T is skipped too.
    event?.getContentIfNotHandled()?.let {
      onEventUnhandledContent(it)
    }
  }
}
