/*
 * Opens the one-to-one chat screen through TUICore and keeps the IM SDK login in step with the app
 * user. Each startChatPage overload fills the same Bundle keys from a different source, and
 * searchTimMessage looks up a message by time before handing it to the overload that takes a
 * message anchor. lastLoginId is the shared state: loginIM sets it on success, logoutIM clears
 * it, and isLogin compares it with the current app user. updateAvatar pushes profile changes only
 * while isLogin holds, so loginIM must have succeeded first.
 */
package com.mivatix.box.utils

import android.os.Bundle
import android.os.SystemClock
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.mivatix.box.model.IMChatSearchMessageBean
import com.mivatix.box.model.IMConversationBean
import com.mivatix.box.model.IMCreateSessionBean
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.sdk.tuicore.TUICore
import timber.log.Timber

object ChatUtil {

    /*
     *   最近一次登录成功的 IM 用户 ID
     */
    private var lastLoginId: String? = null

    /**
     * 开启会话
     */
    fun startChatPage(
        bean: IMCreateSessionBean
    ) {
        // IM user IDs are the app ID with a "jss_" prefix, built the same way in every method
        // here, so the format must change everywhere at once; targetId 42 gives "jss_42".
        val targetUserId = "jss_${bean.targetId}"
        val param = Bundle()
        param.putInt("chatType", 1)
        param.putString("chatId", targetUserId)
        param.putString("chatName", bean.getTitle())
        // friend_id carries the bare ID without the prefix.
        param.putString("friend_id", bean.targetId.toString())
        param.putBoolean("isTopChat", false)
        param.putString("faceUrl", bean.headImg)
        // The conversation, group, guild user and task values are passed through as they are, so
        // any of them may be null in the Bundle.
        param.putString("conversationID", bean.conversationId)
        param.putString("conversationGroupId", bean.conversationGroupId)
        param.putString("guildUserId", bean.guildUserId)
        param.putString("taskId", bean.taskId)
        TUICore.startActivity("TUIC2CChatActivity", param)
    }

    fun startChatPage(
        bean: IMConversationBean
    ) {
        val targetUserId = "jss_${bean.targetId}"
        val param = Bundle()
        param.putInt("chatType", 1)
        param.putString("chatId", targetUserId)
        param.putString("chatName", bean.getTitle())
        param.putString("friend_id", bean.targetId.toString())
        param.putBoolean("isTopChat", false)
        param.putString("faceUrl", bean.headImg)
        param.putString("conversationID", bean.conversationId)
        param.putString("conversationGroupId", bean.conversationGroupId)
        // Unlike the IMCreateSessionBean overload, this one always sends a null guildUserId.
        param.putString("guildUserId", null)
        param.putString("taskId", bean.taskId)
        TUICore.startActivity("TUIC2CChatActivity", param)
    }

    /**
     * Opens the chat positioned at a given message, and sets no chatName or faceUrl, unlike the
     * other overloads.
     */
    fun startChatPage(
        conversationId: String?, conversationGroupId: String?, guildUserId: String?,
        friendId: String?, timMessage: V2TIMMessage
    ) {
        val param = Bundle()
        val targetUserId = "jss_$friendId"
        param.putInt("chatType", 1)
        param.putString("chatId", targetUserId)
        param.putString("friend_id", friendId)
        param.putBoolean("isTopChat", false)
        // The anchor message travels in the Bundle as a Serializable under locateMessage.
        param.putSerializable("locateMessage", timMessage)
        param.putString("conversationID", conversationId)
        param.putString("conversationGroupId", conversationGroupId)
        param.putString("guildUserId", guildUserId)
        TUICore.startActivity("TUIC2CChatActivity", param)
    }

    /**
     * 通过传递的时间戳查询历史消息，进入该消息锚点的聊天界面
     */
    fun searchTimMessage(
        searchMessageBean: IMChatSearchMessageBean,
        conversationId: String?,
        conversationGroupId: String?,
        guildUserId: String?,
        friendId: String?
    ) {
        val targetUserId = "jss_$friendId"
        // Reads the history of the prefixed friend ID from the search result's time over a period
        // of 3 * 60 = 180, with no practical count limit; a null time starts the range at 0.
        val option = V2TIMMessageListGetOption().apply {
            getType = 1
            getTimeBegin = searchMessageBean.time ?: 0L
            getTimePeriod = 3 * 60L
            count = Int.MAX_VALUE
            userID = targetUserId
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(
            option, object : V2TIMValueCallback<List<V2TIMMessage?>?> {
                override fun onSuccess(t: List<V2TIMMessage?>?) {
                    // Only the first returned message becomes the anchor; a null or empty list
                    // shows a toast instead of opening the chat.
                    val timMessage = t?.firstOrNull()
                    if (timMessage != null) {
                        ChatUtil.startChatPage(
                            conversationId, conversationGroupId, guildUserId, friendId,
                            timMessage
                        )
                    } else {
                        ToastUtil.showToast("未查询到本机历史聊天记录")
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // The SDK's error description is shown directly and may be null.
                    ToastUtil.showToast(desc)
                }
            })
    }

    /**
     * 头像更改后通知到im
     */
    fun updateAvatar() {
        // Skips the update unless the IM session belongs to the current app user.
        if (isLogin() == false) {
            return
        }
        val loginId = V2TIMManager.getInstance().loginUser
        // The login ID only has to contain the app user ID as a substring, as "jss_7" contains
        // "7".
        if (loginId != null && loginId.contains(UserUtils.getUserId().toString())) {
            val info = V2TIMUserFullInfo()
            info.setNickname(UserUtils.getUserBean()?.nickname)
            // As in loginIM, the head portrait goes through imageFullUrl.
            info.faceUrl = BusinessImageUtil.imageFullUrl(UserUtils.getUserBean()?.headPortrait)
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                    Timber.e("setSelfInfo onSuccess")
                }

                override fun onError(code: Int, desc: String?) {
                    Timber.e("setSelfInfo onError, desc:${desc}")
                }
            })
        }
    }

    /**
     * 是否已经初始化登录了
     */
    fun isLogin(): Boolean {
        // 3: 未登录状态
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT &&
            lastLoginId == "jss_${UserUtils.getUserId()}"
        ) {
            // True only when the SDK status is not logged out and the last successful login equals "jss_"
            // plus the current user ID, so an SDK session left from another user counts as not
            // logged in.
            return true
        }
        return false
    }

    /**
     * 登录im
     */
    fun loginIM(
        userSig: String,
        imUserId: String?,
        onLoginCallback: () -> Unit
    ) {
        Timber.e("sign333")
        val start = SystemClock.elapsedRealtime()
        // A given imUserId replaces the default prefixed ID.
        val userId = imUserId ?: "jss_${UserUtils.getUserId()}"
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                // Recorded before the profile sync and the callback, so isLogin already returns
                // true inside onLoginCallback.
                lastLoginId = userId
                Timber.e("login ,login time:${SystemClock.elapsedRealtime() - start}")
                Timber.e("imsdk success")
                val param = V2TIMUserFullInfo()
                param.setNickname(UserUtils.getUserBean()?.nickname)
                param.faceUrl =
                    BusinessImageUtil.imageFullUrl(UserUtils.getUserBean()?.headPortrait)
                // The profile sync is not awaited: onLoginCallback runs at once, and a sync
                // failure is only logged.
                V2TIMManager.getInstance().setSelfInfo(param, object : V2TIMCallback {
                    override fun onSuccess() {
                        Timber.e("setSelfInfo onSuccess")
                    }

                    override fun onError(code: Int, desc: String?) {
                        Timber.e("setSelfInfo onError, desc:${desc}")
                    }
                })
                onLoginCallback()
            }

            // On failure lastLoginId keeps its old value and onLoginCallback is never called, so
            // the caller gets no signal beyond the log.
            override fun onError(code: Int, desc: String) {
                Timber.e("imsdk failure, code:$code, desc:$desc")
            }
        })
    }

    fun logoutIM(callback: V2TIMCallback ?= null) {
        V2TIMManager.getInstance().logout(callback)
        // Cleared right after the logout request rather than in its callback, so isLogin returns
        // false even if the logout later fails.
        lastLoginId = null
    }
}
