/*
 * Sends a task commit request and reports the outcome: success is signalled through commitSuccess,
 * and failure is shown as a toast of the error message.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.api.MainService
import com.mivatix.box.request.CommitTaskRequestBody
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class CommitTaskViewModel: BaseViewModel() {

    val commitSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun commitTask(body: CommitTaskRequestBody?) {
        // A null body returns before showLoading, so no loading state is left open.
        if (body == null) return
        showLoading()
        requests({ service: MainService -> service.commitTask(body) }, {
            hideLoading()
            commitSuccess.value = true
        }, {
            hideLoading()
            ToastUtil.showToast(it.errorMsg)
        })
    }

}
