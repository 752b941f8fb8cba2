/*
 * Turns route keys, JSON link descriptions and web settings into Activity launches, and also shows
 * two kinds of button dialog. jumpPage and the type "1" branch of jumpLink both look up a page
 * class in RouterPath.router. jumpPage fills extras through withAny, while jumpLink fills them
 * from URL query strings. Type "0" links become a WebConfig handed to jumpToWeb, and the String
 * overload of jumpLink parses JSON into a LinkConfig and delegates to the object overload.
 */
package com.mivatix.box.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.mivatix.box.dialog.NormalButton2Dialog
import com.mivatix.box.dialog.NormalButtonDialog
import com.mivatix.box.model.LinkConfig
import com.mivatix.box.router.RouterKey
import com.mivatix.box.router.RouterPath
import com.mivatix.box.router.WebConfig
import com.mivatix.box.ui.common.urlAddTokenUserId
import com.mivatix.lib.base.utils.showSafe
import com.mivatix.lib.base.utils.ToastUtil

import kotlin.jvm.JvmStatic

object PageUtils {
    /**
     * Resolves pagePath to a page class and starts it with each params entry copied as an extra by
     * withAny, which skips null values and throws IllegalArgumentException for unsupported types.
     * An unregistered path only shows a toast naming that path.
     */
    @JvmStatic
    fun jumpPage(
        context: Context?,
        pagePath: String,
        params: Map<String, Any?>? = null
    ) {
        val pageClass = RouterPath.router[pagePath]
        if (pageClass != null) {
            val intent = Intent(context, pageClass)
            if (params != null)
                for (param in params.entries)
                    intent.withAny(param.key, param.value)
            context?.startActivity(intent)
        } else {
            ToastUtil.showToast("未找到页面$pagePath")
        }

    }

    /**
     * Parses a JSON link description and opens it. A null or empty string does nothing, and any
     * exception from parsing or from the LinkConfig overload is printed, not thrown.
     */
    @JvmStatic
    fun jumpLink(
        context: Context?,
        linkConfig: String?
    ) {
        try {
            if (!linkConfig.isNullOrEmpty())
                jumpLink(context, Gson().fromJson(linkConfig, LinkConfig::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on linkType: "0" opens the URL in the web page, "1" opens a registered native
     * page. Any other type, or a null or empty linkUrl, does nothing.
     */
    @JvmStatic
    fun jumpLink(context: Context?, linkConfig: LinkConfig?) {
        val linkUrl = linkConfig?.linkUrl
        val linkType = linkConfig?.linkType
        if (!linkUrl.isNullOrEmpty()) {
            if (linkType == "0") {
                // Opens nothing when urlAddTokenUserId returns null. Each flag is read from the
                // query parameter of the same name, so "...?isLandscape=true&hideBar=false" gives
                // isLandscape true, hideBar false, and defaults for the rest.
                linkUrl.urlAddTokenUserId()?.let { url ->
                    val uri = url.toUri()
                    try {
                        val webConfig = WebConfig(
                            url,
                            uri.booleanQuery("hideBar", true),
                            uri.booleanQuery("refresh", false),
                            uri.booleanQuery("progress", false),
                            uri.booleanQuery("isFullScreen", false),
                            uri.booleanQuery("isShowTitle", true),
                            uri.booleanQuery("canSwipeBack", true),
                            uri.booleanQuery("isDarkFont", true),
                            uri.booleanQuery("needCheckUpdate", false),
                            uri.booleanQuery("hideNavigationBar", false),
                            uri.booleanQuery("hideStatusBar", false),
                            uri.booleanQuery("isLandscape", false),
                        )
                        jumpToWeb(context, webConfig)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (linkType == "1") {
                val uri = linkUrl.toUri()
                // An unregistered path is told to the user, as jumpPage does.
                val pageClass = RouterPath.router[uri.path] ?: return ToastUtil.showToast("未找到页面${uri.path}")
                val intent = Intent(
                    context,
                    pageClass
                )
                // Every query parameter becomes a String extra, so id=5 arrives as "5". For a
                // repeated name, getQueryParameter yields only the first value.
                val queryParameterNames = uri.queryParameterNames
                queryParameterNames?.forEach { name ->
                    intent.putExtra(name, uri.getQueryParameter(name))
                }
                context?.startActivity(intent)
            }
        }
    }

    internal fun normalButtonDialog(
        fragmentManager: FragmentManager,
        title: String,
        content: String,
        subContent: String?,
        positiveButton: String?,
        negativeButton: String?,
        onClickListener: NormalButtonDialog.OnClickListener? = null
    ) {
        NormalButtonDialog.newInstance(
            title,
            content,
            subContent,
            positiveButton,
            negativeButton,
            onClickListener
        ).showSafe(fragmentManager, "NormalButtonDialog")
    }

    internal fun normalButton2Dialog(
        fragmentManager: FragmentManager,
        content: String,
        subContent: String?,
        positiveButton: String?,
        negativeButton: String?,
        onClickListener: NormalButton2Dialog.OnClickListener? = null
    ) {
        NormalButton2Dialog.newInstance(
            content,
            subContent,
            positiveButton,
            negativeButton,
            onClickListener
        ).showSafe(fragmentManager, "NormalButton2Dialog")
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity, and returns
     * that Activity only while it is neither finishing nor destroyed. A null context, or a chain
     * with no Activity, gives null.
     */
    private fun getValidActivity(context: Context?): Activity? {
        if (context == null) return null
        var ctx = context
        // 遍历 ContextWrapper 找到真实的 Activity
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                // 找到 Activity，检查是否有效
                if (!ctx.isFinishing && !ctx.isDestroyed) {
                    return ctx
                } else {
                    // Activity 状态无效，返回 null
                    return null
                }
            }
            // 继续向上遍历
            ctx = ctx.baseContext
        }
        // 没有找到 Activity，返回 null
        return null
    }
    /**
     * Starts the web page with each WebConfig flag as an extra. A null or empty url returns before
     * any Intent is built.
     */
    @JvmStatic
    fun jumpToWeb(context: Context?, webConfig: WebConfig) {
        if (webConfig.url.isNullOrEmpty()) {
            return
        }
        // isLandscape only chooses between the landscape and the normal web page and is not itself
        // sent as an extra.
        val intent = Intent(
            context,
            RouterPath.router[if (webConfig.isLandscape) RouterPath.PAGER_X5_WEB_LANDSCAPE else RouterPath.PAGER_X5_WEB]
        )
        intent.putExtra(RouterKey.KEY_URL, webConfig.url)
        intent.putExtra(RouterKey.KEY_HIDE_TOOL_BAR, webConfig.hideBar)
        intent.putExtra(RouterKey.KEY_CAN_REFRESH, webConfig.refresh)
        intent.putExtra(RouterKey.KEY_SHOW_PROGRESS, webConfig.progress)
        intent.putExtra(RouterKey.KEY_IS_FULL_SCREEN, webConfig.isFullScreen)
        intent.putExtra(RouterKey.KEY_IS_SHOW_TITLE, webConfig.isShowTitle)
        intent.putExtra(RouterKey.KEY_CAN_SWIPE_BACK, webConfig.canSwipeBack)
        intent.putExtra(RouterKey.KEY_IS_DARK_FONT, webConfig.isDarkFont)
        intent.putExtra(RouterKey.KEY_NEED_CHECK_UPDATE, webConfig.needCheckUpdate)
        intent.putExtra(RouterKey.KEY_HIDE_NAVIGATION_BAR, webConfig.hideNavigationBar)
        intent.putExtra(RouterKey.KEY_HIDE_STATUS_BAR, webConfig.hideStatusBar)
        context?.startActivity(intent)
    }

    /**
     * An absent key gives defaultValue. A present key is true only for the exact text "true", so
     * "1", "TRUE" or an empty value all give false.
     */
    private fun Uri.booleanQuery(
        key: String,
        defaultValue: Boolean,
    ): Boolean {
        return if (queryParameterNames.contains(key)) {
            getQueryParameter(key) == "true"
        } else {
            defaultValue
        }
    }
}
