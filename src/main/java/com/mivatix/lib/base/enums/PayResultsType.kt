/*
 * Defines three payment outcome codes as plain ints (1 success, 2 failure, 3 cancel); the IntDef
 * is source-retained, so only lint, not runtime, limits annotated values to these.
 */
package com.mivatix.lib.base.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 支付结果类
 */
@IntDef(PayResultsType.PAY_SUCCESS, PayResultsType.PAY_FAILURE, PayResultsType.PAY_CANCEL)
@Retention(AnnotationRetention.SOURCE)
annotation class PayResultsType {

    companion object {
        //支付成功
        const val PAY_SUCCESS = 1

        //支付失败
        const val PAY_FAILURE = 2

        //支付取消
        const val PAY_CANCEL = 3
    }
}
