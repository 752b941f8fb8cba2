/*
 * Shared shape engine for the views. It keeps one ShapeConfig for the enabled state and one for
 * the disabled state, and turns whichever matches view.isEnabled into the view's background.
 * initAttrs fills both configs and calls refresh; updateShape and updateDisableShape edit a config
 * and call refresh again. refresh rebuilds the GradientDrawable, insets it and enlarges the
 * padding when there is a shadow, and can wrap it in a ripple. The draw hooks pass the same
 * current config to ShapePathHelper, so the canvas shadow, clip and stroke line up with the
 * background.
 */
package com.mivatix.lib.base.widgets.shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View

class ShapeDelegate(private val view: View) {

    internal val enableConfig = ShapeConfig()
    internal val disableConfig = ShapeConfig()

    private val drawable = GradientDrawable()
    private var rippleDrawable: RippleDrawable? = null
    private val pathHelper = ShapePathHelper(view)

    /**
     * Padding the view had before any shadow inset, captured once so that repeated refreshes add
     * insets to these values instead of stacking them.
     */
    private var originPadding: IntArray? = null

    private val currentConfig: ShapeConfig
        get() = if (view.isEnabled) enableConfig else disableConfig

    // ---- GradientDrawable updates ----

    private fun updateDrawable(drawable: GradientDrawable, config: ShapeConfig) {
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadii = config.toRadiusArray()
        drawable.setColor(config.solidColor)
        drawable.setStroke(
            config.strokeWidth.toInt(),
            config.strokeColor,
            config.dashWidth,
            config.dashGap
        )
        // When gradient colors are present they are set after the solid color and take its place.
        config.gradientColors?.let {
            drawable.colors = it
            drawable.orientation = config.orientation
        }
    }

    // ---- public entry points ----

    fun initAttrs(context: Context, attrs: AttributeSet?) {
        ShapeAttrs.parse(context, attrs, enableConfig)
        // The enabled config is parsed first and is also handed to parseDisable.
        ShapeAttrs.parseDisable(context, attrs, disableConfig, enableConfig)
        refresh()
    }

    fun refresh() {
        val config = currentConfig
        updateDrawable(drawable, config)

        val insets = config.getShadowInsets()
        val finalDrawable: Drawable

        if (config.shadowSize > 0f) {
            if (originPadding == null) {
                originPadding = intArrayOf(
                    view.paddingLeft, view.paddingTop,
                    view.paddingRight, view.paddingBottom
                )
            }
            val origin = originPadding!!
            // Example: an original left padding of 10 px with a left inset of 6.4 px gives 16,
            // because the inset is truncated to an int.
            view.setPadding(
                origin[0] + insets[0].toInt(),
                origin[1] + insets[1].toInt(),
                origin[2] + insets[2].toInt(),
                origin[3] + insets[3].toInt()
            )
            finalDrawable = InsetDrawable(
                drawable,
                insets[0].toInt(), insets[1].toInt(),
                insets[2].toInt(), insets[3].toInt()
            )
        } else {
            // With no shadow the captured padding is restored; originPadding stays set, so a later
            // shadow still starts from those values.
            originPadding?.let { origin ->
                view.setPadding(origin[0], origin[1], origin[2], origin[3])
            }
            finalDrawable = drawable
        }

        val rippleColor = config.rippleColor
        if (rippleColor != null && view.isEnabled) {
            // The same drawable serves as both content and mask, which keeps the ripple inside the
            // rounded shape; a disabled view gets no ripple.
            rippleDrawable = RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                finalDrawable, finalDrawable
            )
            view.background = rippleDrawable
        } else {
            view.background = finalDrawable
        }

        view.invalidate()
    }

    fun updateShape(block: ShapeConfig.() -> Unit) {
        enableConfig.apply(block)
        refresh()
    }

    fun updateDisableShape(block: ShapeConfig.() -> Unit) {
        disableConfig.apply(block)
        refresh()
    }

    fun draw(canvas: Canvas) {
        pathHelper.drawShadow(canvas, currentConfig)
    }

    fun dispatchDraw(canvas: Canvas, block: () -> Unit) {
        // The save/restore pair limits the clip to the children. The stroke is drawn after restore
        // so it is not clipped away.
        canvas.save()
        pathHelper.clip(canvas, currentConfig)
        block()
        canvas.restore()
        pathHelper.drawStroke(canvas, currentConfig)
    }
}
