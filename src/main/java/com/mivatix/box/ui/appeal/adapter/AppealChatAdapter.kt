/*
 * Renders an appeal conversation as chat rows of three kinds: ordinary user messages, platform
 * notices and rule text. The init block registers one view-binding inflater per item type, and
 * convert then dispatches on the item's Kotlin class to a setter that fills the bound views.
 * Ordinary messages go on the right or left depending on the subclass's isSelf answer. Their
 * content view is built by AppealChatHolderConvert and swapped into a FrameLayout.
 */
package com.mivatix.box.ui.appeal.adapter

import android.view.Gravity
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.mivatix.box.model.AppealChatMessage
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.lib.base.base.adapter.BaseMultiItemViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.gone
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.ScreenUtils
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatNormalBinding
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatPlatformBinding
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatRuleBinding

abstract class AppealChatAdapter :
    BaseMultiItemViewBindingAdapter<IAppealChatMessage>() {

    init {
        addItemType(IAppealChatMessage.MESSAGE_TYPE_NORMAL, XsSdkItemAppealChatNormalBinding::inflate)
        addItemType(IAppealChatMessage.MESSAGE_TYPE_PLATFORM, XsSdkItemAppealChatPlatformBinding::inflate)
        addItemType(IAppealChatMessage.MESSAGE_TYPE_RULE, XsSdkItemAppealChatRuleBinding::inflate)
    }

    private val holderConvert = AppealChatHolderConvert()

    /**
     * Holders are reused, so the bottom margin is set on every bind and reset to 0 on rows that
     * are not last; with 5 items, position 4 gives 4 + 1 >= 5 and receives dp30.
     */
    override fun convert(holder: BaseViewBindingHolder<ViewBinding>, item: IAppealChatMessage) {
        // Only the last item gets extra space at the bottom
        val isLast = holder.bindingAdapterPosition + 1 >= data.size
        (holder.dataBinding?.root?.layoutParams as? MarginLayoutParams)?.bottomMargin =
            if (isLast) dp30 else 0
        // Items of any other class fall through without their views being bound.
        when (item) {
            is AppealChatMessage -> setBaseMessage(holder, item)
            is AppealChatPlatform -> setPlatformMessage(holder, item)
            is AppealChatRule -> setRuleMessage(holder, item)
        }
    }

    private fun setBaseMessage(holder: BaseViewBindingHolder<ViewBinding>, item: AppealChatMessage) {
        (holder.dataBinding as? XsSdkItemAppealChatNormalBinding)?.apply {
            // Both branches set visibility, text and margins for both sides, because a recycled
            // row may last have been drawn for the opposite sender.
            val isSelf = isSelf(item)
            if (isSelf) {
                ivLeftAvatar.invisible()
                tvLeftUserName.gone()
                ivRightAvatar.visible()
                ivRightAvatar.loadCircle(item.user?.avatar)
                tvRightUserName.visible()
                tvRightUserName.text = item.user?.nickname
                flContent.layoutParams = (flContent.layoutParams as MarginLayoutParams).apply {
                    leftMargin = 0
                    rightMargin = dp8
                }
            } else {
                ivLeftAvatar.visible()
                ivLeftAvatar.loadCircle(item.user?.avatar)
                tvLeftUserName.visible()
                tvLeftUserName.text = item.user?.nickname
                ivRightAvatar.invisible()
                tvRightUserName.gone()
                flContent.layoutParams = (flContent.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dp8
                    rightMargin = 0
                }
            }
            // The returned view must already carry FrameLayout.LayoutParams, or the cast throws;
            // its gravity pins it to the same side as the visible avatar.
            val view = holderConvert.getItemView(flContent, item, isSelf)
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = if (isSelf) {
                    Gravity.END
                } else {
                    Gravity.START
                }
            }
            // Clearing first keeps a reused row from holding the previous message's content
            // alongside the new one.
            flContent.removeAllViews()
            flContent.addView(view)
        }
    }

    private fun setPlatformMessage(holder: BaseViewBindingHolder<ViewBinding>, item: AppealChatPlatform) {
        (holder.dataBinding as? XsSdkItemAppealChatPlatformBinding)?.apply {
            tvMessage.text = item.message
        }

    }

    private fun setRuleMessage(holder: BaseViewBindingHolder<ViewBinding>, item: AppealChatRule) {
        (holder.dataBinding as? XsSdkItemAppealChatRuleBinding)?.apply {
            tvRule.text = item.rule
        }
    }

    private val dp8 = ScreenUtils.dip2px(8)
    private val dp30 = ScreenUtils.dip2px(30)

    /**
     * Subclasses decide whether a message belongs to the current user, which selects the
     * right-hand layout.
     */
    abstract fun isSelf(item: AppealChatMessage): Boolean
}
