/*
 * Binds each order to a list row, and the adapter also supports load-more paging. The row's status
 * code decides which action buttons show and what the time line says. A waiting order gets a
 * per-second countdown; other orders get a formatted review time built by setMarginTimeText. Row
 * taps and tag taps both report the item's data index to clickListener.
 */
package com.mivatix.box.ui.store.publish

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivatix.box.model.OrderBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.util.CountDownTool
import com.mivatix.box.weight.TextMarginSpan
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.toDaysLong
import com.mivatix.lib.base.utils.toHours
import com.mivatix.lib.base.utils.toMinutes
import com.mivatix.lib.base.utils.toSeconds
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemOrderBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.xschad.library.adapter.base.module.LoadMoreModule

class OrderAdapter :
    BaseViewBindingAdapter<OrderBean, XsSdkItemOrderBinding>(R.layout.xs_sdk_item_order),
    LoadMoreModule {

    /**
     * Receives row and tag taps. When null, taps are ignored.
     */
    var clickListener: ClickListener? = null

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemOrderBinding>, item: OrderBean) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            // 首项顶部间距
            val isFirst = holder.bindingAdapterPosition == 0
            val rootParams = root.layoutParams as? ViewGroup.MarginLayoutParams
            if (rootParams != null) {
                // The first row copies its bottom margin to the top, and every other row resets it
                // to 0. Rows are recycled, so the reset stops a reused first-row view from keeping
                // its extra top gap.
                rootParams.topMargin = if (isFirst) rootParams.bottomMargin else 0
            }
            val isWaitCommit = item.status == 0
            val isChecking = item.status == 1
            // Status codes 2 and 21 both count as passed. Only passed orders without an evaluation
            // show the comment button.
            val isPass = item.status == 2 || item.status == 21
            val isNotPass = item.status == 3
            val isOnAppeal = item.status == 6
            // 放弃按钮
            tvAbandon.visibleOrGone(isWaitCommit)
            // 提交按钮
            tvCommit.visibleOrGone(isWaitCommit)
            // 评论按钮
            tvComment.visibleOrGone(isPass && !item.hasEvaluation)
            // 查看原因按钮
            tvViewReason.visibleOrGone(isNotPass || isOnAppeal)
            // 红包
            ivRedPacket.visibleOrGone(item.hasRedPacket)
            // 任务图标
            ivAvatar.loadCircle(item.taskIcon)
            // 任务标题
            tvTitle.text = item.title
            // 金额
            tvMoney.text = item.money.toString()
            // 标签
            val tagList = ArrayList<String>()
            item.taskTypeName?.let { taskTypeName -> tagList.add(taskTypeName) }
            item.productName?.let { productName -> tagList.add(productName) }
            // A new TagAdapter is built on every bind over the task type and product names,
            // skipping any that are null. The list can hold zero, one or two tags.
            tagLayout.adapter = object : TagAdapter<String>(tagList) {
                override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
                    val tv = LayoutInflater.from(root.context)
                        .inflate(R.layout.xs_sdk_tag_task, tagLayout, false)
                    (tv as? TextView)?.apply {
                        text = data
                        val isLastTag = position == tagList.size - 1
                        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                        if (marginLayoutParams != null) {
                            // Every tag except the last gets a 4dp end margin, so no trailing gap
                            // follows the final tag.
                            val end = if (isLastTag) 0 else root.dp2px(4)
                            marginLayoutParams.marginEnd = end
                            layoutParams = marginLayoutParams
                        }
                    }
                    return tv
                }
            }
            tagLayout.setOnTagClickListener { _, _, _ ->
                clickListener?.onClick(holder.bindingAdapterPosition - headerLayoutCount)
                // Returning true marks the tag tap as handled.
                true
            }
            // 各种点击事件
            root.setOnClickListener {
                clickListener?.onClick(holder.bindingAdapterPosition - headerLayoutCount)
            }
            // One countdown per row, kept on the row: a rebind restarts or stops the row's own
            // timer, and the time text goes back to its layout colour.
            val countDownTool = root.getTag(R.id.tvTime) as? CountDownTool
                ?: CountDownTool().also { root.setTag(R.id.tvTime, it) }
            tvTime.setTextColor(Color.parseColor("#FFFE1C49"))
            // 待提交
            if (isWaitCommit) {
                // 剩余时间
                countDownTool.apply {
                    // submitDeadlineSeconds is converted to milliseconds, and the countdown ticks
                    // every 1000 ms.
                    startCountDown(
                        tvTime,
                        item.submitDeadlineSeconds * 1000,
                        1000L,
                        { leftMillis: Long, _: Long ->
                            val tvTimeStr = StringBuilder("剩余时间：").apply {
                                val leftDays = leftMillis.toDaysLong()
                                // The day count is written as a prefix when at least one whole
                                // day is left; hours, minutes and seconds are always written.
                                if (leftDays > 0) append(leftDays).append('天')
                                append(leftMillis.toHours())
                                append(":")
                                append(leftMillis.toMinutes())
                                append(":")
                                append(leftMillis.toSeconds())
                            }
                            tvTime.text = tvTimeStr
                        }
                    )
                }
            } else {
                countDownTool.clear(tvTime)
                if (isChecking) {// 审核中
                    // 审核时间
                    setMarginTimeText(tvTime, "悬赏主将在", item.reviewDeadlineStr, "前完成审核")
                } else { // 其他
                    // Only non-waiting, non-reviewing rows switch the time text to grey.
                    tvTime.setTextColor(Color.parseColor("#FF999999"))

                    // 审核时间
                    setMarginTimeText(tvTime, "审核时间：", item.reviewTime, "")
                }
            }
        }

    }

    /**
     * A null or empty time clears the text. Otherwise the result is left, then time with its
     * spaces removed, then right, with TextMarginSpan spans added around the time part.
     */
    private fun setMarginTimeText(tvTime: TextView, left: String, time: String?, right: String) {
        if (time.isNullOrEmpty()) tvTime.text = null
        else {
            val ssb = SpannableStringBuilder()
            ssb.append(left)
            val start = ssb.length
            // isNullOrEmpty has already ruled out null, so time is used as non-null here.
            ssb.append(time.replace(" ", ""))
            ssb.setSpan(
                TextMarginSpan(tvTime.textSize.toInt(), 0, tvTime.dp2px(2f), 0),
                start,
                start + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 年月日与时分秒之间间隔
            val spaceIndex = time.indexOf(" ")
            // spaceIndex is taken from the original string, so after the space is removed it
            // points at the character that followed it. For "ab cd", spaceIndex is 2, and start+2
            // lands on 'c' in "abcd".
            if (spaceIndex != -1) {
                ssb.setSpan(
                    TextMarginSpan(tvTime.textSize.toInt(), 0, tvTime.dp2px(2f), 0),
                    start + spaceIndex,
                    start + spaceIndex + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // right has not been appended yet, so ssb.length - 1 is the last character of time.
            ssb.setSpan(
                TextMarginSpan(tvTime.textSize.toInt(), 0, 0, tvTime.dp2px(2f)),
                ssb.length - 1,
                ssb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // This span ends before right is appended, and its end is exclusive, so the appended
            // text does not widen it.
            ssb.append(right)
            tvTime.text = ssb
        }
    }

    /**
     * Callback that receives the data index of a tapped row or tag.
     */
    interface ClickListener {
        fun onClick(position: Int)
    }

}
