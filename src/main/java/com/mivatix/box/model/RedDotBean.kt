/*
 * Pairs a module code with a badge count, and lists the known module codes as constants to compare
 * against moduleCode.
 */
package com.mivatix.box.model

data class RedDotBean(
        val moduleCode: String?,
        val count: Int?
 ){
        /**
         * Codes are plain strings, so a moduleCode outside this list matches none of them; count
         * is nullable, so callers must decide how a missing count is treated.
         */
        companion object {
                const val DOT_TODO="todo"//我的待办
                const val DOT_IM_MESSAGE="im_message"//网易云信消息
                const val DOT_TO_PUB="to_pub"//去发布（朋友秀）
                const val DOT_MY_APPEAL="my_appeal"//申诉（朋友秀）
                const val DOT_ORDER_TO_FINISH="order_to_finish"//待完成订单（我的订单）
                const val DOT_REJECT="reject"//审核失败（朋友秀）
                const val DOT_AUTH_FAIL="auth_fail"//账号认证失败（朋友秀）
                const val DOT_FINISHED="finished"//已完成订单（我的订单）
                const val DOT_APPEAL="appeal"//订单申请中（我的订单）
                const val DOT_TO_SUBMIT="to_submit"//进行中（朋友秀）
                const val DOT_ORDER_TO_REVIEW="order_to_review"//复审中带反显（我的订单）
                const val DOT_NOTICE="notice"//我的消息
                const val MY_TASK="my_task"//我的任务
        }
}
