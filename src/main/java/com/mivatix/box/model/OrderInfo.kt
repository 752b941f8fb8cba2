/*
 * Carries the rejection reason, images and videos for an order.
 */
package com.mivatix.box.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class OrderInfo(
        val reason: String?, //   reason - 未通过原因
        val rejectImgs: List<String>?, //  rejectImgs - 未通过图片
        val rejectVideos: List<String>?, //  rejectVideos - 未通过视频
): Parcelable
