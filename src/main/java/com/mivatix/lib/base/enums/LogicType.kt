/*
 * Defines the integer flags NO = 0 and YES = 1; the source-retained IntDef lets lint check that
 * annotated ints take only these values.
 */
package com.mivatix.lib.base.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 是、否类
 */
@IntDef(LogicType.NO, LogicType.YES)
@Retention(AnnotationRetention.SOURCE)
annotation class LogicType {

    companion object {
        const val NO = 0
        const val YES = 1
    }
}
