/*
 * Loads a user's stats and a paged list of their tasks, publishing each result through LiveData.
 * pageNo is shared across taskList calls: a fresh load resets it to 1, and a full page advances it
 * for the next load-more.
 */
package com.mivatix.box.ui.me

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.TaskItemBean
import com.mivatix.box.model.UserStatsVo
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class UserPageVM : BaseViewModel() {

    val userStats = MutableLiveData<UserStatsVo>()

    private var pageNo = 1

    val taskListBean = MutableLiveData<LoadMoreDataBean<List<TaskItemBean>>>()

    /**
     * The loader is hidden in both the success and the error callback.
     */
    fun getUserStats(userId: String) {
        showLoading()
        requests({
            it.getUserStats(userId)
        }, {
            hideLoading()
            userStats.value = it.data
        }, {
            hideLoading()
            ToastUtil.showToast(it.errorMsg)
        })
    }

    fun taskList(userId: String, isLoadMore: Boolean = false, showLoading: Boolean = false) {
        if (showLoading) showLoading()
        // Example: a fresh load fetches page 1, and if 10 items return, pageNo becomes 2, so the
        // next load-more requests page 2.
        pageNo = if (isLoadMore) pageNo else 1
        request({
            it.userTasks(userId, pageNo, 10)
        }, {
            if (showLoading) hideLoading()
            // A full page of 10 means more pages may follow
            val isNotEnd = it.isNotEmpty() && it.size == 10
            if (isNotEnd) pageNo++
            taskListBean.value = LoadMoreDataBean(isLoadMore, it, !isNotEnd)
        }, {
            if (showLoading) hideLoading()
            // pageNo is not advanced on failure, so a retried load-more asks for the same page.
            taskListBean.value = LoadMoreDataBean(isLoadMore, null)
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
