/*
 * Shows each string of the list as an image in the task icon item, and its setList override only
 * hands the list to the base class.
 */
package com.mivatix.box.ui.store.detail

import com.mivatix.box.ui.common.loadImage
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemTaskIconsBinding

class TaskIconAdapter : BaseViewBindingAdapter<String, XsSdkItemTaskIconsBinding>(R.layout.xs_sdk_item_task_icons) {

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemTaskIconsBinding>, item: String) {
        super.convert(holder, item)
        // Skips loading when the binding or the icon view is null.
        holder.dataBinding?.ivIcon?.loadImage(item)
    }

    override fun setList(list: Collection<String>?) {
        super.setList(list)
    }

    fun interface ClickListener {
        fun onClick(position: Int)
    }
}
