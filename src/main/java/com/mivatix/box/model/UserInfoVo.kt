/*
 * Carries one user's profile as an immutable value that Android can parcel between components.
 */
package com.mivatix.box.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading for every constructor property.
 */
@Parcelize
data class UserInfoVo(
    val userId: String?,
    val headPortrait: String?,
    val creditLevel: Int?,
    val nickname: String?,
    val isRealAuth: String?,
    val hasDeposit: Boolean,
    val memberLevel: Int?,
    val hasFollow: Boolean,
    val nextLevelTotalScore: String?,
    val score: String?,
) : Parcelable
