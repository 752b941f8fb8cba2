/*
 * Image span drawn centred on the text line instead of on the baseline, with an optional gap in
 * pixels after the image.
 */
package com.mivatix.sdk.app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

class CenteredImageSpan @JvmOverloads constructor(
    context: Context, @DrawableRes resId: Int, private val marginEnd: Int = 0,
) : ImageSpan(context, resId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // Grows the line evenly above and below when the image is taller than the text.
            val pfm = paint.fontMetricsInt
            val extra = maxOf(0, bounds.height() - (pfm.descent - pfm.ascent)) / 2
            fm.ascent = pfm.ascent - extra
            fm.top = fm.ascent
            fm.descent = pfm.descent + extra
            fm.bottom = fm.descent
        }
        return bounds.right + marginEnd
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        canvas.save()
        canvas.translate(x, (y + (fm.ascent + fm.descent) / 2 - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
