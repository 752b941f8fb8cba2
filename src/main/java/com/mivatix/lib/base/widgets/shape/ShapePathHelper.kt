/*
 * Draws the canvas parts of a shape: a blurred shadow under the view, a rounded clip for children
 * and a stroke outline. Each method rebuilds the shared path and rect from the view size, the
 * config's shadow insets and its corner radii, so all three trace the same rounded rectangle inset
 * from the view edges. The path, rect and paints are reused on every call and are reset before
 * each use.
 */
package com.mivatix.lib.base.widgets.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

class ShapePathHelper(private val view: View) {

    private val path = Path()
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    fun clip(canvas: Canvas, config: ShapeConfig) {
        // When clipChildren is false nothing is clipped, and children may draw over the rounded
        // corners.
        if (!config.clipChildren) return
        val insets = config.getShadowInsets()
        rect.set(
            insets[0],
            insets[1],
            view.width - insets[2],
            view.height - insets[3]
        )
        path.reset()
        path.addRoundRect(rect, config.toRadiusArray(), Path.Direction.CW)
        canvas.clipPath(path)
    }

    fun drawShadow(canvas: Canvas, config: ShapeConfig) {
        if (config.shadowSize <= 0f) return

        // Shadow layers on shapes are only rendered in software
        if (view.layerType != View.LAYER_TYPE_SOFTWARE) {
            // Once the layer type is set, the check above keeps it from being set again on later
            // draws.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        val insets = config.getShadowInsets()
        // The fill is white and lies under the background, so what shows outside the rounded
        // rectangle is the blurred shadow layer in shadowColor, moved by the offsets.
        shadowPaint.color = Color.WHITE
        shadowPaint.setShadowLayer(
            config.shadowSize,
            config.shadowOffsetX,
            config.shadowOffsetY,
            config.shadowColor
        )

        rect.set(
            insets[0],
            insets[1],
            view.width - insets[2],
            view.height - insets[3]
        )
        path.reset()
        path.addRoundRect(
            rect,
            config.toRadiusArray(),
            Path.Direction.CW
        )
        canvas.drawPath(path, shadowPaint)
    }

    fun drawStroke(canvas: Canvas, config: ShapeConfig) {
        if (config.strokeWidth <= 0f) return
        val insets = config.getShadowInsets()
        // The stroke is centred on the path, so the rect is inset by half the width to keep it
        // inside the shape; a 4 px stroke on a 100 px wide view with no shadow runs from 2 to 98.
        val sw = config.strokeWidth / 2
        rect.set(
            insets[0] + sw,
            insets[1] + sw,
            view.width - insets[2] - sw,
            view.height - insets[3] - sw
        )
        path.reset()
        path.addRoundRect(rect, config.toRadiusArray(), Path.Direction.CW)
        paint.strokeWidth = config.strokeWidth
        paint.color = config.strokeColor
        canvas.drawPath(path, paint)
    }
}
