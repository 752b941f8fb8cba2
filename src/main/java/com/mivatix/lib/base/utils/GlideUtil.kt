/*
 * Loads images into ImageViews through Glide, with optional error and placeholder images and
 * plain, rounded, selected-corner or circular crops. Every method returns quietly when the view is
 * null, and the shaped loaders also skip a null source, leaving the view as it was.
 */
package com.mivatix.lib.base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mivatix.lib.base.widgets.CustomerImageViewTarget

object GlideUtil {
    fun loadImage(imageView: ImageView?, uri: Any?, error: Any?, placeHolder: Int?) {

        if (imageView == null) {
            return
        }
        // Glide.with(imageView) ties the request to the view's lifecycle, and the optional
        // placeholder is set before into starts the load.
        val builder = Glide.with(imageView).load(uri).error(error)
        placeHolder?.let {
            builder.placeholder(it)
        }
        builder.into(imageView)
    }

    fun loadImageNoTwinkle(imageView: ImageView?, uri: Any?, error: Any? = null) {
        if (imageView == null) {
            return
        }
        // Loads into CustomerImageViewTarget instead of the view itself, and sets no placeholder.
        Glide.with(imageView).load(uri).error(error).into(CustomerImageViewTarget(imageView))
    }

    fun loadRoundImage(imageView: ImageView?, uri: Any?, radiusDp: Int) {
        if (uri == null) {
            return
        }
        if (imageView == null) {
            return
        }
        val builder = Glide.with(imageView).load(uri)
        // CenterCrop runs before rounding, so the corners are cut from the cropped image, and
        // dp2px turns the dp radius into pixels.
        builder.apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(imageView.dp2px(radiusDp.toFloat())))
        ).into(
            imageView
        )
    }


    fun loadRoundImage(
        imageView: ImageView?, uri: Any?, radiusDp: Int,
        leftTop: Boolean = true, rightTop: Boolean = true, leftBottom: Boolean = true, rightBottom: Boolean = true
    ) {
        if (uri == null) {
            return
        }
        if (imageView == null) {
            return
        }
        val builder = Glide.with(imageView).load(uri)
        builder.apply(
            RequestOptions().transform(
                CenterCrop(), RoundedCornersTransform(
                    imageView.context,
                    imageView.dp2px(radiusDp.toFloat()), leftTop, rightTop, leftBottom, rightBottom
                )
            )
        ).into(
            imageView
        )
    }

    fun loadCircle(imageView: ImageView?, uri: Any?, placeHolder: Int? = null) {
        if (uri == null) {
            return
        }
        if (imageView == null) {
            return
        }
        val builder = Glide.with(imageView).load(uri)
        // The placeholder goes onto the same options that carry CircleCrop, so both are applied
        // together before into starts the load.
        val requestOptions = RequestOptions().transform(CircleCrop())
        placeHolder?.let {
            requestOptions.placeholder(placeHolder)
        }
        builder.apply(
            requestOptions
        ).into(
            imageView
        )
    }
}
