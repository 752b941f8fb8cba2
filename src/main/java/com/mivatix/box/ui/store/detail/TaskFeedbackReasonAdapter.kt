/*
 * Shows feedback reasons as a single-choice list. selectedIndex holds the chosen position, with -1
 * meaning none is chosen. A tap marks the tapped row directly, stores its position, rebinds the
 * previously selected row so its mark clears, and notifies the listener, which the activity uses
 * to recolour its submit button.
 */
package com.mivatix.box.ui.store.detail

import com.mivatix.box.model.CommonDictBean
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemTaskFeedbackReasonBinding

class TaskFeedbackReasonAdapter : BaseViewBindingAdapter<CommonDictBean,XsSdkItemTaskFeedbackReasonBinding>(R.layout.xs_sdk_item_task_feedback_reason) {
    var listener:Listener?=null
    private var selectedIndex = -1
    override fun convert(
        holder: BaseViewBindingHolder<XsSdkItemTaskFeedbackReasonBinding>,
        item: CommonDictBean
    ) {
        super.convert(holder, item)
        holder.dataBinding ?.apply {
            val position = holder.bindingAdapterPosition
            val isFirstItem = position == 0
            val isLastItem = position == itemCount - 1
            // Only the first row gets top padding and only the last row gets bottom padding. A
            // one-item list gets both.
            val topPadding = if (isFirstItem) root.dp2px(8f) else 0
            val bottomPadding = if (isLastItem) root.dp2px(13f) else 0
            root.setPadding(0, topPadding, 0, bottomPadding)
            ivSelected.isSelected = selectedIndex ==position
            root.setOnClickListener {
                ivSelected.isSelected=true
                val old = selectedIndex
                selectedIndex = position
                notifyItemChanged(old)
                listener?.onClick()
            }
            tvReason.text=item.dictLabel
        }
    }

    fun getCurrentItem():CommonDictBean?{
        // Returns null when nothing is selected or when the stored index is past the end of a
        // shorter list set later.
        return if (selectedIndex>=0 && selectedIndex<itemCount){
            getItem(selectedIndex)
        }else{
            null
        }
    }

    interface Listener{
        fun onClick()
    }

}
