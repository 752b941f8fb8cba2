/*
 * Turns a ShapeConfig into drawing numbers: content insets that leave room for the shadow, and the
 * corner radius array.
 */
@file:JvmName("ShapeConfigKt")

package com.mivatix.lib.base.widgets.shape

import kotlin.math.max

/**
 * 获取shape设置阴影后实际内容的偏移量
 */
fun ShapeConfig.getShadowInsets(): FloatArray {
    if (shadowSize <= 0) return floatArrayOf(0f, 0f, 0f, 0f)
    // Order is left, top, right, bottom; an offset widens only the side it moves toward. For
    // example, size 10 with offsets 4 and -3 gives 10, 13, 14, 10.
    return floatArrayOf(
        shadowSize + max(0f, -shadowOffsetX),
        shadowSize + max(0f, -shadowOffsetY),
        shadowSize + max(0f, shadowOffsetX),
        shadowSize + max(0f, shadowOffsetY)
    )
}

/**
 * 圆角参数
 */
fun ShapeConfig.toRadiusArray(): FloatArray {
    // Each corner gives an x and y pair, clockwise from top-left.
    return floatArrayOf(
        effectiveRadius(this,leftTopRadius), effectiveRadius(this,leftTopRadius),
        effectiveRadius(this,rightTopRadius), effectiveRadius(this,rightTopRadius),
        effectiveRadius(this,rightBottomRadius), effectiveRadius(this,rightBottomRadius),
        effectiveRadius(this,leftBottomRadius), effectiveRadius(this,leftBottomRadius)
    )
}

private fun effectiveRadius(shapeConfig: ShapeConfig, v: Float): Float {
    // For example, leftTopRadius 0 with radius 8 gives 8.
    return if (v > 0) v else shapeConfig.radius
}
