/*
 * A RecyclerView that uses ShapeDelegate to set its background from XML attributes. In
 * dispatchDraw it clips its items to the rounded shape and then strokes the outline. Only the
 * stroke color can be changed from code.
 */
package com.mivatix.lib.base.widgets.shape

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ShapeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val shapeDelegate = ShapeDelegate(this)

    init {
        shapeDelegate.initAttrs(context, attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        shapeDelegate.dispatchDraw(canvas) { super.dispatchDraw(canvas) }
    }

    fun setStrokeColor(@ColorInt color: Int) {
        shapeDelegate.updateShape { strokeColor = color }
    }
}
