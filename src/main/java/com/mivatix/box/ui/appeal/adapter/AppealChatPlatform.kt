/*
 * Holds a platform-sent message string and always reports the platform item type.
 */
package com.mivatix.box.ui.appeal.adapter

/**
 * @Description 平台消息
 */
data class AppealChatPlatform(
    val message: String,
) : IAppealChatMessage {
    override val itemType: Int
        get() = IAppealChatMessage.MESSAGE_TYPE_PLATFORM
}
