/*
 * Data-binding attributes for SwipeRefreshLayout that turn pull-to-refresh on or off, show or hide
 * the spinner, and set the refresh callback. onRefresh and setOnRefreshListener both set the one
 * listener, so whichever is applied last wins.
 */
package com.mivatix.lib.base.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("isEnabled")
fun setEnabled(
    refreshLayout: SwipeRefreshLayout,
    enabled: Boolean
) {
    refreshLayout.isEnabled = enabled
}

@BindingAdapter("isRefreshing")
fun setRefreshing(
    refreshLayout: SwipeRefreshLayout,
    refreshing: Boolean
) {
    refreshLayout.isRefreshing = refreshing
}

@BindingAdapter("onRefresh")
fun onRefresh(refreshLayout: SwipeRefreshLayout, action: () -> Unit) {
    refreshLayout.setOnRefreshListener { action() }
}

@BindingAdapter("setOnRefreshListener")
fun setListener(refreshLayout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
    refreshLayout.setOnRefreshListener(listener)
}
