/*
 * Carries one appeal's state, related task, platform rule text and chat history, with earlier and
 * newly handled messages kept in separate nullable lists.
 */
package com.mivatix.box.model

/**
 * Only appealId is var, so it can be reassigned after construction; every other field is
 * read-only.
 */
data class AppealChatBean(
    var appealId: String?, //申诉id
    val viewType: Int?, //申诉元素类型
    val taskItem: PublishTaskBean?, //任务信息
    val status: Int?, //申诉状态
    val rule: String?, //平台规则描述
    val messageList: List<AppealChatMessage>?, //历史聊天记录
    val handelMsgList: List<AppealChatMessage>?, //新的聊天记录
    val needPlatform: Boolean?, //是否需要加入平台
    val canEdit: Boolean?, //是否可以编辑
    val acceptId: String?, //接单id
    val lastSeconds: Long?,
    val platformMessage: String? //平台提示文字
)
