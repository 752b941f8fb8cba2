/*
 * Turns API and HTTP exceptions into a user-facing error message and optionally shows it as a
 * toast. The toast wrappers always pass true, and the plain wrapper passes false with no fallback
 * text. The message comes from the exception when it has one, then from the caller's tips, then
 * from a fixed default. handlingExceptions only groups timeout, cancellation and JSON parse errors
 * and takes no action on them.
 */
@file:JvmName("ApiExceptionKt")

package com.mivatix.lib.base.data.remote.exception

import com.google.gson.JsonParseException
import com.mivatix.lib.base.utils.ToastUtil

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * @desc 集中处理异常情况  带Toast的提示
 */
fun handExceptionsWithToast(e: Exception): Unit = handlingApiExceptions(e, true, null)
/**
 * Caller-supplied tips replace the default text whenever the exception carries no message of its
 * own.
 */
fun handExceptionsWithToast(e: Exception, toastTips: String?): Unit =
    handlingApiExceptions(e, true, toastTips)

fun handlingApiExceptions(e: Exception): Unit = handlingApiExceptions(e, false, null)


/**
 * Without showToast the message is built but not used, so the call has no visible effect.
 */
fun handlingApiExceptions(e: Exception, showToast: Boolean, toastTips: String?) {
    // e can not be null here
    val errorMsg: String
    when (e) {
        // TokenExpiredException is an ApiException, so its branch comes first.
        is TokenExpiredException -> {
            errorMsg = e.message ?: "登陆状态异常，请重新登陆"
            if (showToast) ToastUtil.showToast(e.message)
        }

        is ApiException -> {
            // Fallback order is exception message, then toastTips, then the default, so a null
            // message with null tips still yields text.
            errorMsg = e.message ?: toastTips ?: "网络异常"
        }

        is HttpException -> {
            errorMsg = e.message ?: toastTips ?: "网络异常"
        }

        else -> {
            // Other exception types never show their own message, only the tips or the default.
            errorMsg = toastTips ?: "网络异常"
        }
    }
    if (showToast) ToastUtil.showToast(errorMsg)
}

/**
 * @desc 集中处理异常情况
 */
fun handlingExceptions(e: Throwable) {
    when (e) {
        is CancellationException,
        is SocketTimeoutException,
        is JsonParseException,
        -> {
        }
    }
}
