/*
 * Bundles accept record and task ids with a required score and optional evaluation tags.
 */
package com.mivatix.box.request

data class CommentRequest(
    val acceptRecordId: String?,
    val taskId: String?,
    val score: Int,
    val evaluationTags: List<String>?,
)
