/*
 * A ConstraintLayout whose background, child clipping, shadow and stroke all come from a
 * ShapeDelegate that is set up from XML attributes and from dp-based setters. The delegate reads
 * the attributes in init. draw paints the shadow before the normal background and children.
 * dispatchDraw clips the children to the rounded shape and then paints the stroke over them. Every
 * setter edits the enabled configuration through updateShape, which reapplies the background at
 * once.
 */
package com.mivatix.lib.base.widgets.shape

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val shapeDelegate = ShapeDelegate(this)

    init {
        shapeDelegate.initAttrs(context, attrs)
    }

    override fun draw(canvas: Canvas) {
        shapeDelegate.draw(canvas)
        // Called after the shadow is painted, so the background and children land on top of it.
        super.draw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        shapeDelegate.dispatchDraw(canvas) { super.dispatchDraw(canvas) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Refreshed after the super call, so currentConfig sees the new enabled state and switches
        // between the enabled and disabled configurations.
        shapeDelegate.refresh()
    }

    // --- public setters (dp) ---

    fun setSolidColor(@ColorInt color: Int) {
        shapeDelegate.updateShape { solidColor = color }
    }

    fun setRadius(radiusDp: Float) {
        shapeDelegate.updateShape { radius = dp(radiusDp) }
    }

    fun setRadius(
        leftTopDp: Float, rightTopDp: Float, rightBottomDp: Float, leftBottomDp: Float,
    ) {
        shapeDelegate.updateShape {
            leftTopRadius = dp(leftTopDp)
            rightTopRadius = dp(rightTopDp)
            rightBottomRadius = dp(rightBottomDp)
            leftBottomRadius = dp(leftBottomDp)
        }
    }

    fun setStrokeWidth(widthDp: Float) {
        shapeDelegate.updateShape { strokeWidth = dp(widthDp) }
    }

    fun setStrokeColor(@ColorInt color: Int) {
        shapeDelegate.updateShape { strokeColor = color }
    }

    fun setShadow(sizeDp: Float, @ColorInt color: Int, offsetX: Float = 0f, offsetY: Float = 0f) {
        shapeDelegate.updateShape {
            shadowSize = dp(sizeDp)
            shadowColor = color
            // The offsets are also converted from dp, like the size.
            shadowOffsetX = dp(offsetX)
            shadowOffsetY = dp(offsetY)
        }
    }

    /**
     * Converts dp to pixels with the screen density; for example, 8 dp at a density of 2.75 gives
     * 22 px.
     */
    private fun dp(value: Float): Float = value * resources.displayMetrics.density
}
