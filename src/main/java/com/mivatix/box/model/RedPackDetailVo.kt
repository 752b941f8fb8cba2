package com.mivatix.box.model

// 红包详情
data class RedPackDetailVo(
    // 领取的金额
    val money: String? = null,
    // 是否已领取
    val received: Boolean,
    // 全部领取记录
    val records: List<RedpackRecordVo>? = null,
    // 发送者名称
    val senderName: String? = null,
    // 发送者头像
    val sendHeadUrl: String? = null,
    // 任务名称
    val taskName: String? = null,
    val sendMoney: String? = null,
    val sendNum: String? = null,
    val totalNum: String? = null,
    val totalAmount: String? = null
)
