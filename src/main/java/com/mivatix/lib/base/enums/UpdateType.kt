/*
 * Defines upgrade states, from 0 for already newest through forced and prompted updates to
 * resource-package activation and rollback; the IntDef lets lint restrict annotated ints to these
 * five values.
 */
package com.mivatix.lib.base.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 升级类
 */
@IntDef(
    UpdateType.NEWEST_STATE,
    UpdateType.FORCE_UPDATE, UpdateType.ASK_UPDATE,
    UpdateType.PATCH_ACTIVE, UpdateType.PATCH_ROLL_BACK
)
@Retention(AnnotationRetention.SOURCE)
annotation class UpdateType {

    companion object {

        //最新版本
        const val NEWEST_STATE = 0

        //强制更新
        const val FORCE_UPDATE = 1

        //提示更新
        const val ASK_UPDATE = 2

        //资源包激活
        const val PATCH_ACTIVE = 3

        //资源包回滚
        const val PATCH_ROLL_BACK = 4
    }
}
