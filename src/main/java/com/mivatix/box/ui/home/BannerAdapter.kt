/*
 * Shows each banner item as a rounded, center-cropped image and opens that item's link when
 * tapped. Rapid repeat taps are dropped, using a 500 ms window.
 */
package com.mivatix.box.ui.home

import android.widget.ImageView
import com.mivatix.box.model.BannerBean
import com.mivatix.box.ui.common.loadRoundImage
import com.mivatix.box.utils.DontRepeateClickUtil
import com.mivatix.box.utils.PageUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter : BannerImageAdapter<BannerBean>(mutableListOf()) {

    override fun onBindView(holder: BannerImageHolder?, d: BannerBean, position: Int, size: Int) {
        holder?.imageView?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // d is the item bound to this page; the banner maps looping positions to it.
            d.let {
                loadRoundImage(it.img, 12)

                setOnClickListener { v ->
                    if (DontRepeateClickUtil.cantClick(500)) return@setOnClickListener
                    PageUtils.jumpLink(v.context, it.linkConfig)
                }
            }
        }
    }

}
