/*
 * Catches anything thrown further down the interceptor chain and re-throws it as an IOException
 * naming the request URL.
 */
package com.mivatix.lib.base.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Desc: 将请求过程中抛出的异常统一包装为 IOException
 */

class SafeGuardInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Throwable) {
            throw IOExceptionWrapper("SafeGuarded when requesting ${chain.request().url}", e)
        }
    }
}
