/*
 * Builds the identity headers added to each OkHttp request. appendHeader copies every entry from
 * the sorted map that getParams returns onto a Request.Builder.
 */
package com.mivatix.sdk.app.util

import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.utils.MD5Utils
import com.mivatix.sdk.app.BuildConfig
import okhttp3.Request
import java.util.TreeMap

object SdkSignUtils {

    internal fun appendHeader(builder: Request.Builder) {
        for ((k, v) in getParams()) {
            builder.addHeader(k, v)
        }
    }

    private fun getParams(): Map<String, String> {
        // TreeMap keeps keys sorted, so the signed string joins the values in key order: appId,
        // appUserId, deviceId, phoneType. A missing value contributes nothing.
        val map = TreeMap<String, String>()
        map["appId"] = MivaTixUtil.appId ?: ""
        map["appUserId"] = MivaTixUtil.appUserId ?: ""
        map["deviceId"] = MivaTixUtil.deviceId ?: ""
        map["phoneType"] = "2"

        val sb = StringBuilder()
        for ((_, value) in map) {
            sb.append(value)
        }
        // The sign header is added only when a secret key is set. Avatar, nickName, env and
        // sdkVersionCode are added after the string is built, so they are sent but not signed.
        MivaTixUtil.secretKey?.let {
            map["sign"] = generateSign(sb.toString(), it)
        }

        MivaTixUtil.avatarUrl?.let {
            map["avatar"] = it
        }
        MivaTixUtil.nickName?.let {
            map["nickName"] = it
        }
        map["env"] = "2"
        map["sdkVersionCode"] = BuildConfig.XS_VERSION_CODE.toString()
        return map
    }

    private fun generateSign(paramStr: String, secretKey: String): String {
        // The MD5 input is the joined values followed directly by the secret key, with no
        // separator.
        val signStr = "$paramStr$secretKey"
        return MD5Utils.md5(signStr)
    }
}
