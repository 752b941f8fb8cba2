/*
 * Draws the characters it covers at textSize (px; 0 keeps the TextView's size), shifted down by
 * offsetY px, with leftMargin and rightMargin px of empty space beside them. The line height is
 * left as the TextView's own.
 */
package com.mivatix.box.weight

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class TextMarginSpan(
    private val textSize: Int,
    private val offsetY: Int,
    private val leftMargin: Int,
    private val rightMargin: Int
) : ReplacementSpan() {

    constructor(textSize: Int, leftMargin: Int, rightMargin: Int) : this(textSize, 0, leftMargin, rightMargin)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return withSize(paint) { leftMargin + it.measureText(text, start, end).toInt() + rightMargin }
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        withSize(paint) { canvas.drawText(text, start, end, x + leftMargin, (y + offsetY).toFloat(), it) }
    }

    /** Runs block with the paint set to textSize, then restores the paint's own size. */
    private inline fun <R> withSize(paint: Paint, block: (Paint) -> R): R {
        val old = paint.textSize
        if (textSize > 0) paint.textSize = textSize.toFloat()
        try {
            return block(paint)
        } finally {
            paint.textSize = old
        }
    }
}
