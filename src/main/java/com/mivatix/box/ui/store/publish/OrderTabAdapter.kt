/*
 * Renders a row of order tabs and tracks the selected one by adapter position in currentIndex.
 * Binding styles each tab as selected or not. A tap restyles the tapped tab in place, redraws only
 * the previous tab, then reports the position to clickListener. setCurrent lets outside code move
 * the selection, redrawing both the old and the new tab.
 */
package com.mivatix.box.ui.store.publish

import android.util.TypedValue
import com.mivatix.box.model.OrderTabBean
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.getColor
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.lib.base.utils.visibleOrInvisible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemOrderTabBinding

class OrderTabAdapter : BaseViewBindingAdapter<OrderTabBean, XsSdkItemOrderTabBinding>(R.layout.xs_sdk_item_order_tab) {

    /**
     * Starts at 0, so the first tab shows as selected before any tap or setCurrent call.
     */
    private var currentIndex: Int = 0

    var clickListener: ClickListener? = null

    interface ClickListener {
        fun onClick(position: Int)
    }

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemOrderTabBinding>, item: OrderTabBean) {
        super.convert(holder, item)
        holder.dataBinding?.run {
            // Captured at bind time and reused by the click handler, so a tap reports the position
            // the tab had when it was last bound.
            val position = holder.bindingAdapterPosition
            setSelectStatus(this, currentIndex == position, item)
            root.setOnClickListener {
                // The tapped tab is restyled directly, so only the old index needs a
                // notifyItemChanged redraw.
                setSelectStatus(this, true, item)
                val lastCurrentIndex = currentIndex
                currentIndex = position
                notifyItemChanged(lastCurrentIndex)
                clickListener?.onClick(position)
            }
        }
    }

    private fun setSelectStatus(dataBinding: XsSdkItemOrderTabBinding, selectState: Boolean, item: OrderTabBean) {
        dataBinding.tvIndicator.visibleOrInvisible(selectState)
        dataBinding.tvTitle.text = item.text

        dataBinding.tvRedDot.visibleOrGone(item.showRedDot)

        if (selectState) {
            dataBinding.tvTitle.setTextColor(R.color.xs_sdk_color_191A38.getColor(context))
            dataBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            dataBinding.tvTitle.paint.isFakeBoldText = true
        } else {
            dataBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            dataBinding.tvTitle.setTextColor(R.color.xs_sdk_color_888.getColor(context))
            dataBinding.tvTitle.paint.isFakeBoldText = false
        }
    }

    fun setCurrent(currentIndex: Int) {
        if (currentIndex == this.currentIndex) {
            return
        }

        // Out-of-range indices are ignored: with three tabs, setCurrent(3) or setCurrent(-1)
        // changes nothing.
        if (currentIndex in 0..(itemCount - 1)) {
            val lastCurrentIndex = this.currentIndex
            this.currentIndex = currentIndex

            notifyItemChanged(currentIndex)
            notifyItemChanged(lastCurrentIndex)
        }
    }
}
