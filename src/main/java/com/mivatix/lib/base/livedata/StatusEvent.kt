/*
 * Int status stream for loading outcomes; observe drops null values and hands the others to a
 * StatusObserver as Status codes.
 */
package com.mivatix.lib.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class StatusEvent: SingleLiveEvent<Int?>() {

  fun observe(owner: LifecycleOwner, observer: StatusObserver) {
    super.observe(owner, Observer { it?.let { observer.onStatusChanged(it) } })
  }

  interface StatusObserver {
    fun onStatusChanged(@Status status: Int)
  }

  /**
   * SOURCE retention keeps Status out of compiled classes, so values go unchecked at runtime.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class Status {
    companion object {
      const val LOADING = 0
      const val SUCCESS = 1
      const val FAILURE = 2
      const val ERROR = 3
    }
  }
}
