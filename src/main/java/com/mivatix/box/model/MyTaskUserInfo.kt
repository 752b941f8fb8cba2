/*
 * Holds a user's task profile: name, avatar, score and earnings.
 */
package com.mivatix.box.model

data class MyTaskUserInfo(
    val nickName: String? = null,
    val avatar: String? = null,
    val score: String? = null,
    val todayEarn: String? = null,
    val totalEarn: String? = null,
    val userId: Long? = null,
    val unit : String? = "元"
) {
    val nickname: String? get() = nickName

    /**
     * Returns avatar unchanged, so it may be null.
     */
    val headPortrait: String? get() = avatar
}
