/*
 * Pairs an optional user profile with task, order, complaint, fan, follow and deposit figures, all
 * kept as strings.
 */
package com.mivatix.box.model

/**
 * Every property defaults to null, so callers may pass any subset.
 */
data class UserStatsVo(
    val userInfo: UserInfoVo? = null,
    val onlineTaskCount: String? = null,
    val totalTaskCount: String? = null,
    val totalOrderCount: String? = null,
    val complaintCount: String? = null,

    val completeOrderCount: String? = null,
    val fansCount: String? = null,

    val followCount: String? = null,
    val deposit: String? = null,


    )
