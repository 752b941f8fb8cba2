/*
 * Holds one chat conversation entry: its peer, last message and unread count, all nullable.
 */
package com.mivatix.box.model

data class IMCreateSessionBean(
    val conversationGroupId: String?,
    val conversationId: String?,
    val createTime: String?,
    val headImg: String?,
    val id: Int?,
    val lastMessage: String?,
    val lastMessageTime: String?,
    val nickname: String?,
    val remark: String?,
    val targetId: Int?,
    val type: Int?,
    val unreadCount: Int?,
    val updateTime: String?,
    val userId: Int?,
    val guildUserId: String?,
    val taskId: String?
) {
    /**
     * A null remark falls back to nickname; an empty remark is still returned as it is.
     */
    fun getTitle():String? = remark?:nickname
}
