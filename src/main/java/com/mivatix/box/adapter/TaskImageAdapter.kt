/*
 * Manages an upload grid of picked images and videos, where item type 1 is a picked file and type
 * 0 is the trailing add tile. addData keeps at most one add tile at the end, drops it once
 * maxSelect picked items exist, and caps videos at three. Binding dispatches on view type, sizes
 * both tiles with the ratio string, and routes add-tile clicks and deletions to the optional
 * listeners. Tapping a picked item opens the viewer over all type-1 items, and subclasses can
 * restyle the add tile through setAddItemStyle.
 */
package com.mivatix.box.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.ui.store.detail.ViewPictureVideoActivity
import com.mivatix.lib.base.base.adapter.BaseMultiItemViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.GlideUtil
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.toArrayList
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.databinding.XsSdkItemTaskImageAddBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskImageBinding

open class TaskImageAdapter(
    private val ratio: String,
    private val maxSelect: Int? = null,
    private val showVideo: Boolean = false
) : BaseMultiItemViewBindingAdapter<TaskImageBean>() {

    private var onDeleteListener: OnDeleteListener? = null
    private var onClickListener: OnClickListener? = null

    fun setOnDeleteListener(listener: OnDeleteListener?) { onDeleteListener = listener }

    fun setOnClickListener(listener: OnClickListener?) { onClickListener = listener }

    init {
        addItemType(TaskImageBean.TYPE_ADD, XsSdkItemTaskImageAddBinding::inflate)
        addItemType(TaskImageBean.TYPE_IMAGE, XsSdkItemTaskImageBinding::inflate)
    }

    /**
     * Counts images and videos alike, so maxSelect limits both together.
     */
    private fun getImageItemCount() = data.count { it.itemType == TaskImageBean.TYPE_IMAGE }

    fun getImageList(): List<String> {
        val imageList = arrayListOf<String>()
        data.forEach {
            if (it.itemType == TaskImageBean.TYPE_IMAGE && !it.isVideo) {
                imageList.add(it.path)
            }
        }
        return imageList
    }

    fun getVideoList(): List<String> {
        val videoList = arrayListOf<String>()
        data.forEach {
            if (it.itemType == TaskImageBean.TYPE_IMAGE && it.isVideo) {
                videoList.add(it.path)
            }
        }
        return videoList
    }

    /**
     * Resets the grid to a lone add tile, the starting state before anything is picked.
     */
    fun setListForSelect() {
        setList(mutableListOf(TaskImageBean.createAdd()))
    }

    override fun addData(item: TaskImageBean) {
        val currMaxSelect = maxSelect
        // Checked before the maxSelect limit, so a fourth video is refused with a toast even when
        // slots remain.
        if (item.isVideo && getVideoList().size >= 3) {
            ToastUtil.showToast("最多只能上传3个视频")
            return
        }
        if (item.itemType != TaskImageBean.TYPE_ADD && currMaxSelect != null && getImageItemCount() >= currMaxSelect) {
            //不满足：如果需要添加的不是【添加】并且已经达到最大选择数不做处理
            return
        }
        //删除【添加】
        val index = data.indexOfLast { it.itemType == TaskImageBean.TYPE_ADD }   //可能存在（2个【添加】）
        // Only the last add tile is removed. For example, with maxSelect 3 and [img, img, add],
        // adding an image removes the add tile and appends the image, and since the count is now 3
        // no new add tile follows.
        if (index >= 0) {
            removeAt(index)
        }
        //添加
        super.addData(item)
        //添加【添加】（不添加的情况：1、添加的是【添加】；2、已经达到最大选择数）
        if (item.itemType != TaskImageBean.TYPE_ADD && (currMaxSelect == null || getImageItemCount() < currMaxSelect)) {
            super.addData(TaskImageBean.createAdd())
        }
    }

    override fun convert(holder: BaseViewBindingHolder<ViewBinding>, item: TaskImageBean) {
        when (holder.itemViewType) {
            TaskImageBean.TYPE_ADD -> setAddItem(holder, item)
            TaskImageBean.TYPE_IMAGE -> setImageItem(holder, item)
        }
    }

    private fun setAddItem(holder: BaseViewBindingHolder<ViewBinding>, item: TaskImageBean) {
        // A holder whose binding isn't the add layout is left unbound.
        val itemBinding = holder.dataBinding as? XsSdkItemTaskImageAddBinding ?: return
        itemBinding.root.setOnClickListener {
            onClickListener?.onClickAdd()
        }
        if (showVideo) {
            itemBinding.tvAddHint.text = "添加图片/视频"
        } else {
            itemBinding.tvAddHint.text = "添加图片"
        }
        //imageView
        val imageViewParams = itemBinding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        imageViewParams.dimensionRatio = ratio
        itemBinding.ivBg.layoutParams = imageViewParams
        //具体样式（overwrite）
        setAddItemStyle(itemBinding, item)
    }

    open fun setAddItemStyle(itemBinding: XsSdkItemTaskImageAddBinding, item: TaskImageBean) {

    }

    private fun setImageItem(holder: BaseViewBindingHolder<ViewBinding>, item: TaskImageBean) {
        val itemBinding = holder.dataBinding as? XsSdkItemTaskImageBinding ?: return
        // Using bindingAdapterPosition as the index into the filtered list lines up while the add
        // tile sits after every picked item, as addData keeps it.
        itemBinding.root.setOnClickListener {
            //可以自定义是【类型】筛选
            ViewPictureVideoActivity.jump(
                context = context,
                position = holder.bindingAdapterPosition,
                list = data.filter { it.itemType == TaskImageBean.TYPE_IMAGE }.toArrayList(),
            )
        }
        //imageView
        val imageViewParams = itemBinding.ivImage.layoutParams as ConstraintLayout.LayoutParams
        imageViewParams.dimensionRatio = ratio
        itemBinding.ivImage.layoutParams = imageViewParams
        //ivVideoPlay
        itemBinding.ivVideoPlay.visibleOrGone(item.isVideo)
        //viewDelete
        itemBinding.ivDelete.visibleOrGone(maxSelect != null)
        // The wider delete hit area follows the icon's visibility, so deletion is only possible
        // when maxSelect is set.
        itemBinding.viewDelete.visibleOrGone(itemBinding.ivDelete.visibility == View.VISIBLE)
        itemBinding.viewDelete.setOnClickListener {
            remove(item)
            // If no add tile ends the list because it was dropped at the limit, one is restored
            // through addData, which adds no second one since the item is type 0.
            if (data.lastOrNull()?.itemType != TaskImageBean.TYPE_ADD) {
                addData(TaskImageBean.createAdd())
            }
            onDeleteListener?.onDelete()
        }
        GlideUtil.loadImage(itemBinding.ivImage, item.url, null, null)
    }

    interface OnClickListener {
        fun onClickAdd()
    }

    interface OnDeleteListener {
        fun onDelete()
    }
}
