/*
 * Requests the service config and publishes it through LiveData for the contact page, or shows the
 * error message instead.
 */
package com.mivatix.box.ui.me

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.ServiceConfig
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class ContactUsVM : BaseViewModel() {

    /**
     * Receives the response's data field on success, which is what the activity's observer gets.
     */
    val serviceConfig = MutableLiveData<ServiceConfig>()
    fun serviceConfig() {
        requests (
            block = {
                it.serviceConfig()
            },
            success = {
                serviceConfig.value = it.data
            },
            error = {
                hideLoading()
                ToastUtil.showToast(it.errorMsg)
            }
        )
    }
}
