/*
 * Fetches orders a page at a time through acceptOrderList and posts each page to orderList, or
 * null on failure.
 */
package com.mivatix.box.ui.store.publish

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.OrderBean
import com.mivatix.box.utils.RedDotProvider
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class OrderViewModel : BaseViewModel() {
    val orderList = MutableLiveData<LoadMoreDataBean<List<OrderBean>>?>()
    private var pageNo = 1
    private val pageSize = 10
    var code: String? = null

    fun orderList(isLoadMore: Boolean = false) {
        // A fresh load restarts at page 1, while load-more keeps the page advanced by the last
        // success.
        if (!isLoadMore) pageNo = 1
        request(
            { it.acceptOrderList(pageNo, pageSize, code) }, {
                // A full page of 10 means more may follow, so pageNo advances; a shorter or empty
                // page is flagged as the last.
                val isNotEnd = it.size == pageSize
                if (isNotEnd) pageNo++
                orderList.value = LoadMoreDataBean(isLoadMore, it, !isNotEnd)
                RedDotProvider.refreshDot()
            }, {
                orderList.value = null
                ToastUtil.showToast(it.errorMsg)
            }
        )
    }
}
