/*
 * Carries the support contact settings; either value may be null.
 */
package com.mivatix.box.model

data class ServiceConfig(
    /** 客服 QQ 号 */
    val qq: String?,
    /** 二维码图片路径 */
    val qr: String?
)
