/*
 * Keeps the current user in one process-wide field; getters read it and saveUserBean replaces it.
 */
package com.mivatix.lib.base.helper

import com.mivatix.box.model.MyTaskUserInfo

object UserUtils {

    var mUserBean: MyTaskUserInfo? = null

    @JvmStatic
    fun getUserBean(): MyTaskUserInfo? {
        return mUserBean
    }

    @JvmStatic
    fun saveUserBean(userBean: MyTaskUserInfo?) {
        this.mUserBean = userBean
    }

    @JvmStatic
    fun getUserId(): Long {
        val bean = getUserBean()
        // Yields 0 when no user has been saved.
        return bean?.userId ?: 0
    }

}
