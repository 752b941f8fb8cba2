/*
 * Fetches task pages for one tab and publishes each result through taskList, and the quick-review
 * tip through fastReviewTip. pageNo holds the next page to request and only advances after a full
 * page arrives.
 */
package com.mivatix.box.ui.home

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.TaskItemBean
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class TaskListViewModel : BaseViewModel() {

    private var pageNo = 1
    private val pageSize = 20

    var tabId: String = TaskListFragment.TAB_RECOMMEND
    val taskList = MutableLiveData<LoadMoreDataBean<List<TaskItemBean>>>()
    var fastReviewTip = MutableLiveData<String>()

    fun getFastReviewTip() {
        if (TaskListFragment.TAB_QUICK == tabId) {
            request({
                it.getFastReviewTip()
            }, {
                if (!it.isNullOrEmpty()) {
                    fastReviewTip.value = it
                }
            })
        }
    }

    /**
     * A normal load resets to page 1 so the fragment replaces its list.
     */
    fun getTasks(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            pageNo = 1
        }
        request({
            it.taskList(tabId, pageNo, pageSize)
        }, {
            // A full page of 20 moves pageNo from 1 to 2 and leaves noMoreData false, while 13
            // items keep pageNo and mark the end.
            val isNotEnd = it.size == pageSize
            if (isNotEnd) {
                pageNo++
            }
            taskList.value = LoadMoreDataBean(isLoadMore, it, !isNotEnd)
        }, {
            // A null value signals failure, and the fragment handles it as a finished first-page
            // load.
            taskList.value = null
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
