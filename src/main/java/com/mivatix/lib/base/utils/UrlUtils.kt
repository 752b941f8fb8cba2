/*
 * Tells web addresses (http or https) from other links such as app schemes.
 */
package com.mivatix.lib.base.utils

object UrlUtils {

    fun isNetUrl(url: String?) =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))
}
