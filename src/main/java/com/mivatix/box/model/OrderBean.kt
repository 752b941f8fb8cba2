/*
 * Holds one task order as read-only values, with nullable fields for the icon, product name,
 * placer info and reason, any of which may be absent.
 */
package com.mivatix.box.model

/**
 * As a data class, orders with equal fields compare equal, and copy() builds changed versions.
 * submitDeadlineSeconds counts remaining seconds.
 */
data class OrderBean(
        val id: String,//ID
        val taskIcon: String?,//任务icon
        val money: String,//任务金额
        val productName: String?,//产品名称
        val reviewDeadlineStr: String?,//审核截止字符串
        val reviewTime: String,//审核时间
        val status: Int,//任务状态
        val submitDeadlineSeconds: Long,//提交剩余时间倒计时：单位：秒
        val taskId: String,//任务id
        val taskType: Int,//任务类型
        val taskTypeName: String?,//任务类型名称
        val title: String,//任务标题
        val userInfoVo: UserInfoVo?,//下单人信息
        val hasEvaluation:Boolean,  //是否有评价
        val hasRedPacket:Boolean,
        val reason: String?,

)
