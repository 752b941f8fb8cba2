/*
 * dp/sp to pixel conversions for a Context's display, rounded to the nearest pixel.
 */
package com.mivatix.lib.base.utils

import android.content.Context

object DisplayUtil {

    fun dp2px(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(context: Context, dp: Int) = dp2px(context, dp.toFloat())

    fun sp2px(context: Context, sp: Float) = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun sp2px(context: Context, sp: Int) = sp2px(context, sp.toFloat())

    fun px2sp(context: Context, px: Int) = (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
