/*
 * Lays out at most two children side by side, with no gap beyond their own margins, each centered
 * vertically. Measuring handles child2 first against the parent's width, and child1 gets only the
 * width left over. So child2 gets first claim on the space and child1 takes what remains. Layout
 * then places child1 at the left padding and child2 directly after it. The overrides at the end
 * make sure every child carries MarginLayoutParams, which the casts in measuring and layout depend
 * on.
 */
package com.mivatix.box.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 两个view并排紧密排列 中间不保留空隙
 */
class TightRowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // More than two children fail here with IllegalArgumentException at measure time, not when
        // they are added.
        require(childCount <= 2) { "TightRowLayout can only have up to 2 child views" }

        // 获取两个子 view
        val child1 = if (childCount > 0) getChildAt(0) else null
        val child2 = if (childCount > 1) getChildAt(1) else null

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        var totalWidth = paddingLeft + paddingRight
        var maxHeight = 0

        // 1. 先测量 child2
        child2?.let {
            val lp = it.layoutParams as MarginLayoutParams
            // With zero width used, child2 sees the parent's full spec, less padding and its own
            // margins.
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
            totalWidth += it.measuredWidth + lp.leftMargin + lp.rightMargin
            maxHeight = maxOf(maxHeight, it.measuredHeight + lp.topMargin + lp.bottomMargin)
        }

        // 2. 再测量 child1（使用剩余宽度）
        child1?.let {
            val lp = it.layoutParams as MarginLayoutParams
            // Example: a parent 300 px wide with 10 px padding on each side, and child2 at 80 px
            // plus 4 px of margins, leaves 300 - 84 = 216 as the size for child1's spec, from
            // which measureChildWithMargins takes the padding once, leaving 196.
            val remainingWidth = widthSize - totalWidth + paddingLeft + paddingRight
            // Clamped at zero so that a wide child2 can't produce a negative spec size.
            val freeWidth = maxOf(0, remainingWidth)
            // 父宽度不受限时保持 UNSPECIFIED，否则以剩余宽度为上限
            val childWidthSpec = MeasureSpec.makeMeasureSpec(
                freeWidth,
                if (widthMode == MeasureSpec.UNSPECIFIED) MeasureSpec.UNSPECIFIED else MeasureSpec.AT_MOST
            )
            measureChildWithMargins(it, childWidthSpec, 0, heightMeasureSpec, 0)
            totalWidth += it.measuredWidth + lp.leftMargin + lp.rightMargin
            maxHeight = maxOf(maxHeight, it.measuredHeight + lp.topMargin + lp.bottomMargin)
        }

        // 3. 最终宽度
        val finalWidth = resolveSize(totalWidth, widthMeasureSpec)

        setMeasuredDimension(finalWidth, resolveSize(paddingTop + maxHeight + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child1 = if (childCount > 0) getChildAt(0) else null
        val child2 = if (childCount > 1) getChildAt(1) else null
        var currentX = paddingLeft

        // 1. 先放置 child1（若存在），左对齐，垂直居中
        child1?.let {
            val lp = it.layoutParams as MarginLayoutParams
            val left = currentX + lp.leftMargin
            // Centers the child within the content height left after margins; e.g. a 100 px
            // content height, zero margins and a 40 px child give top = paddingTop + 30.
            val top = paddingTop + lp.topMargin +
                    (b - t - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin - it.measuredHeight) / 2
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
            // Advances past child1's right margin, so child2's left margin starts exactly there.
            currentX = left + it.measuredWidth + lp.rightMargin
        }

        // 2. 再紧贴放置 child2（若存在），紧贴 child1 右侧，垂直居中
        child2?.let {
            val lp = it.layoutParams as MarginLayoutParams
            val left = currentX + lp.leftMargin
            val top = paddingTop + lp.topMargin +
                    (b - t - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin - it.measuredHeight) / 2
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
        }
    }

    // 支持 margin 布局参数
    override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): MarginLayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rejecting other types makes addView convert them through generateLayoutParams, so the casts
     * above never see plain LayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }
}
