/*
 * Groups int result codes in one companion: a success code, a code for the emulator check during
 * SDK payment, a code for getting a local-number login token, and codes listed under the Alipay
 * and WeChat comments.
 */
package com.mivatix.lib.base.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef()
@Retention(AnnotationRetention.SOURCE)
annotation class ReponseType {

    companion object {

        const val RESULT_OK = 1000

        //SDK支付模拟器验证：支付异常、更换支付渠道
        const val RESULT_EMULATOR = 2056

        //sdk获取token，本机号码登录
        const val RESULT_PHONE_LOGIN = 2042

        //支付宝
        const val RESULT_9000 = 9000
        const val RESULT_9002 = 9002
        const val RESULT_9003 = 9003
        const val RESULT_2063 = 2063

        //微信
        const val RESULT_2064 = 2064
    }
}
