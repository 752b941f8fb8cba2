/*
 * Screen measures from the system resources, usable without a Context.
 */
package com.mivatix.lib.base.utils

import android.content.res.Resources

object ScreenUtils {

    @JvmStatic
    fun dip2px(dp: Int) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
