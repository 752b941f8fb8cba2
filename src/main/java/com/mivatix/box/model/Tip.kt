/*
 * Holds the text of one tip, with a flag marking it as important and its index.
 */
package com.mivatix.box.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tip(
    val content: String?,
    val important: Boolean,
    val index: String?
) : Parcelable
