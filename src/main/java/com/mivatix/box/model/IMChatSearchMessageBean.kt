/*
 * Carries one chat message found by a search, with sender, receiver, text and both string and
 * numeric times.
 */
package com.mivatix.box.model

data class IMChatSearchMessageBean(
    val headImg: String?,
    val id: Int?,
    val msgId: String?,
    val msgText: String?,
    val msgTime: String?,
    val time: Long?,
    val nickName: String?,
    val friendRemarks: String?,
    val receiverId: Int?,
    val self: Boolean?,
    val senderId: Int?
) {
    fun getTitle(): String? {
        return nickName
    }


}
