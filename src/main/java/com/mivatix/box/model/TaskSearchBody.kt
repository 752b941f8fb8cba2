/*
 * Carries task search filters: keyword, category ids and a condition filter, each nullable.
 */
package com.mivatix.box.model

data class TaskSearchBody(
    val keyword: String?,// 搜索关键词
    val taskType: List<String>?,// 分类id
    val filterType: String?// 任务条件筛选
)
