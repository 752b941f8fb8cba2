/*
 * Binds task list rows: each TaskItemBean fills a row with a title, money, earner and time text, a
 * flow of tags built from the type and product names, and a horizontal icon strip backed by a
 * nested TaskIconAdapter. Read state is kept in SPManager. A tap on the row or on any tag stores
 * the task id, opens TaskDetailActivity, rebinds the row so convert draws it grey, then informs
 * clickListener. setList wipes the stored ids before replacing data, so a new list starts with no
 * grey rows.
 */
package com.mivatix.box.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xschad.library.adapter.base.module.LoadMoreModule
import com.mivatix.box.model.TaskItemBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.SPManager
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemTaskBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TaskAdapter : BaseViewBindingAdapter<TaskItemBean, XsSdkItemTaskBinding>(R.layout.xs_sdk_item_task),
    LoadMoreModule {
    interface ClickListener {
        fun onClick(position: Int)
    }

    var clickListener: ClickListener? = null

    override fun addData(newData: Collection<TaskItemBean>) {
        super.addData(newData)
        // The row that was last before this page is bound again, so its divider shows.
        if (data.size > newData.size) notifyItemChanged(data.size - newData.size - 1 + headerLayoutCount)
    }

    override fun convert(holder: BaseViewBindingHolder<XsSdkItemTaskBinding>, item: TaskItemBean) {
        super.convert(holder, item)
        holder.dataBinding?.run {
            // The divider is hidden only for the last data item, so the final row has no separator
            // under it.
            divide.visibleOrGone(getItemPosition(item) != data.size - 1)
            // grey is true once onItemClick has stored this id, and it picks the colors applied at
            // the end of convert.
            val grey = SPManager.containReadTaskId(item.id)

            // Only non-null names are added, so the list holds zero, one or two tags, with the
            // type before the product.
            val tagList = mutableListOf<String>()
            item.taskTypeName?.let {
                tagList.add(it)
            }
            item.productName?.let {
                tagList.add(it)
            }

            // A new TagAdapter is created on every bind because each item has its own tag list.
            val adapter = object : TagAdapter<String>(tagList) {
                override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
                    val tagView = LayoutInflater.from(root.context)
                        .inflate(R.layout.xs_sdk_tag_task, tagLayout, false)
                    (tagView as? TextView)?.run {
                        text = data
                        // Every tag except the last gets a 4dp end margin. With two tags, the
                        // first gets 4dp and the second gets 0, so there is no trailing gap.
                        val isLast = position == tagList.size - 1
                        val params = layoutParams as? ViewGroup.MarginLayoutParams
                        params?.let {
                            it.marginEnd = if (isLast) {
                                0
                            } else {
                                root.dp2px(4)
                            }
                            setLayoutParams(it)
                        }
                    }
                    return tagView
                }

            }
            tagLayout.adapter = adapter

            // Returning true consumes the tag tap, which takes the same path as a row tap.
            tagLayout.setOnTagClickListener { view, position, parent ->
                onItemClick(holder, item)
                true
            }

            root.setOnClickListener {
                onItemClick(holder, item)
            }

            tvTitle.text = item.title

            // The layout manager and adapter are created once per recycled row view and reused on
            // later binds.
            if (rvIcons.adapter == null) {
                rvIcons.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                rvIcons.adapter = TaskIconAdapter()
            }

            // Clearing the list drops icons left over from the item this view showed before, and
            // the strip is then hidden.
            if (item.icons.isEmpty()) {
                (rvIcons.adapter as TaskIconAdapter).setList(null)
                rvIcons.visibility = View.GONE
            } else {
                rvIcons.visibility = View.VISIBLE
                (rvIcons.adapter as TaskIconAdapter).setList(item.icons)
            }

            ivAvatar.loadCircle(item.taskIcon)
            tvMoney.text = item.money
            val earnedVisible = item.earned != null
            tvEarnPeoples.visibleOrGone(earnedVisible)
            tvEarnPeoples.text = item.earned
            val timeVisible = item.time != null
            tvTime.visibleOrGone(timeVisible)
            tvTime.text = item.time
            // The divider text appears only when both earned and time are present.
            tvDivideText.visibleOrGone(earnedVisible && timeVisible)

                // The colors are set on every bind in both branches, so a recycled row never keeps
                // the grey of an earlier item.
                tvTitle.setTextColor(Color.parseColor(if(grey) "#FF8F8F8F" else "#ff191a38"))
                ivPlus.setImageResource(if(grey) R.drawable.xs_sdk_ic_plus_money_grey else R.drawable.xs_sdk_ic_plus_money)
                tvMoney.setTextColor(Color.parseColor(if(grey) "#FF8F8F8F" else "#FFFE1C49"))

        }
    }

    private fun onItemClick(
        holder: BaseViewBindingHolder<XsSdkItemTaskBinding>,
        item: TaskItemBean
    ) {
        SPManager.saveReadTaskId(item.id)
        TaskDetailActivity.jump(context, item.id)
        // Rebinding this row reruns convert, which now finds the stored id and draws the row grey.
        notifyItemChanged(holder.bindingAdapterPosition)
        // Header views are subtracted, so the listener receives an index into data.
        clickListener?.onClick(holder.bindingAdapterPosition - headerLayoutCount)
    }

    override fun getItemId(position: Int): Long {
        // Positions beyond data, such as header or footer views, get -1.
        if (position >= data.size) {
            return -1
        } else {
            // A numeric id string becomes the item id, so "123" gives 123. A null or non-numeric
            // id falls back to the base implementation.
            return getItem(position).id?.toLongOrNull() ?: super.getItemId(position)
        }
    }

    override fun setList(list: Collection<TaskItemBean>?) {
        // Clearing before replacing the list resets all grey state.
        SPManager.clearReadTaskId()
        super.setList(list)
    }

}
