/*
 * Holds appeal and accept ids, a reason and media lists; videoList is null unless passed.
 */
package com.mivatix.box.request

data class AppealRejectEditRequest(
    val appealId: String?,
    val acceptId: String?,
    val reason: String?,
    val imageList: List<String>?,
    val videoList: List<String>? = null,
)
