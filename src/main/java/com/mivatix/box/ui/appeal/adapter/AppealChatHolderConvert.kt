/*
 * Builds a standalone view for one appeal chat message, choosing a layout from the payload's
 * msgType and filling it from the playLoad map. getItemView is the only entry point and hands off
 * to one builder per type. Each builder inflates a fresh binding against the container without
 * attaching it, so the caller must add the returned view itself. isSelf picks the text colour, the
 * background and the grid direction, so the user's own messages look different from everyone
 * else's. No state is kept between calls.
 */
package com.mivatix.box.ui.appeal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.GridLayoutManager
import com.mivatix.box.adapter.TaskImageAdapter
import com.mivatix.box.model.AppealChatMessage
import com.mivatix.box.model.TaskImageBean
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.getColor
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatMessageImageBinding
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatMessageRedPacketBinding
import com.mivatix.sdk.app.databinding.XsSdkItemAppealChatMessageTextBinding

class AppealChatHolderConvert {

    fun getItemView(container: ViewGroup, item: AppealChatMessage, isSelf: Boolean): View {
        // A null messageContent skips the whole when, leaving view null. An unrecognised msgType
        // string still gets a placeholder text bubble.
        val view = item.messageContent?.let { content ->
            when (content.msgType) {
                "TEXT" -> {
                    getItemText(container, item, isSelf)
                }
                "IMAGE" -> {
                    getItemImage(container, item, isSelf)
                }
                "VIDEO" -> {
                    getItemVideo(container, item, isSelf)
                }
                "RED_PACKET" -> {
                    getItemRedPacket(container, item, isSelf)
                }
                else -> {
                    getUnknownItemText(container, isSelf)
                }
            }
        }
        // Falling back to an empty Space means the caller always receives a view, even for a
        // message with no content.
        return view ?: Space(container.context)
    }

    /**
     * 文字消息
     */
    private fun getItemText(container: ViewGroup, item: AppealChatMessage, isSelf: Boolean): View {
        val context: Context = container.context
        val binding = XsSdkItemAppealChatMessageTextBinding.inflate(LayoutInflater.from(context), container, false)
        // The safe cast turns a missing key or a non-String value into null, which leaves the text
        // view empty.
        val text = item.messageContent?.playLoad?.get("text") as? String?
        binding.tvText.text = text
        // Own messages get the white text colour on the xs_sdk_bg_2781fd_c8 background. Other
        // messages get xs_sdk_color_282828 text on xs_sdk_bg_ffff_c8.
        if (isSelf) {
            binding.tvText.setTextColor(R.color.xs_sdk_white.getColor(context))
            binding.flContent.setBackgroundResource(R.drawable.xs_sdk_bg_2781fd_c8)
        } else {
            binding.flContent.setBackgroundResource(R.drawable.xs_sdk_bg_ffff_c8)
            binding.tvText.setTextColor(R.color.xs_sdk_color_282828.getColor(context))
        }
        return binding.root
    }

    /**
     * 图片消息
     */
    private fun getItemImage(container: ViewGroup, item: AppealChatMessage, isSelf: Boolean): View {
        val context: Context = container.context
        val binding = XsSdkItemAppealChatMessageImageBinding.inflate(LayoutInflater.from(context), container, false)
        // A missing key or a non-list value gives null, and setList is then passed null.
        val images = item.messageContent?.playLoad?.get("images") as? List<String>?
        val adapter = TaskImageAdapter("h,1:1")
        binding.rvImage.adapter = adapter
        binding.rvImage.itemAnimator = null
        // The grid has three columns per row, so five images lay out as a row of three followed by
        // a row of two.
        binding.rvImage.layoutManager = GridLayoutManager(context, 3)
        if (isSelf) {
            // RTL makes each row fill from the right. A short row, such as two images, therefore
            // sits against the right edge for own messages and against the left edge otherwise.
            binding.rvImage.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding.rvImage.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        adapter.setList(images?.map { TaskImageBean(it, isLocal = false, isVideo = false) })
        return binding.root
    }

    /**
     * 视频消息
     */
    private fun getItemVideo(container: ViewGroup, item: AppealChatMessage, isSelf: Boolean): View {
        val context: Context = container.context
        val binding = XsSdkItemAppealChatMessageImageBinding.inflate(LayoutInflater.from(context), container, false)
        // Reuses the image layout and grid, but reads the "videos" key and flags every entry with
        // isVideo = true.
        val images = item.messageContent?.playLoad?.get("videos") as? List<String>?
        val adapter = TaskImageAdapter("h,1:1")
        binding.rvImage.adapter = adapter
        binding.rvImage.itemAnimator = null
        binding.rvImage.layoutManager = GridLayoutManager(context, 3)
        if (isSelf) {
            binding.rvImage.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding.rvImage.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        adapter.setList(images?.map { TaskImageBean(it, isLocal = false, isVideo = true) })
        return binding.root
    }

    /**
     * 红包消息
     */
    private fun getItemRedPacket(container: ViewGroup, item: AppealChatMessage, isSelf: Boolean): View {
        val context: Context = container.context
        val binding = XsSdkItemAppealChatMessageRedPacketBinding.inflate(LayoutInflater.from(context), container, false)
        val money = item.messageContent?.playLoad?.get("money") as? String?
        val text = item.messageContent?.playLoad?.get("text") as? String?
        binding.tvMoney.text = money
        // let runs even when text is null. isNullOrEmpty treats null and "" alike and appends
        // nothing. Any other text is wrapped in full-width parentheses, so "abc" gives 恭喜发财（abc）.
        binding.tvText.text = "恭喜发财${text.let { if(it.isNullOrEmpty()) "" else "（${it}）" }}"
        // Tapping the card only shows a toast and triggers nothing else.
        binding.root.setOnClickListener {
            ToastUtil.showToast("红包已自动存入悬赏钱包")
        }
        return binding.root
    }

    /**
     * 无法解析的消息文本
     */
    private fun getUnknownItemText(container: ViewGroup, isSelf: Boolean): View {
        val context: Context = container.context
        val binding = XsSdkItemAppealChatMessageTextBinding.inflate(LayoutInflater.from(context), container, false)
        // Uses the same styling as getItemText but shows fixed text and never reads playLoad, so
        // it also works when the payload is absent.
        val text = "不识别的消息"
        binding.tvText.text = text
        if (isSelf) {
            binding.tvText.setTextColor(R.color.xs_sdk_white.getColor(context))
            binding.flContent.setBackgroundResource(R.drawable.xs_sdk_bg_2781fd_c8)
        } else {
            binding.flContent.setBackgroundResource(R.drawable.xs_sdk_bg_ffff_c8)
            binding.tvText.setTextColor(R.color.xs_sdk_color_282828.getColor(context))
        }
        return binding.root
    }
}
