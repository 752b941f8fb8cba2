package com.mivatix.lib.base.model

/**
 * 发送验证码参数类型
 *
 */
 data class TokenRequest(
    var mobile: String? = null,
    var event: String? = null,
    var captcha: String? = null
)
