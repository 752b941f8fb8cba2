/*
 * Fetches feedback reason options and submits a task feedback body. Each call goes through the
 * request helper with a service call, a success handler and an AppException handler. Loading is
 * shown first and hidden in both handlers, and results reach the view only through the two
 * LiveData fields.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.CommonDictBean
import com.mivatix.box.request.TaskFeedbackRequestBody
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.data.remote.exception.AppException
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.utils.ToastUtil

class TaskFeedbackViewModel: BaseViewModel() {

    /**
     * The element type allows null, so observers must handle a null list.
     */
    val feedbackReasonOptions = MutableLiveData<List<CommonDictBean>?>()

    val feedbackSuccess = MutableLiveData<Boolean>()

    /**
     * 获取反馈选项
     */
    fun feedbackOptions(){
        showLoading()
        request(
            { it.feedbackOptions() },
            {
                hideLoading()
                feedbackReasonOptions.value = it
            },
            { error: AppException ->
                hideLoading()
                ToastUtil.showToast(error.errorMsg)
            }
        )
    }

    /**
     * 任务反馈
     */
    fun feedback(body: TaskFeedbackRequestBody){
        showLoading()
        request(
            { it.feedback(body) },
            {
                hideLoading()
                feedbackSuccess.value = true
            },
            { it: AppException ->
                hideLoading()
                ToastUtil.showToast(it.errorMsg)
            }
        )
    }
}
