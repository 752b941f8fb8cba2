package com.mivatix.box.ui.appeal

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.xschad.library.adapter.base.module.LoadMoreModule
import com.mivatix.box.model.AppealChatMemberBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.ScreenUtils
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatMemberBinding

class AppealChatMemberAdapter : BaseViewBindingAdapter<AppealChatMemberBean, XsSdkItemAppealChatMemberBinding>(
    R.layout.xs_sdk_item_appeal_chat_member
), LoadMoreModule {

    override fun convert(
        holder: BaseViewBindingHolder<XsSdkItemAppealChatMemberBinding>,
        item: AppealChatMemberBean
    ) {
        super.convert(holder, item)
        val position = holder.bindingAdapterPosition
        holder.dataBinding?.let {
            // Only the first row gets a 12dp top margin; others reset it to 0 so a recycled first
            // row loses it.
            it.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = if (position == 0) ScreenUtils.dip2px(12) else 0
            }
            it.ivAvatar.loadCircle(item.avatar)
            it.tvNickName.text = item.nickname
            // Types 0, 1 and 2 map to fixed labels; any other type yields null, which clears the
            // label.
            val userType = when(item.type){
                0 -> "接单人"
                1 -> "悬赏主"
                2 -> "官方客服"
                else -> null
            }
            it.tvUserType.text = userType
            // A null or empty id blanks the text, so no bare "ID：" prefix is shown.
            if (item.id.isNullOrEmpty()){
                it.tvUserId.text = ""
            }else{
                it.tvUserId.text = "ID：${item.id ?: ""}"
            }
        }
    }
}
