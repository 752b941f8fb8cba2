/*
 * Holds the mutable drawing settings for one shape: fill, stroke and dash, uniform or per-corner
 * radii, gradient, ripple, child clipping and shadow. The extension functions in ShapeConfigKt
 * turn the corner radii into an eight-value array and the shadow values into content insets.
 */
package com.mivatix.lib.base.widgets.shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * A per-corner radius only takes effect when above zero; otherwise toRadiusArray uses radius for
 * that corner. A shadowSize of zero or less produces no shadow insets, whatever the offsets are.
 */
data class ShapeConfig(
    // 背景属性
    var solidColor: Int = Color.TRANSPARENT,            // 背景填充颜色

    // 形状属性
    var strokeWidth: Float = 0f,                        // 描边宽度
    var strokeColor: Int = Color.TRANSPARENT,           // 描边颜色
    var dashWidth: Float = 0f,                          // 虚线描边宽度
    var dashGap: Float = 0f,                            // 虚线描边间距
    var radius: Float = 0f,                             // 整体圆角半径
    var leftTopRadius: Float = 0f,                      // 独立圆角半径 -左上
    var rightTopRadius: Float = 0f,                     // 独立圆角半径 -右上
    var leftBottomRadius: Float = 0f,                   // 独立圆角半径 -左下
    var rightBottomRadius: Float = 0f,                  // 独立圆角半径 -右下

    // 渐变属性
    var gradientColors: IntArray? = null,               // 渐变颜色
    var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,    // 渐变方向

    // 涟漪属性
    var rippleColor: Int? = null,                       // 涟漪颜色

    // 裁剪属性
    var clipChildren: Boolean = false,                  // 是否裁剪子View

    // 阴影属性
    var shadowColor: Int = Color.TRANSPARENT,           // 阴影颜色
    var shadowSize: Float = 0f,                         // 阴影大小
    var shadowOffsetX: Float = 0f,                      // 阴影 X 偏移
    var shadowOffsetY: Float = 0f,                      // 阴影 Y 偏移

    )
