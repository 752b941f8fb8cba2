/*
 * Holds one entry in a red packet's claim list; every field is optional.
 */
package com.mivatix.box.model

data class RedpackRecordVo(
    // 头像
    val headPortrait: String? = null,
    // 金额
    val money: String? = null,
    // 名字
    val nickName: String? = null,
    // 时间
    val receiveTime: String? = null
)
