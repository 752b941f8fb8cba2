/*
 * Carries the options for opening a web page as mutable fields with defaults, and lets a caller
 * turn refresh off in place.
 */
package com.mivatix.box.router

data class WebConfig(
    var url: String?,
    var hideBar: Boolean = false,
    var refresh: Boolean = true,
    var progress: Boolean = false,
    var isFullScreen: Boolean = false,
    var isShowTitle: Boolean = true,
    var canSwipeBack: Boolean = true,
    var isDarkFont: Boolean = true,
    var needCheckUpdate: Boolean = false,
    var hideNavigationBar: Boolean = false,
    var hideStatusBar: Boolean = false,
    var isLandscape: Boolean = false
) {
    constructor(url: String?) : this(url, false, true)

    /**
     * Both secondary constructors pass exactly the primary's defaults, so this list must change
     * whenever those defaults do.
     */
    constructor(url: String?, hideBar: Boolean = false, refresh: Boolean = true) : this(
        url, hideBar, refresh, false, false, true, true, true, false, false, false, false
    )

    /**
     * Changes this object rather than a copy and returns it, so WebConfig(u).protocol().refresh is
     * false.
     */
    fun protocol(): WebConfig {
        //关闭刷新
        refresh = false
        return this
    }
}
