package com.mivatix.box.ui.appeal

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.AppealChatMemberBean
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.utils.ToastUtil

class AppealChatMemberVM: BaseViewModel() {

    val appealIdBean = MutableLiveData<String>()

    val memberList = MutableLiveData<List<AppealChatMemberBean>>()

    /**
     * The overlay is hidden only when this call showed it, so refreshes leave it untouched.
     */
    fun appealChatMember(showLoading: Boolean = true){
        if (showLoading) {
            showLoading()
        }
        request(
            { appealChatMember(appealIdBean.value) },
            {
                if (showLoading) {
                    hideLoading()
                }
                memberList.value = it
            },
            {
                // Null on failure still notifies the observer, letting it end the refresh.
                memberList.value = null
                if (showLoading) {
                    hideLoading()
                }
                ToastUtil.showToast(it.errorMsg)
            })
    }
}
