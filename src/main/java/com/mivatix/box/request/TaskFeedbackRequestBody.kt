/*
 * Groups a task id, reason code, description, detail and evidence URLs, all nullable.
 */
package com.mivatix.box.request

data class TaskFeedbackRequestBody(
    val taskId: String?,
    val reasonCode: String?,
    val reasonDesc: String?,
    val reasonDetail: String?,
    val evidenceUrls: List<String>?
)
