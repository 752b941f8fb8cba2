/*
 * Renders a task's steps as RecyclerView rows, one layout per step kind (item types 1 to 6) plus
 * type 100 for a linked upper- or lower-level task card. For every row, convert works out from the
 * adapter position whether it is the first step, the last step of a group or the final row. It
 * uses those flags to set padding, background and bottom margin, then dispatches on the view type
 * to a per-kind binder. Unless isPreview is set, the binders gate link, copy and QR actions on
 * acceptStatus through isOrder and checkOrder, and they hide or show lock overlays from the same
 * test. The payload overload swaps a screenshot row over to its uploaded image.
 */
package com.mivatix.box.ui.store.detail

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.mivatix.box.model.TaskStepBean
import com.mivatix.box.ui.common.imageFullUrl
import com.mivatix.box.ui.common.loadImage
import com.mivatix.box.utils.QRCodeUtil
import com.mivatix.lib.base.base.adapter.BaseMultiItemViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.lib.base.utils.KeyboardUtils
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.lib.base.utils.visibleOrInvisible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemParentChildTaskBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskStepCollectInfoBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskStepCopyInfoBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskStepLinkBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskStepPictureTextBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskStepQrCodeBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskStepScreenshotBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Each row is inflated from the view binding registered for its type in init, and the per-kind
 * binders cast holder.dataBinding to that class, so a newly registered type also needs its own
 * branch in convert.
 */
class TaskStepAdapter : BaseMultiItemViewBindingAdapter<TaskStepBean>() {

    init {
        // Types 1 to 6 are link, QR code, copy text, picture with text, screenshot upload and info
        // collection, matching the binder called for the same number in convert.
        addItemType(TaskStepBean.TYPE_LINK, XsSdkItemTaskStepLinkBinding::inflate)
        addItemType(TaskStepBean.TYPE_QR_CODE, XsSdkItemTaskStepQrCodeBinding::inflate)
        addItemType(TaskStepBean.TYPE_COPY_INFO, XsSdkItemTaskStepCopyInfoBinding::inflate)
        addItemType(TaskStepBean.TYPE_PICTURE_TEXT, XsSdkItemTaskStepPictureTextBinding::inflate)
        addItemType(TaskStepBean.TYPE_SCREENSHOT, XsSdkItemTaskStepScreenshotBinding::inflate)
        addItemType(TaskStepBean.TYPE_INFORMATION, XsSdkItemTaskStepCollectInfoBinding::inflate)
        // 上下级任务
        addItemType(TaskStepBean.TYPE_PARENT_CHILD_TASK, XsSdkItemParentChildTaskBinding::inflate)
    }

    /**
     * When true, link, copy and QR actions run whatever acceptStatus is, and the need-order
     * overlay and mosaic stay hidden.
     */
    var isPreview = false

    /**
     * Only "1" and "3" count as accepted; null or any other value is treated as not accepted.
     */
    var acceptStatus: String? = null

    /**
     * A null acceptStatus is simply not found in the array, so the result is false.
     */
    private fun isOrder() : Boolean {
        return acceptStatus in arrayOf("1", "3")
    }

    /**
     * Same test as isOrder, but it toasts a prompt to accept first when the test fails; the QR
     * image click uses isOrder instead and fails silently.
     */
    fun checkOrder() : Boolean {
        if (isOrder()) {
            return true
        }
        ToastUtil.showToast("请先接单再操作")
        return false
    }

    companion object {
        /**
         * Maps a 1-based step number to its numbered badge; 1 to 19 map directly, and anything
         * else, including 0, negatives and 20 or more, falls to the step 20 icon.
         */
        fun getStepIconResourceId(step: Int) : Int {
            return when (step) {
                1 -> R.drawable.xs_sdk_ic_task_step1
                2 -> R.drawable.xs_sdk_ic_task_step2
                3 -> R.drawable.xs_sdk_ic_task_step3
                4 -> R.drawable.xs_sdk_ic_task_step4
                5 -> R.drawable.xs_sdk_ic_task_step5
                6 -> R.drawable.xs_sdk_ic_task_step6
                7 -> R.drawable.xs_sdk_ic_task_step7
                8 -> R.drawable.xs_sdk_ic_task_step8
                9 -> R.drawable.xs_sdk_ic_task_step9
                10 -> R.drawable.xs_sdk_ic_task_step10
                11 -> R.drawable.xs_sdk_ic_task_step11
                12 -> R.drawable.xs_sdk_ic_task_step12
                13 -> R.drawable.xs_sdk_ic_task_step13
                14 -> R.drawable.xs_sdk_ic_task_step14
                15 -> R.drawable.xs_sdk_ic_task_step15
                16 -> R.drawable.xs_sdk_ic_task_step16
                17 -> R.drawable.xs_sdk_ic_task_step17
                18 -> R.drawable.xs_sdk_ic_task_step18
                19 -> R.drawable.xs_sdk_ic_task_step19
                else -> R.drawable.xs_sdk_ic_task_step20
            }
        }
    }

    override fun convert(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        // bindingAdapterPosition includes header rows, so the first step sits at
        // headerLayoutCount; with one header, the first step is at position 1.
        val position = holder.bindingAdapterPosition
        val isFirst = position == headerLayoutCount
        // 最后一个步骤：当前是最后一项
        val isLastStep = position == itemCount - 1
                // 或下一项是上下级任务
                || (position < itemCount - 1 && getItem(position + 1 - headerLayoutCount).itemType == TaskStepBean.TYPE_PARENT_CHILD_TASK)
        // isLastStep is also true when the next row is type 100, so the step just before a
        // linked-task card gets the bottom background. Data indexes subtract headers: with one
        // header, position 2 checks data item 2. isLast only marks the final row, which gets the
        // 40dp margin.
        val isLast = position == itemCount - 1

        holder.dataBinding?.run {
            root.run {
                // Only the first step gets 8dp of top padding, and every row gets 16dp at the
                // bottom.
                val paddingTop = if (isFirst) {
                    root.dp2px(8)
                } else {
                    0
                }
                setPadding(0, paddingTop, 0, root.dp2px(16))
                // Both branches set a background because views are recycled, and a row that was
                // once a last step would otherwise keep the rounded bottom.
                if (isLastStep) {
                    setBackgroundResource(R.drawable.xs_sdk_bg_ffff_c8_bottom)
                } else {
                    setBackgroundColor(Color.WHITE)
                }
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // The margin is reset to 0 for other rows for the same recycling reason, and
                    // layoutParams is reassigned so the new margin triggers a layout.
                    it.bottomMargin = if (isLast) {
                        root.dp2px(40)
                    } else {
                        0
                    }
                    layoutParams = it
                }
            }
        }

        // A view type with no branch here gets only the shared padding, background and margin
        // above.
        when (holder.itemViewType) {
            TaskStepBean.TYPE_LINK -> {
                setLinkItem(holder, item)
            }
            TaskStepBean.TYPE_QR_CODE -> {
                setQrCodeImageItem(holder, item)
            }
            TaskStepBean.TYPE_COPY_INFO -> {
                setCopyItem(holder, item)
            }
            TaskStepBean.TYPE_PICTURE_TEXT -> {
                setPictureTextItem(holder, item)
            }
            TaskStepBean.TYPE_SCREENSHOT -> {
                setScreenshotItem(holder, item)
            }
            TaskStepBean.TYPE_INFORMATION -> {
                setCollectInfoItem(holder, item)
            }
            TaskStepBean.TYPE_PARENT_CHILD_TASK -> {
                setParentChildTaskItem(holder, item)
            }
        }
    }

    /**
     * For partial updates, after the base handling, a taskType 5 row hides the upload controls and
     * shows the first uploaded image without reloading the sample picture; other bindings fail the
     * cast and are left untouched.
     */
    override fun convert(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (item.taskType == TaskStepBean.TYPE_SCREENSHOT) {
            val binding = holder.dataBinding as? XsSdkItemTaskStepScreenshotBinding
            binding?.run {
                groupUpload.invisible()
                ivScreenshot.visible()
                loadImage(ivScreenshot, item.userImgs?.firstOrNull())
            }
        }
    }

    private fun setLinkItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        // Every binder casts with as? and does nothing on a mismatch, so a wrong binding leaves
        // the row's views unfilled rather than throwing.
        val binding = holder.dataBinding as? XsSdkItemTaskStepLinkBinding
        binding?.run {
            setStepIndex(ivStep, holder)

            tvStepDesc.text = item.content

            // The accept check runs at click time, so an acceptStatus change applies to
            // already-bound rows without rebinding.
            tvOpen.setOnClickListener {
                if (!isPreview && !checkOrder()) {
                    return@setOnClickListener
                }
                AppUtils.jumpBrowser(root.context, item.link)
            }

            tvCopy.setOnClickListener {
                if (!isPreview && !checkOrder()) {
                    return@setOnClickListener
                }
                KeyboardUtils.copyToClipboard(item.link)
                ToastUtil.showToast("复制成功")
            }
        }
    }

    private fun setQrCodeImageItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        val binding = holder.dataBinding as? XsSdkItemTaskStepQrCodeBinding
        binding?.run {
            setStepIndex(ivStep, holder)

            tvStepDesc.text = item.content

            loadImage(ivQr, item.qr)

            // Uses isOrder rather than checkOrder, so an unaccepted tap on the QR image gives no
            // toast; the full URL is passed as a one-element list opened at index 0.
            ivQr.setOnClickListener {
                if (!isPreview && !isOrder()) {
                    return@setOnClickListener
                }
                ViewPictureActivity.jump(context, arrayListOf(item.qr.imageFullUrl()), 0)
            }

            // Recognition loads the full-size QR image as a bitmap, decodes it with
            // QRCodeUtil.scan and opens the decoded text in the browser; a null or empty result
            // only shows a toast.
            tvRecognize.setOnClickListener {
                if (!isPreview && !checkOrder()) {
                    return@setOnClickListener
                }
                // 识别二维码
                // Glide calls onResourceReady asynchronously once the bitmap is ready; the
                // callback uses only root.context and item, not the row's current contents.
                Glide.with(ivQr).asBitmap().load(item.qr.imageFullUrl()).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val scan = QRCodeUtil.scan(resource)
                        if (scan.isNullOrEmpty()) {
                            ToastUtil.showToast("未识别到二维码")
                        } else {
                            AppUtils.jumpBrowser(root.context, scan)
                        }
                    }
                })
            }

            // Overlay visibility is read at bind time, unlike the click checks, so a change to
            // acceptStatus or isPreview shows here only after the rows are rebound.
            val isOrder = isOrder()
            // 未接单，不可预览，显示
            viewNeedOrder.visibleOrGone(!isPreview && !isOrder)
            tvNeedOrder.visibleOrGone(!isPreview && !isOrder)
        }
    }

    private fun setCopyItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        val binding = holder.dataBinding as? XsSdkItemTaskStepCopyInfoBinding
        binding?.run {
            setStepIndex(ivStep, holder)

            tvStepDesc.text = item.content

            tvInfo.text = item.copyText

            tvCopy.setOnClickListener {
                if (!isPreview && !checkOrder()) {
                    return@setOnClickListener
                }
                KeyboardUtils.copyToClipboard(item.copyText)
                ToastUtil.showToast("复制成功")
            }

            // The mosaic follows the same not-preview, not-accepted rule as the QR overlay.
            ivMosaic.visibleOrGone(!isPreview && !isOrder())
        }
    }

    private fun setPictureTextItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        val binding = holder.dataBinding as? XsSdkItemTaskStepPictureTextBinding
        binding?.run {
            setStepIndex(ivStep, holder)

            tvStepDesc.text = item.content

            loadImage(ivPicture, item.pictureUrl)

            // Picture clicks ignore both isPreview and acceptStatus.
            ivPicture.setOnClickListener {
                ViewPictureActivity.jump(context, arrayListOf(item.pictureUrl.imageFullUrl()), 0)
            }
        }
    }

    private fun setScreenshotItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        val binding = holder.dataBinding as? XsSdkItemTaskStepScreenshotBinding
        binding?.run {
            setStepIndex(ivStep, holder)

            tvStepDesc.text = item.content

            ivPicture.setOnClickListener {
                ViewPictureActivity.jump(context, arrayListOf(item.pictureUrl.imageFullUrl()), 0)
            }

            // The sample picture is loaded by hand because its intrinsic size sets the height of
            // bgAddScreenshot: height = width × intrinsicHeight / intrinsicWidth, so a width of
            // 300 with a 1080×2340 image gives 650.
            // The row's earlier load is cleared, so a recycled row gets only this item's picture.
            Glide.with(ivPicture).clear(ivPicture.tag as? Target<*>)
            ivPicture.tag = Glide.with(ivPicture).load(item.pictureUrl.imageFullUrl()).into(object :
                SimpleTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    ivPicture.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    ivPicture.setImageDrawable(resource)
                    val bgLayoutParams = bgAddScreenshot.layoutParams
                    val height =
                        (bgLayoutParams.width * (1f * resource.intrinsicHeight / resource.intrinsicWidth)).toInt()
                    bgLayoutParams.height = height
                    bgAddScreenshot.layoutParams = bgLayoutParams

                    // A null or empty userImgs list counts as not uploaded; visibleOrInvisible
                    // keeps the hidden view's space, so the row height does not jump.
                    val uploadImage = item.userImgs?.firstOrNull()
                    // 已上传则隐藏上传组件，显示已上传图片
                    groupUpload.visibleOrInvisible(uploadImage == null)
                    ivScreenshot.visibleOrInvisible(uploadImage != null)

                    // The uploaded-image view takes the background's computed height, so it fills
                    // the same box as the upload area.
                    val layoutParams = ivScreenshot.layoutParams
                    layoutParams.height = bgLayoutParams.height
                    ivScreenshot.layoutParams = layoutParams

                    loadImage(ivScreenshot, uploadImage)
                }
            })
        }
    }

    private fun setCollectInfoItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean
    ) {
        val binding = holder.dataBinding as? XsSdkItemTaskStepCollectInfoBinding
        binding?.run {
            setStepIndex(ivStep, holder)

            tvStepDesc.text = item.content

            // The watcher of the row's last bind is removed and the saved value is set before the
            // new watcher is added, so filling the field does not write to any step.
            (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
            et.setText(item.value)
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change stores the trimmed text on the bean itself, so the collected
                    // value stays with the data item after the view is recycled.
                    item.value = et.text.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { et.tag = it })
        }
    }

    private fun setStepIndex(
        ivStep: ImageView,
        holder: BaseViewBindingHolder<ViewBinding>
    ) {
        // 列表有头布局
        val step = holder.bindingAdapterPosition - headerLayoutCount + 1
        // The step number comes from the position: with one header, position 1 is step 1. A type
        // 100 row also takes a position, so the steps after it are numbered past it.
        ivStep.setImageResource(getStepIconResourceId(step))
    }

    private fun setParentChildTaskItem(
        holder: BaseViewBindingHolder<ViewBinding>,
        item: TaskStepBean,
    ) {
        // Rows without a task bean return before any view is bound.
        val task = item.task ?: return
        val binding = holder.dataBinding as? XsSdkItemParentChildTaskBinding
        if (binding != null) {
            // The grey span starts where the plain label ends and runs to the new length, so only
            // the appended hint is grey; a null or false isParentTask shows the lower-level label.
            if (item.isParentTask == true) {
                binding.tvLevel.text = SpannableStringBuilder("上级任务").apply {
                    val requestText = "（请先完成此上级任务）"
                    val start = length
                    append(requestText)
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF999999")),
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                binding.tvLevel.text = "下级任务"
            }
            // Null type and product names are skipped, so the tag list holds zero to two entries.
            val tagList = ArrayList<String>()
            task.taskTypeName?.let {
                tagList.add(it)
            }
            task.productName?.let {
                tagList.add(it)
            }
            // The tag adapter is rebuilt on every bind; only the last tag has no end margin, so
            // with two tags position 0 gets 4dp and position 1 gets 0.
            binding.tagLayout.adapter = object : TagAdapter<String>(tagList) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val view = LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.xs_sdk_tag_task, binding.tagLayout, false)
                    (view as? TextView)?.run {
                        text = t

                        val isLast = position == tagList.size - 1
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.marginEnd = if (isLast) {
                                0
                            } else {
                                binding.root.dp2px(4)
                            }
                            layoutParams = it
                        }
                    }
                    return view
                }
            }
            // Tag clicks and row clicks both open the task detail for task.id; returning true
            // consumes the tag click.
            binding.tagLayout.setOnTagClickListener { _, _, _ ->
                TaskDetailActivity.jump(context, task.id)
                return@setOnTagClickListener true
            }
            binding.root.setOnClickListener {
                TaskDetailActivity.jump(context, task.id)
            }
            binding.tvTitle.text = task.title
            // The icon list's layout manager and adapter are created once per view and kept across
            // recycling; later binds only replace the data.
            if (binding.rvIcons.adapter == null) {
                binding.rvIcons.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvIcons.adapter = TaskIconAdapter()
            }
            // An empty icon list clears the old data and hides the row, so a recycled view shows
            // no stale icons.
            if (task.icons.isEmpty()) {
                (binding.rvIcons.adapter as TaskIconAdapter).setList(null)
                binding.rvIcons.visibility = View.GONE
            } else {
                binding.rvIcons.visibility = View.VISIBLE
                (binding.rvIcons.adapter as TaskIconAdapter).setList(task.icons)
            }
            binding.tvMoney.text = task.money
            // The earned text and its divider are shown or hidden together, both keyed on earned
            // being non-null.
            binding.tvEarnPeoples.visibleOrGone(task.earned != null)
            binding.tvEarnPeoples.text = task.earned
            binding.tvLeft.text = "剩余 ${task.lastAmount}个"
            binding.tvDivideText.visibleOrGone(task.earned != null)
        }
    }
}
