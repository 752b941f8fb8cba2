/*
 * Describes one home-page tab and picks a bundled icon drawable from its display name.
 */
package com.mivatix.box.model

import com.mivatix.sdk.app.R

/**
 * 首页标签
 */
data class HomeTabsBean(
    val type: String?,
    val name: String?,
    val icon: String?
) {
    fun getIconResId(): Int {
        // Compares name exactly, ignoring type and icon; null or unlisted names return 0.
        return when (name) {
            "推荐任务" -> R.drawable.xs_sdk_ic_home_tabs_recommend
            "最新发布" -> R.drawable.xs_sdk_ic_home_tabs_new
            "价格最高" -> R.drawable.xs_sdk_ic_home_tabs_highest_price
            "简单任务" -> R.drawable.xs_sdk_ic_home_tabs_easy
            "极速审核" -> R.drawable.xs_sdk_ic_home_tabs_quick_check
            else -> 0
        }
    }
}
