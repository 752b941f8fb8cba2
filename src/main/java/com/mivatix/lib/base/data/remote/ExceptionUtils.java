/*
 * Turns failures from remote calls into user-facing text or a numeric code. It checks the
 * throwable's class: API errors keep their own message or code, and expired-token and HTTP
 * failures get fixed Chinese messages. Anything else falls back to the caller's value, or to 0 for
 * the code.
 */
package com.mivatix.lib.base.data.remote;

import com.mivatix.lib.base.data.remote.exception.ApiException;
import com.mivatix.lib.base.data.remote.exception.TokenExpiredException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * @description 处理异常
 */

public class ExceptionUtils {


    /**
     * The throwable must be non-null, because its message is logged before any check. ApiException
     * passes its own message through, even when that message is null. TokenExpiredException and
     * HttpException get fixed texts. Any other type returns defaultMessage unchanged.
     */
    public static String processException(Throwable throwable, String defaultMessage) {

        Timber.i("processException %s %s", defaultMessage, throwable.getMessage());

        String errorMessage = defaultMessage;

        // TokenExpiredException is an ApiException, so it is tested first.
        if (throwable instanceof TokenExpiredException) {
            errorMessage = "登录失效请重新登录";
        } else if (throwable instanceof ApiException) {
            errorMessage = throwable.getMessage();
        } else if (throwable instanceof HttpException) {
            errorMessage = "网络异常,请重试";
        }
        return errorMessage;
    }


    /**
     * Returns the code carried by an ApiException. Every other throwable yields exceptionCode, the
     * caller's fallback.
     */
    public static int processExceptionCode(Throwable throwable, int exceptionCode) {

        Timber.i("processExceptionCode %s %s", exceptionCode, throwable.getMessage());
        int errorCode = exceptionCode;
        if (throwable instanceof ApiException) {
            errorCode =((ApiException) throwable).getCode();
        }
        return errorCode;
    }
}
