package com.mivatix.box.model

/**
 * banner
 */
data class BannerBean(
    val id: String,
    val img: String?,
    val linkConfig: String?,
    val title: String
)
