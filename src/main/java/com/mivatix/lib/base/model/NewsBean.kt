/*
 * Serializable news record in which every field, counts and times included, is a non-null string.
 */
package com.mivatix.lib.base.model

import java.io.Serializable

data class NewsBean(
    val consultationChannelId: String,
    val content: String,
    val evaluationNum: String,
    val gameId: String,
    val id: String,
    val linkUrl: String,
    val picUrl: String,
    val publishTime: String,
    val source: String,
    val title: String,
    val type: String,
    val informationType: String,
    val tag: String
) : Serializable {
    /**
     * True only when type is exactly "0", so values such as "00" or " 0" give false.
     */
    fun isZybNews(): Boolean = type == "0"
}
