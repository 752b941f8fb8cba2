/*
 * Holds the task screen's state: the fetched user info, the code of the selected page and a
 * refresh signal. getUserInfo runs the request through requests. On success it saves the result
 * with UserUtils and publishes it, and on failure it shows the error message; both paths call
 * hideLoading.
 */
package com.mivatix.box.ui.me

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.MyTaskUserInfo
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.ToastUtil

class MyTaskFragmentVM : BaseViewModel() {
    val userInfoLD = MutableLiveData<MyTaskUserInfo>()
    /**
     * Starts at the first code, so it matches the pager's default page before any page is
     * selected.
     */
    val curFgCodeLD = MutableLiveData(MyTaskFragment.codeList[0])
    /**
     * Carries the code of the page being refreshed, set by the fragment's refresh.
     */
    val refreshChildLD = MutableLiveData<String>()

    fun getUserInfo() {
        requests(
            {
                it.getUserInfo()
            },
            {
                hideLoading()
                UserUtils.saveUserBean(it.data)
                userInfoLD.value = it.data
            },
            {
                hideLoading()
                ToastUtil.showToast(it.errorMsg)
            })
    }
}
