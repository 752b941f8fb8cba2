/*
 * Holds one dictionary entry that can pass between Android components as a Parcelable; only the
 * four constructor values are parceled and compared for equality.
 */
package com.mivatix.box.model

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonDictBean(
    val id: String?,
    val dictLabel: String?,
    val dictValue: String?,
    val dictType: String?
) : Parcelable {
    companion object {
        /**
         * Builds through the constructor, so dotCode starts equal to dictValue.
         */
        fun createBean(
            id: String?,
            dictLabel: String?,
            dictValue: String?,
            dictType: String?
        ): CommonDictBean {
            return CommonDictBean(id, dictLabel, dictValue, dictType)
        }
    }

    /**
     * 默认取 dictValue，不参与序列化
     */
    @IgnoredOnParcel
    var dotCode: String? = dictValue
}
