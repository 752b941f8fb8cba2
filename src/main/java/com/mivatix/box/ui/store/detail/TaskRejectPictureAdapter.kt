/*
 * Lists TaskImageBean pictures in the reject picture item layout, one per row, and shows a play
 * marker on videos. Tapping a row opens ViewPictureVideoActivity with the adapter's items of type
 * 1 and the tapped position.
 */
package com.mivatix.box.ui.store.detail

import android.view.ViewGroup
import com.mivatix.box.model.TaskImageBean
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.GlideUtil
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.toArrayList
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemTaskRejectPictureBinding

class TaskRejectPictureAdapter : BaseViewBindingAdapter<TaskImageBean, XsSdkItemTaskRejectPictureBinding>(R.layout.xs_sdk_item_task_reject_picture) {

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemTaskRejectPictureBinding>, item: TaskImageBean) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            // The last row gets no bottom gap and the others get 12 dp. For example, with 3 items
            // only position 2 has margin 0.
            val isLast = holder.bindingAdapterPosition == itemCount - 1
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = if (isLast) 0 else root.dp2px(12)
                root.layoutParams = it
            }
            GlideUtil.loadImage(ivImg, item.url, null, null)
            ivVideoPlay.visibleOrGone(item.isVideo)
            root.setOnClickListener {
                // Filtered on click, so it reflects the adapter data at tap time; the tapped item is
                // looked up in the filtered list.
                val list = data.filter { it.itemType == TaskImageBean.TYPE_IMAGE }
                ViewPictureVideoActivity.jump(context, list.indexOf(item), list.toArrayList())
            }
        }
    }
}
