/*
 * Pairs a message type string with an untyped key-value payload, whose values readers must cast
 * themselves.
 */
package com.mivatix.box.model

data class AppealChatMessageContent(
    // 消息类型
    val msgType: String?,
    // 消息载荷
    val playLoad: Map<String, Any>?
)
