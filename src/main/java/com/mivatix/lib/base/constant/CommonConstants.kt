/*
 * Collects app-wide constants: display names, keys, cache directory names, paging sizes, database
 * settings and service addresses. Most are compile-time consts. APP_NAME and PACK_NAME are
 * computed once, when the companion is first touched, so the application object behind Utils must
 * already be available by then.
 */
package com.mivatix.lib.base.constant

import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.lib.base.utils.Utils

class CommonConstants {
    companion object {
        /**
         * Being const, this cannot be toggled at runtime.
         */
        const val DEBUG = false

        /**
         * JvmField lets Java read these as plain static fields, without getters.
         */
        @JvmField
        val mainAppName = "示例应用"

        const val SN = "YOUR_SN_SECRET"

        // 登录检测的sn
        const val PHONE_CHECK_SN = "YOUR_PHONE_CHECK_SN"

        const val CHECK_CLIP_CODE_PREFIX = "@XW"
        const val CHECK_CLIP_CODE_SUFFIX = "WX@"

        /**
         * Mutable and null until assigned, so readers must handle null.
         */
        var mainTabName: String? = null

        var childTabName: String? = null

        @JvmField
        val wxAccountName = "示例应用"

        // 应用名
        @JvmField
        var APP_NAME = AppUtils.getAppName()

        // 包名
        @JvmField
        val PACK_NAME = Utils.getApplication().packageName

        // 缓存相关
        const val DOWNLOAD = "download"
        /**
         * These are bare directory names, not full paths.
         */
        const val IMAGE = "image"
        const val PATCH = "patch"
        const val CRASH = "crash"
        const val WEB_CACHE_DIR = "appcache" // 网页缓存目录
        const val WEB_DATA_DIR = "database"// IndexDB 数据库
        const val WEB_GEOLOCATION_DIR = "geolocation"// 定位

        const val QUICK_TAB_DEFAULT = "7"

        const val PAGE_SIZE = 10

        const val DEVICE_TYPE = "2"

        /**
         * 试玩任务第二页以后每页的大小
         */
        const val MY_EXPERIENCE_PAGE_SIZE = 50

        const val TOAST_TIME = 3
        const val HIDE_TIME = 50

        const val SHARE_INSTALL_PLANT_FROM = 1

        const val DEFAULT_DATABASE_NAME = "ppy_database.db"

        const val DEFAULT_DATABASE_VERSION = 1

        // 拼多多包名
        const val PK_PPD = "com.xunmeng.pinduoduo"

        // 360联盟
        const val KEY_360 = "YOUR_360_KEY"
        const val SECRET_360 = "YOUR_360_SECRET"

        // 应用分享下载链接前缀
        const val appDownloadUrlOnlinePrefix = "https://se.appsite.example/?id="

        const val REWARD_STATUS_TEST = "https://mobadev.testsite.example/syws"
        // 正式
        const val REWARD_STATUS_ONLINE = "https://app.appsite.example/syws"

        /**
         * Defaults to the online address and, being a var, can be switched to the test one at
         * runtime.
         */
        @JvmField
        var REWARD_STATUS_URL = REWARD_STATUS_ONLINE

        const val LOADING_GIF_URL = "https://static.appsite.example/app/img/ffj.gif"

    }
}
