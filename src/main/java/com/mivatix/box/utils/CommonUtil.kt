/*
 * Logs into IM once, gated by a stored first-login flag.
 */
package com.mivatix.box.utils

import com.mivatix.lib.base.extensions.applicationRequest
import com.mivatix.lib.base.utils.SPManager

import timber.log.Timber

object CommonUtil {
    fun loginIm() {
        if (SPManager.getIsFirstLoginIm()) {
            applicationRequest({ api ->
                api.imUserSign()
            }, success = {
               ChatUtil.loginIM(it.userSig, it.imUserId){
                   Timber.e("IM Login Success")
                   // The flag is cleared only inside the success callback, so a failed request or
                   // login leaves it set and the next call retries.
                   SPManager.setIsFirstLoginIm(false)
               }
            }, {
                Timber.e("IM Login Error")
            })
        }
    }
}
