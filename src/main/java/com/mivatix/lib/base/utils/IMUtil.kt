/*
 * Starts the Tencent IM SDK and turns its callbacks into TUICore events, so other modules can
 * react to connection and login changes. initIm registers the listener, initialises the SDK with
 * the app ID chosen by environment, and then configures the chat UI.
 */
package com.mivatix.lib.base.utils

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.sdk.timcommon.config.classicui.TUIConfigClassic
import com.mivatix.sdk.tuichat.config.FriendConfig
import com.mivatix.sdk.tuichat.config.classicui.TUIChatConfigClassic
import com.mivatix.sdk.tuicore.TUIConfig
import com.mivatix.sdk.tuicore.TUICore
import com.mivatix.sdk.tuicore.TUILogin

object IMUtil {

    // IM SDKAppIDs of the release and test environments
    private const val IM_SDK_APP_ID_RELEASE = 0
    private const val IM_SDK_APP_ID_TEST = 0

    /**
     * One shared listener. The connection and login callbacks each post a TUICore event under a
     * main key and a sub key, with no parameters.
     */
    private val imSdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            TUICore.notifyEvent("eventConnectionStateChanged", "eventSubKeyConnecting", null)
        }

        override fun onConnectSuccess() {
            TUICore.notifyEvent("eventConnectionStateChanged", "eventSubKeyConnectSuccess", null)
        }

        // The failure code and message are not passed on, so listeners learn only that the
        // connection failed.
        override fun onConnectFailed(code: Int, error: String) {
            TUICore.notifyEvent("eventConnectionStateChanged", "eventSubKeyConnectFailed", null)
        }

        override fun onKickedOffline() {
            TUICore.notifyEvent("eventLoginStateChanged", "eventSubKeyUserKickedOffline", null)
        }

        override fun onUserSigExpired() {
            TUICore.notifyEvent("eventLoginStateChanged", "eventSubKeyUserSigExpired", null)
        }

        // Updates the stored profile first, then notifies TUILogin observers with the same info.
        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
            TUIConfig.setSelfInfo(info)
            TUILogin.notifyUserInfoChanged(info)
        }
    }

    fun initIm(){
        val sdkConfig = V2TIMSDKConfig()
        sdkConfig.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE
        // The listener is attached before initSDK so that callbacks fired during initialisation
        // are not missed.
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener)
        TUICore.notifyEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", null)
        val res = V2TIMManager.getInstance().initSDK(
            MivaTixUtil.getContext(),
            if (SPManager.isRelease()) IM_SDK_APP_ID_RELEASE else IM_SDK_APP_ID_TEST,
            sdkConfig
        )
        // Only success is announced. On failure no init event follows the start event, yet message
        // registration and page setup still run.
        if (res){
            TUICore.notifyEvent("eventIMSDKInitStateChanged", "eventSubKeyInitSuccess", null)
        }
        registerIMCustomMessage()
        configChatPage()
    }


    private fun registerIMCustomMessage(){
        //消息自定义展示注册
    }


    private fun configChatPage(){
        // Sizes are given in dp and converted to pixels, and a radius of half the 48 dp size makes
        // the avatars round.
        TUIConfigClassic.setMessageListAvatarSize(ScreenUtils.dip2px(48))
        TUIConfigClassic.setMessageListAvatarRadius(ScreenUtils.dip2px(24))
        TUIChatConfigClassic.setEnableTypingIndicator(false)
        TUIChatConfigClassic.setMessageReadReceiptNeeded(false)
        // item ids hidden from the message long-press menu
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(intArrayOf(1, 2, 3, 8, 9,
            11))
        // item ids hidden from the input "more" panel
        TUIChatConfigClassic.hideItemsInMoreMenu(intArrayOf(1, 2, 3,  7, 6))
        // item ids hidden from the contact page
        FriendConfig.hideItemsInContactConfig(intArrayOf(2, 3, 4,5,
            6,7))

    }
}
