/*
 * Glide target for an ImageView that keeps the current picture while a new one loads instead of
 * clearing it first, so replacing an image does not flicker.
 */
package com.mivatix.lib.base.widgets

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

class CustomerImageViewTarget(view: ImageView) : DrawableImageViewTarget(view) {

    override fun onLoadStarted(placeholder: Drawable?) {}
}
