/*
 * Fetches a red pack's detail and its claim records in pages of ten, and publishes them through
 * two LiveData streams. getRedPackDetail goes back to page 1 unless it is loading more. A full
 * page advances pageNo, so the next load-more call asks for the following page.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.RedPackDetailVo
import com.mivatix.box.model.RedpackRecordVo
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.data.remote.exception.AppException
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class RedPackDetailVM : BaseViewModel() {

    private var pageNo = 1

    val redPackDetailLD = MutableLiveData<RedPackDetailVo>()
    val redPackRecordsLD = MutableLiveData<LoadMoreDataBean<List<RedpackRecordVo>>>()

    fun getRedPackDetail(taskId: String, isLoadMore: Boolean = false) {
        pageNo = if (isLoadMore) pageNo else 1
        request({ it.getRedPackDetail(taskId, pageNo, 10) },
            { redPackDetailVo ->
                val records = redPackDetailVo?.records
                // A page counts as the last when it holds fewer than ten records or none. For
                // example, seven records leave pageNo unchanged and mark the list as ended.
                val isNotEnd = !records.isNullOrEmpty() && records.size == 10
                if (isNotEnd) { // 说明还有下一页数据
                    pageNo += 1
                }
                redPackDetailVo?.let { redPackDetailLD.value = redPackDetailVo }
                redPackRecordsLD.value = LoadMoreDataBean(isLoadMore, records, !isNotEnd)
            },
            { it: AppException ->
                redPackRecordsLD.value = LoadMoreDataBean(isLoadMore, null)
                ToastUtil.showToast(it.errorMsg)
            })
    }

}
