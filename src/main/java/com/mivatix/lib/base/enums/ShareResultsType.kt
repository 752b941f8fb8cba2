/*
 * Defines three share outcome codes, numbered like PayResultsType (1 success, 2 failure, 3
 * cancel); source retention means only lint enforces them on annotated ints.
 */
package com.mivatix.lib.base.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 分享结果类
 */
@IntDef(ShareResultsType.SHARE_SUCCESS, ShareResultsType.SHARE_FAILURE, ShareResultsType.SHARE_CANCEL)
@Retention(AnnotationRetention.SOURCE)
annotation class ShareResultsType {

    companion object {
        //分享成功
        const val SHARE_SUCCESS = 1

        //分享失败
        const val SHARE_FAILURE = 2

        //分享取消
        const val SHARE_CANCEL = 3
    }
}
