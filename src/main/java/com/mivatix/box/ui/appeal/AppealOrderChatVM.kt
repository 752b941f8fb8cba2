/*
 * Loads an appeal's chat and abandons an appeal through the base request helpers, publishing
 * results as LiveData. appealIdBean must be set before either call. Abandoning reloads the chat,
 * so observers of appealChatBean see the new state.
 */
package com.mivatix.box.ui.appeal

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.AppealChatBean
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class AppealOrderChatVM : BaseViewModel() {
    /**
     * Holds the id sent with both requests; it is read when the request runs, so it must be set
     * first.
     */
    val appealIdBean = MutableLiveData<String>()
    val taskIdBean = MutableLiveData<String>()

    /**
     * Null means the load failed, so observers must handle null.
     */
    val appealChatBean = MutableLiveData<AppealChatBean?>()

    /**
     * Pass false for a silent refresh. The same flag decides whether the indicator is hidden on
     * success or failure, so each show is paired with a hide.
     */
    fun appealChat(showLoading: Boolean = true) {
        if (showLoading) {
            showLoading()
        }
        request({
            it.appealChat(appealIdBean.value)
        }, {
            if (showLoading) {
                hideLoading()
            }
            // Fills a missing id from the requested one, so later actions on the returned chat
            // still carry it.
            if (it.appealId.isNullOrEmpty()) {
                it.appealId = appealIdBean.value
            }
            appealChatBean.value = it
        }, {
            appealChatBean.value = null
            if (showLoading) {
                hideLoading()
            }
            ToastUtil.showToast(it.errorMsg)
        })
    }

    fun appealChatAbandon() {
        showLoading()
        requests({
            it.appealOrderAbandon(appealIdBean.value)
        }, {
            // Reload the chat; this call hides the loading indicator when done
            appealChat()
        }, {
            hideLoading()
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
