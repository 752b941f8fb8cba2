/*
 * Describes a chat participant; its fields match AppealChatUser's but it is a separate type.
 */
package com.mivatix.box.model

data class AppealChatMemberBean(
    val id: String?, //用户id
    val avatar: String?, //头像链接
    val nickname: String?, //用户名
    val type: Int? //用户类型
)
