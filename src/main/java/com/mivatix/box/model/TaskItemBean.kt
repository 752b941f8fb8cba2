/*
 * Holds one task entry: reward amounts, icons, type, title and poster details.
 */
package com.mivatix.box.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from every constructor property, including the nested userInfoVo.
 */
@Parcelize
data class TaskItemBean(
    val earned: String?,
    val icons: List<String>,
    val id: String?,
    val money: String,
    val offRec: String?,
    val productName: String?,
    val recommend: Boolean,
    val taskType: String?,
    val taskTypeName: String?,
    val time: String?,
    val title: String,
    val userInfoVo: UserInfoVo,
    val isTop: Boolean,
    val lastAmount:String?,
    val taskIcon:String?
) : Parcelable
