package com.mivatix.box.model

/**
 * 评价标签
 */
data class CommentWordBean(
    val text: String,
    val isSelected: Boolean = false
)
