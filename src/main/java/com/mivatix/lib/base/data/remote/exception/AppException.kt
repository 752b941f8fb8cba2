/*
 * Wraps any failure as one app-wide exception with a string error code, a display message and an
 * optional cause. One constructor copies code and message from an Error entry; the other takes
 * them directly. The code defaults to DEFAULT_ERR_CODE.
 */
package com.mivatix.lib.base.data.remote.exception

/**
 * 全局异常封装
 */
class AppException : Exception {
    var errorMsg: String // 错误消息
    var errCode: String = DEFAULT_ERR_CODE // 错误码
    var throwable: Throwable? = null

    /**
     * super() is called without a message, so Exception.message stays null here and the text lives
     * only in errorMsg.
     */
    constructor(error: Error, e: Throwable?) : super() {
        errCode = error.key.toString()
        errorMsg = error.value
        throwable = e
    }

    /**
     * A null error_msg still gives a non-null errorMsg through the fixed fallback, while
     * Exception.message stays null.
     */
    constructor(errCode: String, error_msg: String?, throwable: Throwable? = null) : super(error_msg) {
        this.errorMsg = error_msg ?: "请求失败，请稍后再试"
        this.errCode = errCode
        this.throwable = throwable
    }

    companion object {
        val DEFAULT_ERR_CODE = "-1111"
    }
}
