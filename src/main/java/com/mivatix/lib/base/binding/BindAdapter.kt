/*
 * Data-binding attributes: loadBingPic loads an image URL into an ImageView through Glide, and
 * colorSchemeResources sets one spinner color on a SwipeRefreshLayout.
 */
package com.mivatix.lib.base.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide

@BindingAdapter("loadBingPic")
fun ImageView.loadBingPic(url: String?) {
    // A null URL leaves the current image unchanged.
    if (url != null) {
        Glide.with(context).load(url).into(this)
    }
}

@BindingAdapter("colorSchemeResources")
fun SwipeRefreshLayout.colorSchemeResources(
    resId: Int
) {
    this.setColorSchemeResources(resId)
}
