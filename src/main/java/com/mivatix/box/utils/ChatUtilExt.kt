/*
 * Creates a chat session for a friend and task and opens its page, first fetching an IM signature
 * and logging in when not yet logged in.
 */
package com.mivatix.box.utils

import com.mivatix.lib.base.extensions.applicationRequest
import com.mivatix.lib.base.utils.ToastUtil

fun createSessionAndChat(friendId: String?, taskId: String?, sucChatCallback: (() -> Unit)? = null) {
    // Deferred so it can run either now or as loginIM's completion callback; sucChatCallback fires
    // before the page opens.
    val createSessionCb: () -> Unit = {
        applicationRequest(block = { api ->
            api.createSession(friendId, taskId)
        }, success = {
            sucChatCallback?.invoke()
            ChatUtil.startChatPage(it)
        }, error = {
            ToastUtil.showToast(it.errorMsg)
        })
    }
    if (ChatUtil.isLogin()) {
        createSessionCb.invoke()
    } else {
        applicationRequest(block = { api ->
            api.imUserSign()
        }, success = {
            ChatUtil.loginIM(it.userSig, it.imUserId, createSessionCb)
        }, error = {
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
