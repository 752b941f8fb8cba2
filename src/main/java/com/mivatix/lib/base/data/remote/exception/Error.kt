/*
 * Failure categories that ExceptionHandle picks from a thrown error; key becomes the
 * AppException's code and value its message.
 */
package com.mivatix.lib.base.data.remote.exception

enum class Error(val key: Int, val value: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORK_ERROR(1002, "网络连接错误"),
    SSL_ERROR(1004, "证书出错"),
    TIMEOUT_ERROR(1006, "网络连接超时"),
}
