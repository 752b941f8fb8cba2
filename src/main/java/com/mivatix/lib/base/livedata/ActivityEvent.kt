/*
 * Single-event stream of Int activity messages. Its observe wraps a MessageObserver so that null
 * values are dropped and every other value is forwarded as an ActivityMessage code such as
 * BACK_PRESS or FINISH.
 */
package com.mivatix.lib.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ActivityEvent: SingleLiveEvent<Int?>() {


  fun observe(owner: LifecycleOwner, observer: MessageObserver) {
    super.observe(owner, Observer { it?.let { observer.onMessage(it) } })
  }

  /**
   * 消息来源
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class ActivityMessage {
    companion object {
      const val BACK_PRESS = 0
      const val FINISH = 1
    }
  }

  interface MessageObserver {
    fun onMessage(@ActivityMessage status: Int)
  }
}
