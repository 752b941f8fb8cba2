/*
 * Groups an app id, a user signature and an optional user id.
 */
package com.mivatix.box.model

data class UserSignBean(
    val appid: String,
    val userSig: String,
    val imUserId: String?,
)
