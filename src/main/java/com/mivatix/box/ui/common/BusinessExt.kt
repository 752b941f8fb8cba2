/*
 * Extension helpers for UI code. They append the current userId and extra query pairs to a URL,
 * apply an asset font, map a credit level to a drawable, and load images through GlideUtil. Every
 * image loader trims the URL, resolves it with imageFullUrl, and then hands it to GlideUtil (the
 * fixed-size one straight to Glide). The
 * userId is read from UserUtils on each call, not cached.
 */
package com.mivatix.box.ui.common

import android.graphics.Typeface
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivatix.box.utils.BusinessImageUtil
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.GlideUtil
import com.mivatix.sdk.app.R

/**
 * 业务扩展函数。
 */

/**
 * URL 追加 userId 以及额外的查询参数。
 */
fun String?.urlAddTokenUserId(vararg appendQuery:Pair<String,String>): String? {
    return this?.let { Uri.parse(it) } ?.buildUpon()
        ?.appendQueryParameter("userId", UserUtils.getUserId().toString())
        ?.apply{
            appendQuery.forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
        }
        ?.build()
        ?.toString()
}

/**
 * 设置自定义字体的扩展函数
 */
fun TextView.setTextTypeface(typefaceName: String) {
    // A new Typeface is built from the asset on every call. A name that matches no asset fails
    // here.
    typeface = Typeface.createFromAsset(context.assets, typefaceName)
}

/**
 * 信用等级图标：0~5 对应 xs_sdk_ic_credit_level0~xs_sdk_ic_credit_level5，
 * null 返回 xs_sdk_ic_credit_level0，其余返回 xs_sdk_ic_credit_level5。
 */
fun getCreditLevelIcon(level: Int?): Int {
    if (level == null) return R.drawable.xs_sdk_ic_credit_level0
    return when (level) {
        0 -> R.drawable.xs_sdk_ic_credit_level0
        1 -> R.drawable.xs_sdk_ic_credit_level1
        2 -> R.drawable.xs_sdk_ic_credit_level2
        3 -> R.drawable.xs_sdk_ic_credit_level3
        4 -> R.drawable.xs_sdk_ic_credit_level4
        5 ->  R.drawable.xs_sdk_ic_credit_level5
        else -> R.drawable.xs_sdk_ic_credit_level5
    }
}

/**
 * 图片完整 URL。
 */
fun String?.imageFullUrl(): String? {
    return BusinessImageUtil.imageFullUrl(this)
}

/**
 * 去除首尾空白、拼接完整图片地址后加载。
 */
fun ImageView.loadImage(url: String?, error: Any? = null, placeHolder: Int? = null) {
    // Trimming first means stray whitespace never reaches URL resolution, while a null url stays
    // null.
    val trimUrl: String? = url?.trim()
    GlideUtil.loadImage(this, trimUrl.imageFullUrl(), error, placeHolder)
}

fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

/**
 * 加载固定宽高的图片。
 */
fun ImageView.loadImage(url: String?, width: Int, height: Int) {
    // Same trim-and-resolve step, with the size given to Glide as the target size.
    val trimUrl: String? = url?.trim()
    Glide.with(this).load(trimUrl.imageFullUrl()).override(width, height).into(this)
}

/**
 * 不闪烁地加载图片。
 */
fun ImageView.loadImageNoTwinkle(url: String?, error: Any? = null) {
    val trimUrl: String? = url?.trim()
    GlideUtil.loadImageNoTwinkle(this, trimUrl.imageFullUrl(), error)
}

/**
 * 圆角图片。
 */
fun ImageView.loadRoundImage(url: String?, radiusDp: Int) {
    // radiusDp is passed on unchanged.
    val trimUrl: String? = url?.trim()
    GlideUtil.loadRoundImage(this, trimUrl.imageFullUrl(), radiusDp)
}

/**
 * 圆角图片（指定四角）。
 */
fun ImageView.loadRoundImage(
    url: String?,
    radiusDp: Int,
    leftTop: Boolean = true,
    rightTop: Boolean = true,
    leftBottom: Boolean = true,
    rightBottom: Boolean = true
) {
    val trimUrl: String? = url?.trim()
    GlideUtil.loadRoundImage(
        this,
        trimUrl.imageFullUrl(),
        radiusDp,
        leftTop,
        rightTop,
        leftBottom,
        rightBottom
    )
}

/**
 * 圆形图片。
 * url 为 String 时拼接完整地址，否则原样交给 GlideUtil。
 */
fun ImageView.loadCircle(url: Any?, placeHolder: Int? = null) {
    // Only strings are trimmed and resolved. Any other source, including null, goes to GlideUtil
    // as is.
    if (url is String) {
        val trimUrl: String? = url?.trim()
        GlideUtil.loadCircle(this, trimUrl.imageFullUrl(), placeHolder)
    } else {
        // 非字符串（含 null）直接传入。
        GlideUtil.loadCircle(this, url, placeHolder)
    }
}
