/*
 * Maps any thrown error to an AppException, and reacts to the AppException's code. The first
 * handleException logs the throwable and picks an Error category from its runtime type. Network
 * and HTTP failures become NETWORK_ERROR, JSON or parse failures become PARSE_ERROR, and SSL
 * failures become SSL_ERROR. Connect and socket timeouts and unknown hosts become TIMEOUT_ERROR,
 * and anything else becomes UNKNOWN. The second overload takes that result and, for the
 * login-failure code, clears the saved user, logging every other code.
 */
package com.mivatix.lib.base.data.remote.exception

import android.net.ParseException

import com.google.gson.JsonParseException
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.ToastUtil

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

import timber.log.Timber

/**
 * 异常处理管理器
 */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException{
        // A null input returns an UNKNOWN AppException with a null cause and skips logging.
        val throwable = e ?: return AppException(Error.UNKNOWN, e)
        throwable.apply {
            Timber.e(e, "LoggingInterceptor")
            // An AppException that is passed in again is returned as the same instance, so
            // wrapping it a second time cannot nest it.
            return when(this){
                is HttpException ->{
                    //http错误
                    AppException(Error.NETWORK_ERROR, e)
                }
                is JsonParseException,is JSONException,is ParseException  ->{
                    //均视为解析错误
                   AppException(Error.PARSE_ERROR, e)
                }
                is java.net.ConnectException ->{
                    //均视为网络错误
                    AppException(Error.NETWORK_ERROR, e)
                }
                is javax.net.ssl.SSLException ->{
                    //均视为ssl错误
                    AppException(Error.SSL_ERROR, e)
                }
                is ConnectTimeoutException ->{
                    //均视为网络超时
                    AppException(Error.TIMEOUT_ERROR, e)
                }
                is java.net.SocketTimeoutException ->{
                    //均视为网络超时
                    AppException(Error.TIMEOUT_ERROR, e)
                }
                is java.net.UnknownHostException -> {
                    //均视为网络超时
                    AppException(Error.TIMEOUT_ERROR, e)
                }
                is AppException-> {
                    //已经处理过了直接返回
                    this
                }
                else ->{
                    //未知错误
                    AppException(Error.UNKNOWN, e)
                }
            }
        }
    }

    /**
     * Only the exact code string "00004" triggers the session reset, and every other code is just
     * logged.
     */
    fun handleException(e: AppException) {
        when (e.errCode) {
            "00004" -> {
                Timber.e("RESULT_KEYCODE_FAIL_LOGIN")
                // The toast is shown only when a user is saved, but the saved user is cleared in
                // both branches.
                if (UserUtils.getUserBean() != null) {
                    ToastUtil.showToast(e.errorMsg)
                    UserUtils.saveUserBean(null)
                }
                //未登录情况下不提示
                else {
                    UserUtils.saveUserBean(null)
                }
            }

            else ->{
                Timber.e(e)
            }
        }
    }
}
