/*
 * Describes one order tab's label and its red-dot flag.
 */
package com.mivatix.box.model

/**
 * showRedDot starts false and can change later.
 */
data class OrderTabBean(

        val text: String?,//Tab名称

        var showRedDot:Boolean = false //显示小红点
)
