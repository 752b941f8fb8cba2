/*
 * Turns backend image paths into full URLs, passing null and absolute http or https links through
 * unchanged.
 */
package com.mivatix.box.utils

import com.mivatix.lib.base.data.remote.api.BaseApiService

/**
 * 用于处理后端返回的相对路径
 */
object BusinessImageUtil {
    /**
     * 将相对路径转换为完整的带前缀的图片地址
     */
    fun imageFullUrl(path: String?): String? {
        if (path == null) {
            return null
        }
        if (path.startsWith("http")) {
            return path
        }
        // Only one leading slash is dropped: "/a.png" becomes "a.png", while "//a.png" becomes
        // "/a.png".
        val trimmedPath = if (path.firstOrNull() == '/') path.substring(1) else path
        return BaseApiService.BASE_BUCKET_HOST + trimmedPath
    }
}
