/*
 * An ImageView for full-screen pictures: pinch zooms around the fingers, a drag pans a zoomed
 * picture, and a double tap toggles between the fitted size and double that size at the tapped
 * point. The picture never shrinks below its fitted size and is kept centred or edge-to-edge. A
 * single tap still reaches the click listener. reset() returns to the fitted, centred picture.
 */
package com.mivatix.box.weight

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PinchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val mMatrix = Matrix()
    private val rect = RectF()
    /** Zoom relative to the fitted size. */
    private var scale = 1f
    /** False while the superclass constructor runs, when the fields above do not exist yet. */
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (scale <= 1f) return false
            mMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom(if (scale > 1f) 1f / scale else MAX_DOUBLE_TAP / scale, e.x, e.y)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    /** Fits the picture into the view, centred, and drops any zoom or pan. */
    fun reset() {
        val d = drawable
        mMatrix.reset()
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
            rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            mMatrix.setRectToRect(rect, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        }
        scale = 1f
        imageMatrix = mMatrix
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // A zoomed picture keeps the drag, so a surrounding pager does not turn the page.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f || event.pointerCount > 1)
        return true
    }

    private fun zoom(factor: Float, focusX: Float, focusY: Float) {
        val f = (scale * factor).coerceIn(1f, MAX_SCALE) / scale
        scale *= f
        mMatrix.postScale(f, f, focusX, focusY)
        apply()
    }

    /** Keeps the picture centred on an axis where it is smaller than the view, and the view covered where it is larger. */
    private fun apply() {
        val d = drawable ?: return
        rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        mMatrix.mapRect(rect)
        mMatrix.postTranslate(offset(rect.left, rect.right, width), offset(rect.top, rect.bottom, height))
        imageMatrix = mMatrix
    }

    private fun offset(start: Float, end: Float, size: Int): Float = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    private companion object {
        const val MAX_SCALE = 4f
        const val MAX_DOUBLE_TAP = 2f
    }
}
