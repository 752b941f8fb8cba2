/*
 * Runs the abandon request and reports the outcome to the dialog through loading events, the
 * abandonSuccess LiveData or a toast.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class AbandonTaskViewModel : BaseViewModel() {

    /**
     * 放弃任务成功
     */
    val abandonSuccess = MutableLiveData<Boolean>()

    /**
     * 玩家放弃悬赏图请求
     *
     * @param acceptId 任务acceptId
     * @param reason 放弃理由
     */
    fun abandonOrder(acceptId: String?, reason: String?) {
        // Both callbacks hide loading, so the indicator clears whether the request succeeds or
        // fails.
        showLoading()
        requests({ it.abandonOrder(acceptId, reason) }, {
            hideLoading()
            abandonSuccess.value = true
        }, {
            hideLoading()
            // On failure abandonSuccess is not set, so the dialog stays open.
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
