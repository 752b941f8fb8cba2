/*
 * Binds each IM conversation to a list row: avatar, title, the text of the latest message, its
 * time, and the unread badge, which is hidden at 0.
 */
package com.mivatix.box.ui.conversation

import androidx.core.view.isVisible
import com.mivatix.box.model.IMConversationBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemConversationBinding

class ConversationAdapter :
    BaseViewBindingAdapter<IMConversationBean, XsSdkItemConversationBinding>(R.layout.xs_sdk_item_conversation) {

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemConversationBinding>, item: IMConversationBean) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            conversationIcon.loadCircle(item.headImg)
            conversationTitle.text = item.getTitle()
            conversationLastMsg.text = item.lastMsg?.lastOrNull()?.MsgContent?.Text
            conversationTime.text = item.msgTime
            val unread = item.unreadCount ?: 0
            conversationUnread.isVisible = unread > 0
            conversationUnread.text = if (unread > 99) "99+" else unread.toString()
            conversationDraft.isVisible = false
            ivFailed.isVisible = false
        }
    }
}
