/*
 * Plain holder of share link, icon, title, text and bind id, all non-null strings.
 */
package com.mivatix.lib.base.model

class ShareInfo(
    val share_link: String,
    val share_icon: String,
    val share_title: String,
    val share_text: String,
    val bind_id: String
)
