/*
 * Binds appeal-order rows for a list that supports load-more paging: avatar, title, time, last
 * message and a coloured status label. The title is always fully bold; when it starts with two or
 * more digits, findLastDigitIndex finds where the digits end and a 12dp TextMarginSpan is attached
 * at that boundary.
 */
package com.mivatix.box.ui.store.publish

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.xschad.library.adapter.base.module.LoadMoreModule
import com.mivatix.box.model.AppealOrderBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.weight.TextMarginSpan
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemAppealOrderBinding

class AppealOrderAdapter : BaseViewBindingAdapter<AppealOrderBean, XsSdkItemAppealOrderBinding>(R.layout.xs_sdk_item_appeal_order),
    LoadMoreModule {

    override fun convert(
        holder: BaseViewBindingHolder<XsSdkItemAppealOrderBinding>,
        item: AppealOrderBean
    ) {
        super.convert(holder, item)
        holder.dataBinding?.run {
            // Only the first row gets a top margin, copied from its bottom margin, so the list
            // opens with the same gap that separates rows; the rest are set to 0 because holders
            // are reused.
            val isFirst = holder.bindingAdapterPosition == 0
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                topMargin = if (isFirst) bottomMargin else 0
            }
            ivAvatar.loadCircle(item.avatar)
            tvTitle.text = item.title?.let {
                SpannableStringBuilder().also { ssb ->
                    val digitLastIndex = findLastDigitIndex(it)
                    // A single leading digit returns 0 and takes the plain branch; "12ab" returns
                    // 1, so "12" and "ab" are appended separately, both bold.
                    if (digitLastIndex > 0) {
                        ssb.append(it.subSequence(0, digitLastIndex + 1))
                        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        val start1 = ssb.length
                        // start1 equals ssb.length here, so the margin span covers no characters
                        // and sits between the digits and the rest.
                        ssb.setSpan(TextMarginSpan(root.dp2px(12), 0, 0), start1, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        val start2 = ssb.length
                        ssb.append(it.subSequence(digitLastIndex + 1, it.length))
                        ssb.setSpan(StyleSpan(Typeface.BOLD), start2, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        ssb.append(it)
                        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            tvTime.text = item.time
            tvDesc.text = item.lastMessage
            // Status 0 shows as in progress in orange; any other value shows as completed in
            // green.
            tvStatus.text = if (item.status == 0) "处理中…" else "处理完成"
            tvStatus.setTextColor(Color.parseColor(if (item.status == 0) "#FFFF6633" else "#ff26b75b"))
        }
    }

    /**
     * Returns the index of the last digit in the leading run of digits, or -1 for an empty string
     * or one not starting with a digit: "123a4" gives 2, "7x" gives 0, "a1" gives -1.
     */
    private fun findLastDigitIndex(s: String): Int {
        if (s.isEmpty() || !Character.isDigit(s[0])) {
            return -1
        }
        var lastIndex = -1
        for (i in s.indices) {
            if (Character.isDigit(s[i])) {
                lastIndex = i
            } else {
                break
            }
        }
        return lastIndex
    }
}
