/*
 * Makes room for the status bar under a view drawn behind it: setPaddingSmart adds its height to
 * the top padding (and to a fixed layout height, so the content keeps its size), setMargin adds
 * it to the top margin.
 */
package com.mivatix.lib.base.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object StatusBarUtil {

    @JvmStatic
    fun setPaddingSmart(context: Context?, view: View) {
        val height = ScreenUtils.getStatusBarHeight()
        view.layoutParams?.let {
            if (it.height > 0) {
                it.height += height
                view.layoutParams = it
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setMargin(context: Context?, view: View) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin += ScreenUtils.getStatusBarHeight()
            view.layoutParams = it
        }
    }
}
