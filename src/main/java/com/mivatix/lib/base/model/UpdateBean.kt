/*
 * Holds one update description that Gson parses and that components pass to each other as a
 * Parcelable. updateFlag is read from the JSON key isEnforceUpdate and is meant to hold one of the
 * companion state codes that UpdateType marks.
 */
package com.mivatix.lib.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateBean(
    var content: String? = null,
    var downloadUrl: String? = null,
    var packageSize: Int = 0,
    @UpdateType
    @SerializedName("isEnforceUpdate")
    var updateFlag: Int = 0,
    var version: String? = null,
    var title: String,
    var tinkerId: String? = null
) : Parcelable {

    companion object {
        const val NEWEST_STATE = 0
        const val FORCE_UPDATE = 1
        const val ASK_UPDATE = 2
        const val PATCH_ACTIVE = 4
        const val FORCE_PATCH = 5
        const val ASK_PATCH = 6
        const val PATCH_ROLL_BACK = 7

        @Retention(AnnotationRetention.RUNTIME)
        annotation class UpdateType {
        }
    }
}
