/*
 * Shows one image per string by passing each string to loadImage. TaskAdapter fills it with a
 * task's icons and empties it with setList(null).
 */
package com.mivatix.box.ui.home

import com.mivatix.box.ui.common.loadImage
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemTaskIconsBinding

class TaskIconAdapter : BaseViewBindingAdapter<String, XsSdkItemTaskIconsBinding>(R.layout.xs_sdk_item_task_icons) {
    interface ClickListener {
        fun onClick(position: Int)
    }

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemTaskIconsBinding>, item: String) {
        super.convert(holder, item)
        holder.dataBinding?.run {

            // Nothing is loaded when the binding has no ivIcon.
            ivIcon?.let {
                it.loadImage(item)
            }
        }
    }

    /**
     * The list is passed straight to the base adapter unchanged.
     */
    override fun setList(list: Collection<String>?) {
        super.setList(list)
    }


}
