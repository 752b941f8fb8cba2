/*
 * Binds OrderBean items into cancelled-order cards in a load-more list and reports taps through
 * ClickListener. Each bind sets the card's top margin, fills the avatar, title, red-packet icon,
 * money, reason and status text, and builds a new tag list from the task type and product names.
 * Tag clicks and card clicks both pass the item's data position to clickListener, which is the
 * holder's adapter position minus the header count.
 */
package com.mivatix.box.ui.store.publish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xschad.library.adapter.base.module.LoadMoreModule
import com.mivatix.box.model.OrderBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemCancelOrderBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CancelOrderAdapter :
    BaseViewBindingAdapter<OrderBean, XsSdkItemCancelOrderBinding>(R.layout.xs_sdk_item_cancel_order),
    LoadMoreModule {
    var clickListener: ClickListener? = null

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemCancelOrderBinding>, item: OrderBean) {
        super.convert(holder, item)
        holder.dataBinding?.let {
            val isFirst = holder.bindingAdapterPosition == 0
            (it.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = if (isFirst) params.bottomMargin else 0
            }
            // Status 4 means the taker gave up the order
            val isSelfAbandon = item.status == 4

            it.ivAvatar.loadCircle(item.taskIcon)
            it.tvTitle.text = item.title
            it.ivRedPacket.visibleOrGone(item.hasRedPacket)
            it.tvMoney.text = item.money.toString()

            val tagList = mutableListOf<String>()
            // Null names are skipped, which leaves zero to two tags.
            item.taskTypeName?.let { name -> tagList.add(name) }
            item.productName?.let { name -> tagList.add(name) }
            it.tagLayout.adapter = object : TagAdapter<String>(tagList) {
                override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
                    val tv = LayoutInflater.from(it.root.context)
                        .inflate(R.layout.xs_sdk_tag_task, it.tagLayout, false)
                    (tv as? TextView)?.let { view ->
                        view.text = data
                        // Tags are spaced 4dp apart, and the last tag has no end margin. With two
                        // tags, position 0 gets 4dp and position 1 gets 0.
                        val isLast = position == tagList.size - 1
                        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            params.marginEnd = if (isLast) 0 else it.root.dp2px(4)
                            view.layoutParams = params
                        }
                    }
                    return tv
                }
            }
            it.tagLayout.setOnTagClickListener { view, position, parent ->
                clickListener?.onClick(holder.bindingAdapterPosition - headerLayoutCount)
                true
            }
            it.root.setOnClickListener {
                clickListener?.onClick(holder.bindingAdapterPosition - headerLayoutCount)
            }

            it.tvReason.text = item.reason
            // Every status other than 4 falls to the second label, so any new status value would
            // be shown with it.
            it.tvStatus.text = if (isSelfAbandon) "主动放弃" else "超时取消"
        }

    }

    interface ClickListener {
        fun onClick(position: Int)
    }

}
