/*
 * Pairs an accept id with a non-null step list; Parcelize generates the Parcelable code, so
 * instances can be put into Intents or Bundles.
 */
package com.mivatix.box.request

import android.os.Parcelable
import com.mivatix.box.model.TaskStepBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommitTaskRequestBody(
    val acceptId: String?,
    val steps: List<TaskStepBean>
) : Parcelable
