/*
 * OkHttp interceptor that rewrites outgoing requests and adds common headers before passing them
 * on. Multipart bodies are left untouched. POST bodies are re-sent as JSON, while a GET URL goes
 * through a query-parameter step that currently adds nothing. Every request then gets a sanitised
 * user-agent header plus the headers added by SdkSignUtils.appendHeader.
 */
package com.mivatix.lib.base.data.remote.interceptor

import android.webkit.WebSettings

import com.google.gson.JsonObject
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.sdk.app.util.SdkSignUtils

import java.nio.charset.StandardCharsets

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

/**
 * Desc:公共参数拦截器，所有请求的基础参数在这处理
 */
class BasicParamInterceptor : Interceptor {


    /**
     * The request is rebuilt from a builder, so the original Request stays unchanged for other
     * interceptors.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val body = oldRequest.body
        val newRequest: Request.Builder
        // Multipart uploads keep their original body, URL and content type, and only the headers
        // below are added.
        if (body is MultipartBody) {
            newRequest = oldRequest.newBuilder()
        } else {
            var newUrl = oldRequest.url.newBuilder().build()
            newRequest = oldRequest.newBuilder()
            var newRequestBody: RequestBody? = body

            // 新的请求体
            if ("POST" == oldRequest.method){
                // Form fields become flat JSON string properties, for example a=1&b=x becomes
                // {"a":"1","b":"x"}. An empty form becomes {}.
                if (body is FormBody) {
                    val json = JsonObject()
                    //原有的key-value
                    if (body.size > 0) {
                        (0 until body.size).forEach {
                            val jsonValue = body.value(it)
                            val key = body.name(it)
                            json.addProperty(key, jsonValue)
                        }
                    }
                    newRequestBody = json
                        .toString()
                        .toRequestBody("application/json".toMediaType())
                } else {//原有的请求内容
                    // Any other POST body is copied as text and re-sent with its content type
                    // forced to application/json. The body's own charset is used to read it, or
                    // UTF-8 when it has none.
                    val buffer = Buffer()
                    body?.writeTo(buffer)
                    val charset =
                        body?.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    newRequestBody = buffer
                        .readString(charset)
                        .toRequestBody("application/json".toMediaType())
                }
            }
            else if ("GET" == oldRequest.method) {
                var newBuilder = newUrl.newBuilder()
                val commonMap = mutableMapOf<String, Any>()
                if (commonMap.isNotEmpty()) {
                    for ((key, value) in commonMap) {
                        newBuilder.setQueryParameter(key, value.toString())
                    }
                }
                newUrl = newBuilder.build()
            }
            // For methods other than POST, newRequestBody is still the original body, so a PUT,
            // PATCH or DELETE keeps what it sends.
            newRequest.url(newUrl).method(oldRequest.method, newRequestBody)
        }

        // addHeader appends rather than replaces, so a request that already has this header ends
        // up with two values.
        newRequest.addHeader(USER_AGENT, getUserAgent())
        //请求头参数添加
        SdkSignUtils.appendHeader(newRequest)

        return chain.proceed(newRequest.build())
    }
    /**
     * WebSettings.getDefaultUserAgent can throw, so a failure falls back to the JVM http.agent
     * property and then to an empty string.
     */
    private fun getUserAgent(): String {
        val userAgent = runCatching {
            WebSettings.getDefaultUserAgent(MivaTixUtil.getContext())
        }.getOrElse {
            System.getProperty("http.agent") ?: ""
        }

        val sb = StringBuffer()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c: Char = userAgent[i]
            if (c.code > 0x1f && c.code < 0x7f) {
                sb.append(c)
            } else {
                // 非可打印ASCII字符转义为 \uXXXX
                sb.append(String.format("\\u%04x", c.code))
            }
            i++
        }
        return sb.toString()
    }

    companion object {
        /** 本地版本号 */
        const val SDK_VERSION_CODE = "sdkVersionCode"
        /** app ID */
        const val APP_ID = "appId"
        /** 用户id */
        const val APP_USER_ID = "appUserId"
        /** 手机码 */
        const val DEVICE_ID = "deviceId"
        /** 手机信息 */
        const val PHONE_TYPE = "phoneType"
        /** 签名 */
        const val SIGN = "sign"

        const val AVATAR = "avatar"
        const val NICK_NAME = "nickName"

        /** 环境 */
        const val ENV = "env"
        // agent
        const val USER_AGENT = "user_agent"
    }
}
