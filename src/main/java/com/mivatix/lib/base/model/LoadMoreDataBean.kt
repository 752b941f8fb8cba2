/*
 * Generic payload holder where data and extraData default to null and noMoreData to false.
 */
package com.mivatix.lib.base.model

data class LoadMoreDataBean<T>(
    val isLoadMore: Boolean, val data: T? = null,
    val noMoreData: Boolean? = false,
    val extraData: Any? = null
)
