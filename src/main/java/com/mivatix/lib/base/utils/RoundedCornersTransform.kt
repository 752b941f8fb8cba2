/*
 * Glide transformation that rounds only the chosen corners of a bitmap by radius pixels; the
 * other corners stay square.
 */
package com.mivatix.lib.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransform(
    context: Context, private val radius: Int,
    private val leftTop: Boolean, private val rightTop: Boolean,
    private val leftBottom: Boolean, private val rightBottom: Boolean,
) : BitmapTransformation() {

    /**
     * The key folds the radius and the four corner flags into one string; for radius 8 with only
     * the top corners rounded it ends in 8truetruefalsefalse, so any changed setting gives a new
     * key.
     */
    private val key = "com.mivatix.RoundedCornersTransform$radius$leftTop$rightTop$leftBottom$rightBottom"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        // The result takes the source bitmap's own width and height, not outWidth and outHeight,
        // and may be a bitmap reused from Glide's pool.
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        // Pixels outside the rounded path are never drawn, so the bitmap must carry alpha for
        // those corners to show as transparent.
        result.setHasAlpha(true)
        // A flagged corner gets radius pixels on both its x and y axis; 0 leaves that corner
        // square.
        fun r(round: Boolean) = if (round) radius.toFloat() else 0f
        // Path corner order: top-left, top-right, bottom-right, bottom-left, each as x and y radius.
        val radii = floatArrayOf(r(leftTop), r(leftTop), r(rightTop), r(rightTop),
            r(rightBottom), r(rightBottom), r(leftBottom), r(leftBottom))
        val path = Path().apply { addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radii, Path.Direction.CW) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawPath(path, paint)
        return result
    }

    /**
     * Equality and hashing both go through key, so Glide treats two instances with the same radius
     * and flags as one transformation when it matches cached results.
     */
    override fun equals(other: Any?) = other is RoundedCornersTransform && other.key == key

    override fun hashCode() = key.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(CHARSET))
    }
}
