/*
 * Loads appeal orders page by page from MainService, filtered by the optional code, and posts each
 * page to orderList with its load-more and end flags. A call without isLoadMore restarts at page
 * 1, and later calls with true fetch the next page from the shared pageNo.
 */
package com.mivatix.box.ui.store.publish

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.api.MainService
import com.mivatix.box.model.AppealOrderBean
import com.mivatix.box.utils.RedDotProvider
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class AppealOrderViewModel : BaseViewModel() {
    private val pageSize = 20
    private var pageNo = 1
    var code: String? = null

    val orderList = MutableLiveData<LoadMoreDataBean<List<AppealOrderBean>>>()

    fun orderList(isLoadMore: Boolean = false) {
        if (!isLoadMore) pageNo = 1

        request({ service: MainService ->
            service.appealOrderList(pageNo, pageSize, code)
        }, { list ->
            // A full page means more data may follow
            val isEnd = list.size != pageSize
            // A 20-item page moves pageNo from 1 to 2, while a shorter page ends paging.
            if (!isEnd) pageNo++

            orderList.value = LoadMoreDataBean(isLoadMore, list, isEnd);
            RedDotProvider.refreshDot();
        }, {
            orderList.value = null;
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
