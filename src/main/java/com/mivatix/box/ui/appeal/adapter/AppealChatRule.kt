/*
 * Holds a rule text entry and always reports the rule item type.
 */
package com.mivatix.box.ui.appeal.adapter

/**
 * @Description 规则消息
 */
data class AppealChatRule(
    val rule: String,
) : IAppealChatMessage {
    override val itemType: Int
        get() = IAppealChatMessage.MESSAGE_TYPE_RULE
}
