/*
 * Identifies a message sender by id, avatar link, nickname and numeric user type.
 */
package com.mivatix.box.model

data class AppealChatUser(
    val id: String?, //用户id
    val avatar: String?, //头像链接
    val nickname: String?, //用户名
    val type: Int? //用户类型
)
