/*
 * Holds the detail data for one task as an immutable value that Android components can pass to
 * each other as a Parcelable. The Parcelize plugin generates the parcel writing and reading from
 * the constructor properties, so every nested type listed here must itself be parcelable.
 */
package com.mivatix.box.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the properties from randomId onward have defaults, so callers must supply the first
 * seventeen. acceptInterval defaults to "0" rather than null, and hasRedPack defaults to false.
 */
@Parcelize
data class TaskDetailBean(
    val auditPeriodType: String?,
    val auditTimeAvg: String?,
    val finishTimeAvg: String?,
    val finishedAmount: String?,
    val id: String?,
    val money: String?,
    val offRec: String?,
    val productName: String?,
    val steps: List<TaskStepBean>?,
    val taskTypeName: String?,
    val tips: List<Tip>?,
    val title: String?,
    val userInfo: UserInfoVo?,
    val lastAmount: String?,
    val submitLimitType: String?,
    val warning: String?,
    val deviceType: Int,

    val randomId: String? = null,

    val acceptStatus: String? = null,
    val submitLastSeconds: Long? = null,
    val children: List<TaskItemBean>? = null,
    val parent: TaskItemBean? = null,
    val acceptId: String? = null,
    val acceptOrderStatus: String? = null,
    val reviewDeadline: String? = null,
    val acceptItem: OrderInfo? = null,

    val hasEvaluation: Boolean? = null,
    val parentFinished: Boolean? = null,
    val appealStatus: Int? = null,
    val hasRedPack: Boolean = false,
    val acceptInterval: String? = "0",
    val limitText: String? = null
) : Parcelable
