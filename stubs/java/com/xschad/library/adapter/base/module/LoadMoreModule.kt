/*
 * Stand-in for the adapter library's load-more module (com.xschad fork of BRVAH, not served).
 * An adapter that implements LoadMoreModule calls the listener once its last data row is bound,
 * until loadMoreComplete() (or a new list) ends that load.
 */
package com.xschad.library.adapter.base.module

import androidx.recyclerview.widget.RecyclerView
import com.xschad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModule

class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {
    private var listener: (() -> Unit)? = null
    private var loading = false
    var isEnableLoadMore = false

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        this.listener = listener
        isEnableLoadMore = listener != null
    }

    fun loadMoreComplete() {
        loading = false
    }

    internal fun reset() {
        loading = false
    }

    internal fun autoLoadMore(position: Int, recyclerView: RecyclerView?) {
        val l = listener ?: return
        if (!isEnableLoadMore || loading || position < adapter.itemCount - 1) return
        loading = true
        recyclerView?.post { if (isEnableLoadMore) l() else loading = false } ?: l()
    }
}
