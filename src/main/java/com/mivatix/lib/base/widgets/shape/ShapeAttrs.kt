/*
 * Reads ShapeView XML attributes into ShapeConfig objects for a normal look and a disabled look.
 * parse fills every field of a config from the styled attributes, using transparent or zero when
 * an attribute is absent. parseDisable starts the disabled config as a copy of the normal config
 * and then overrides only the disable attributes the layout sets. It must therefore run after
 * parse has filled the normal config. Each call opens and recycles its own TypedArray.
 */
package com.mivatix.lib.base.widgets.shape

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.mivatix.sdk.app.R

object ShapeAttrs {

    /**
     * Overwrites every field it reads, so values set on config before the call are replaced even
     * when the XML omits the attribute.
     */
    fun parse(context: Context, attrs: AttributeSet?, config: ShapeConfig) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        config.solidColor = ta.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT)
        config.strokeWidth = ta.getDimension(R.styleable.ShapeView_shape_strokeWidth, 0f)
        config.strokeColor = ta.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT)
        config.dashWidth = ta.getDimension(R.styleable.ShapeView_shape_dashWidth, 0f)
        config.dashGap = ta.getDimension(R.styleable.ShapeView_shape_dashGap, 0f)
        config.radius = ta.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        config.leftTopRadius = ta.getDimension(R.styleable.ShapeView_shape_leftTopRadius, 0f)
        config.rightTopRadius = ta.getDimension(R.styleable.ShapeView_shape_rightTopRadius, 0f)
        config.leftBottomRadius = ta.getDimension(R.styleable.ShapeView_shape_leftBottomRadius, 0f)
        config.rightBottomRadius = ta.getDimension(R.styleable.ShapeView_shape_rightBottomRadius, 0f)
        config.clipChildren = ta.getBoolean(R.styleable.ShapeView_shape_clipChildren, false)
        // Null means the ripple attribute is absent, which keeps that case apart from an explicit
        // transparent ripple color.
        config.rippleColor = if (ta.hasValue(R.styleable.ShapeView_shape_rippleColor)) {
            ta.getColor(R.styleable.ShapeView_shape_rippleColor, Color.TRANSPARENT)
        } else {
            null
        }
        // 阴影
        config.shadowColor = ta.getColor(R.styleable.ShapeView_shape_shadowColor, Color.TRANSPARENT)
        config.shadowSize = ta.getDimension(R.styleable.ShapeView_shape_shadowSize, 0f)
        config.shadowOffsetX = ta.getDimension(R.styleable.ShapeView_shape_shadowOffsetX, 0f)
        config.shadowOffsetY = ta.getDimension(R.styleable.ShapeView_shape_shadowOffsetY, 0f)
        // A color-array resource wins over the start/end pair. The pair is used only when both
        // ends are set; otherwise gradientColors keeps its prior value.
        if (ta.hasValue(R.styleable.ShapeView_shape_gradientColors)) {
            val id = ta.getResourceId(R.styleable.ShapeView_shape_gradientColors, 0)
            // getResourceId returns the default 0 when the value is not a resource reference,
            // which leaves gradientColors unchanged.
            if (id != 0) {
                config.gradientColors = context.resources.getIntArray(id)
            }
        } else if (ta.hasValue(R.styleable.ShapeView_shape_gradientColorStart) &&
            ta.hasValue(R.styleable.ShapeView_shape_gradientColorEnd)
        ) {
            config.gradientColors = intArrayOf(
                ta.getColor(R.styleable.ShapeView_shape_gradientColorStart, Color.TRANSPARENT),
                ta.getColor(R.styleable.ShapeView_shape_gradientColorEnd, Color.TRANSPARENT)
            )
        }
        // Maps the attribute's int to an orientation: for example, 3 gives BOTTOM_TOP, while 0 or
        // any value outside 1 to 7 gives LEFT_RIGHT.
        config.orientation = when (ta.getInt(R.styleable.ShapeView_shape_gradientOrientation, 0)) {
            1 -> GradientDrawable.Orientation.TOP_BOTTOM
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BOTTOM_TOP
            4 -> GradientDrawable.Orientation.TR_BL
            5 -> GradientDrawable.Orientation.BR_TL
            6 -> GradientDrawable.Orientation.BL_TR
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        // The TypedArray is returned here once all reads are done and must not be read afterward.
        ta.recycle()
    }

    fun parseDisable(context: Context, attrs: AttributeSet?, disable: ShapeConfig, normal: ShapeConfig) {
        // 先拷贝普通态，再覆盖禁用态属性
        copy(normal, disable)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        // Each disable attribute is applied only when present, and the fallback passed to getColor
        // or getDimension is the value copied from the normal config.
        if (ta.hasValue(R.styleable.ShapeView_shape_disableSolidColor)) {
            disable.solidColor = ta.getColor(R.styleable.ShapeView_shape_disableSolidColor, disable.solidColor)
        }
        if (ta.hasValue(R.styleable.ShapeView_shape_disableStrokeColor)) {
            disable.strokeColor = ta.getColor(R.styleable.ShapeView_shape_disableStrokeColor, disable.strokeColor)
        }
        if (ta.hasValue(R.styleable.ShapeView_shape_disableStrokeWidth)) {
            disable.strokeWidth = ta.getDimension(R.styleable.ShapeView_shape_disableStrokeWidth, disable.strokeWidth)
        }
        // A disable radius changes only the uniform radius. The per-corner radii stay as copied
        // unless their own disable attributes are set.
        if (ta.hasValue(R.styleable.ShapeView_shape_disableRadius)) {
            disable.radius = ta.getDimension(R.styleable.ShapeView_shape_disableRadius, disable.radius)
        }
        if (ta.hasValue(R.styleable.ShapeView_shape_disableLeftTopRadius)) {
            disable.leftTopRadius = ta.getDimension(R.styleable.ShapeView_shape_disableLeftTopRadius, disable.leftTopRadius)
        }
        if (ta.hasValue(R.styleable.ShapeView_shape_disableRightTopRadius)) {
            disable.rightTopRadius = ta.getDimension(R.styleable.ShapeView_shape_disableRightTopRadius, disable.rightTopRadius)
        }
        if (ta.hasValue(R.styleable.ShapeView_shape_disableLeftBottomRadius)) {
            disable.leftBottomRadius = ta.getDimension(R.styleable.ShapeView_shape_disableLeftBottomRadius, disable.leftBottomRadius)
        }
        if (ta.hasValue(R.styleable.ShapeView_shape_disableRightBottomRadius)) {
            disable.rightBottomRadius = ta.getDimension(R.styleable.ShapeView_shape_disableRightBottomRadius, disable.rightBottomRadius)
        }
        ta.recycle()
    }

    /**
     * Copies the fields that parseDisable inherits from the normal state. gradientColors is
     * assigned by reference, so both configs share one IntArray.
     */
    private fun copy(from: ShapeConfig, to: ShapeConfig) {
        to.solidColor = from.solidColor
        to.strokeWidth = from.strokeWidth
        to.strokeColor = from.strokeColor
        to.dashWidth = from.dashWidth
        to.dashGap = from.dashGap
        to.radius = from.radius
        to.leftTopRadius = from.leftTopRadius
        to.rightTopRadius = from.rightTopRadius
        to.leftBottomRadius = from.leftBottomRadius
        to.rightBottomRadius = from.rightBottomRadius
        to.clipChildren = from.clipChildren
        to.rippleColor = from.rippleColor
        to.gradientColors = from.gradientColors
        to.orientation = from.orientation
    }
}
