/*
 * Loads one task's detail and lets the user take that task, passing results to observers through
 * LiveData. Both calls read the current value of taskId, so it must be set first. A successful
 * order records the task locally, then reloads the detail, and that reload's callbacks hide the
 * loading indicator.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.LastTaskEditInfo
import com.mivatix.box.model.TaskDetailBean
import com.mivatix.box.utils.SaveTaskCollectInfoUtil
import com.mivatix.box.utils.TaskTimeLimit
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.data.remote.exception.AppException
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.lib.base.utils.ToastUtil

class TaskDetailViewModel : BaseViewModel() {

    val taskId = MutableLiveData<String>()
    val taskDetailBean = MutableLiveData<TaskDetailBean>()
    /**
     * Receives the exception when taking the task fails.
     */
    val orderFailBean = MutableLiveData<AppException>()

    // 任务详情
    fun taskDetail() {
        showLoading()

        request(
            { taskDetail(taskId.value) },
            {
                hideLoading()
                taskDetailBean.value = it
            },
            {
                hideLoading()

                // On failure, null is posted so observers see the load failed instead of keeping
                // old detail.
                taskDetailBean.value = null
            }
        )
    }

    // 接单
    fun order() {
        showLoading()

        requests(
            {
                RetrofitUtils.getMainService().order(taskId.value)
            },
            {
                ToastUtil.showToast("接单成功\n请按要求完成，并在规定时间内提交。")
                // 保存最近接单的信息
                val lastTaskEditInfo = LastTaskEditInfo(taskId.value)
                SaveTaskCollectInfoUtil.saveLastTaskEditInfo(lastTaskEditInfo)
                TaskTimeLimit.add(taskId.value)

                // This reload hides the loading indicator that order showed.
                taskDetail()
            },
            {
                hideLoading()

                orderFailBean.value = it
            }
        )
    }
}
