/*
 * Holds one appeal order's display fields; of these, only title may be null.
 */
package com.mivatix.box.model

data class AppealOrderBean(
    val avatar: String,
    val id: String,
    val lastMessage: String,
    val status: Int,
    val time: String,
    val title: String?,
)
