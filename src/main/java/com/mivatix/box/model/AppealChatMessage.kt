/*
 * Pairs a sender with message content as a list item for the appeal chat adapter.
 */
package com.mivatix.box.model

import com.mivatix.box.ui.appeal.adapter.IAppealChatMessage

data class AppealChatMessage(
    val user: AppealChatUser?,
    val messageContent: AppealChatMessageContent?
) : IAppealChatMessage {
    /**
     * Always reports item type 0, whatever the sender or message type.
     */
    override val itemType: Int get() = IAppealChatMessage.MESSAGE_TYPE_NORMAL
}
