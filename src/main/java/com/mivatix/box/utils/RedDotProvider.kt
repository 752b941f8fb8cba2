/*
 * Holds the latest red-dot counts per module code in a LiveData map. refreshDot fetches the list
 * through applicationRequests, rebuilds the map and publishes it. observerDot runs its callback
 * once right away and again on every publish, and the callback is expected to read counts through
 * getCount.
 */
package com.mivatix.box.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.RedDotBean
import com.mivatix.lib.base.extensions.applicationRequests

object RedDotProvider {

    fun observerDot(owner: LifecycleOwner, cb: () -> Unit) {
        // The immediate call lets the UI draw the current counts, which are 0 before any refresh,
        // without waiting for a publish.
        cb()
        dotMap.observe(owner) {
            cb()
        }
    }

    private val dotMap = MutableLiveData<Map<String, RedDotBean>>()

    fun refreshDot() {
        applicationRequests({ readDotCount() }, {
            it.run {
                // A null or empty response leaves the previous map in place rather than clearing
                // the counts.
                if (data.isNullOrEmpty()) return@run
                val map = hashMapOf<String, RedDotBean>()
                data?.let { list ->
                    list.forEach { dot ->
                        dot.moduleCode.let { code ->
                            if (code.isNullOrEmpty()) return@forEach
                            // If two entries share a module code, the later one in the list wins.
                            map[code] = dot
                        }
                    }
                    dotMap.value = map
                }
            }
        })
    }

    fun getCount(code: String): Int {
        val map = dotMap.value ?: return 0
        val dotBean = map[code] ?: return 0
        return dotBean.count ?: 0
    }
}
