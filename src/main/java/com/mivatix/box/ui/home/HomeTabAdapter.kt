/*
 * Renders a strip of tabs. The selected tab shows an image and an indicator, while the others show
 * their name as text. currentIndex is the only selection state. Taps inside convert and calls to
 * setCurrent both move it and then rebind the affected rows. clickListener hears only taps, not
 * setCurrent.
 */
package com.mivatix.box.ui.home

import android.view.ViewGroup
import com.mivatix.box.model.HomeTabsBean
import com.mivatix.box.ui.common.loadImage
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.visibleOrInvisible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemHomeTabBinding

class HomeTabAdapter :
    BaseViewBindingAdapter<HomeTabsBean, XsSdkItemHomeTabBinding>(R.layout.xs_sdk_item_home_tab) {
    var currentIndex = 0
    var clickListener: ClickListener? = null

    /**
     * This indexes data by currentIndex, so the list must be non-empty and currentIndex must be in
     * range.
     */
    val current: HomeTabsBean
        get() = data[currentIndex]

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemHomeTabBinding>, item: HomeTabsBean) {
        super.convert(holder, item)
        val binding = holder.dataBinding ?: return
        val index = holder.bindingAdapterPosition
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Only the first row gets a 16dp start margin. Other rows reset it to 0 because
            // holders are reused.
            it.marginStart = if (index == 0) binding.root.dp2px(16) else 0
            binding.root.layoutParams = it
        }
        val isSelect = currentIndex == index

        setSelectStatus(binding, isSelect, item)

        // The tapped row is restyled directly and only the previous row is rebound. For example,
        // if tab 2 is selected and tab 4 is tapped, row 4 shows as selected immediately,
        // currentIndex becomes 4, and row 2 redraws as unselected.
        binding.root.setOnClickListener {
            setSelectStatus(binding, true, item)

            val lastSelectedIndex = currentIndex
            currentIndex = index
            notifyItemChanged(lastSelectedIndex)

            clickListener?.onClick(index)
        }
    }

    private fun setSelectStatus(binding: XsSdkItemHomeTabBinding, isSelect: Boolean, item: HomeTabsBean) {
        binding.ivTitle.visibleOrInvisible(isSelect)
        binding.ivSelectIndicator.visibleOrInvisible(isSelect)
        binding.tvTitle.visibleOrInvisible(!isSelect)

        // A non-null remote icon takes precedence over iconResId.
        if (isSelect) {
            if (item.icon != null) {
                binding.ivTitle.loadImage(item.icon)
            } else {
                binding.ivTitle.setImageResource(item.getIconResId())
            }
        } else {
            binding.tvTitle.text = item.name
        }
    }


    fun setCurrent(currentIndex: Int) {
        if (currentIndex == this.currentIndex) return
        // Out-of-range indexes are ignored. For example, with itemCount 5, setCurrent(5) or
        // setCurrent(-1) does nothing.
        if (currentIndex < 0 || currentIndex > itemCount - 1) return
        val oldIndex = this.currentIndex
        this.currentIndex = currentIndex
        notifyItemChanged(currentIndex)
        notifyItemChanged(oldIndex)
    }


    interface ClickListener {
        fun onClick(position: Int)
    }

}
