/*
 * Adapts a list of tag strings to a flow layout and inflates one text view per tag for the
 * header's tag layout.
 */
package com.mivatix.box.ui.store.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkHeaderTaskDetailBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

internal class TaskTagAdapter(
    private val binding: XsSdkHeaderTaskDetailBinding,
    private val tagList: ArrayList<String>
) : TagAdapter<String>(tagList) {

    override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
        // Inflating against tagLayout without attaching gives the view layout params from that
        // parent while leaving the adding to the flow layout.
        val inflate = LayoutInflater.from(binding.root.context)
            .inflate(R.layout.xs_sdk_tag_task, binding.tagLayout, false)
        (inflate as? TextView)?.let { tv ->
            val isLast = position == tagList.size - 1

            tv.text = data
            (tv.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Every tag except the last gets a 4dp end gap, so with three tags, positions 0
                // and 1 get 4dp and position 2 gets 0.
                marginEnd = if (isLast) 0 else binding.root.dp2px(4)
                tv.layoutParams = this
            }
        }
        return inflate
    }

}
