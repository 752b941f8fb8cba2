/*
 * Runs paged task searches for the current keyword and loads a recommended task list, publishing
 * both through LiveData. Searches share one page counter, which advances only after a full page.
 */
package com.mivatix.box.ui.hall

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.TaskItemBean
import com.mivatix.box.model.TaskSearchBody
import com.mivatix.box.ui.home.TaskListFragment
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class SearchTaskViewModel : BaseViewModel() {

    private var pageNo = 1
    private val pageSize = 20

    val taskList = MutableLiveData<LoadMoreDataBean<List<TaskItemBean>>>()

    /** Every page of the current search, so a recreated screen shows all of them. */
    val searchedTasks = arrayListOf<TaskItemBean>()

    val recommendTaskList = MutableLiveData<List<TaskItemBean>>()

    val keyword = MutableLiveData<String>()

    fun taskSearch(isLoadMore: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) showLoading()
        // A fresh search restarts at page 1, while load-more keeps the page already advanced by
        // the last full result.
        if (!isLoadMore) pageNo = 1
        request(
            { it.taskSearch(pageNo, pageSize, TaskSearchBody(keyword.value, null, null)) },
            {
                if (showLoading) hideLoading()
                // A full page of 20 means more may follow; 13 items instead marks the end and
                // leaves pageNo unchanged.
                val isNotEnd = it.size == pageSize
                if (isNotEnd) pageNo += 1
                if (!isLoadMore) searchedTasks.clear()
                searchedTasks.addAll(it)
                taskList.value = LoadMoreDataBean(isLoadMore, it, !isNotEnd)
            },
            {
                if (showLoading) hideLoading()
                ToastUtil.showToast(it.errorMsg)
                // A failed search posts null; a failed load-more posts an empty page, which ends the
                // footer's loading.
                taskList.value = if (isLoadMore) LoadMoreDataBean(true) else null
            }
        )
    }

    fun getRecommendTasks() {
        request(
            { it.taskList(TaskListFragment.TAB_RECOMMEND, 1, 20) },
            { recommendTaskList.value = it },
            {},
        )
    }
}
