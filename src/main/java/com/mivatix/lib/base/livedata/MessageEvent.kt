/*
 * Forwards only non-empty String events to a MessageObserver.
 */
package com.mivatix.lib.base.livedata

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class MessageEvent : SingleLiveEvent<String?>(){
  fun observe(owner: LifecycleOwner?, observer: MessageObserver) {
    // A null owner throws NullPointerException here.
    super.observe(owner!!, Observer {
      if (TextUtils.isEmpty(it)) {
        return@Observer
      }
      // isEmpty is true for null, so this !! cannot throw.
      observer.onNewMessage(it!!)
    })
  }

  interface MessageObserver {
    fun onNewMessage(message: String)
  }
}
