/*
 * Int constants for dialog events; SOURCE retention limits the annotation to source checks.
 */
package com.mivatix.lib.base.listener

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class DialogEventType {
    companion object {
        const val ON_REFRESH = 0
        const val ON_BACK = 1
    }
}
