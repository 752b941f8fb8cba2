/*
 * Collects a star rating and at least one comment word for an accepted task, then submits them
 * through the view model. The companion jump passes the accept id, task id, title and money as
 * extras, and initView reads them back under the same keys. initView fills the header, wires the
 * publish button and asks for the word list. startObserve turns that list into selectable tags and
 * closes the page once the comment is accepted, while the loading overrides toggle an in-layout
 * loading view.
 */
package com.mivatix.box.ui.store.detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.coorchice.library.SuperTextView
import com.mivatix.box.model.CommentWordBean
import com.mivatix.box.request.CommentRequest
import com.mivatix.box.router.RouterPath
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.DontRepeateClickUtilStrict
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityTaskCommentBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 任务评价页面
 */
class TaskCommentActivity :
    BaseVMActivity<TaskCommentViewModel, XsSdkActivityTaskCommentBinding>() {

    /**
     * Filled from the launching intent in initView; each stays null if its extra was not supplied.
     */
    var acceptId: String? = null
    var taskId: String? = null
    var title: String? = null
    var money: String? = null

    override val mViewModel: TaskCommentViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_activity_task_comment
    }

    companion object {
        /**
         * Keys here must match those read in initView; the task id travels under "id" and the
         * money under "KEY_MONEY", not under its own name.
         */
        fun jump(context: Context, acceptId: String?, taskId: String?, title: String?, money: String?) {
            PageUtils.jumpPage(
                context, RouterPath.PATH_TASK_COMMENT, hashMapOf(
                    "acceptId" to acceptId,
                    "id" to taskId,
                    "title" to title,
                    "KEY_MONEY" to money
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        acceptId = intent.getStringExtra("acceptId")
        taskId = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
        money = intent.getStringExtra("KEY_MONEY")
        registerLoadingEvent()
        mBinding.run {
            // A missing task id shows an empty number rather than the text "null".
            tvTaskId.text = "任务编号：${taskId ?: ""}"
            tvTitle.text = title
            tvMoney.text = money
            tvPublish.setOnClickListener {
                val rating = ratingBar.rating
                // A rating of zero means no star was chosen, so submission stops with a prompt.
                if (rating <= 0) {
                    ToastUtil.showToast("请选择任务评分")
                    return@setOnClickListener
                }
                val list = tagLayout.selectedList
                // Submission requires at least one selected tag; with no words loaded nothing can
                // be selected, so this also stops submission before the adapter is read.
                if (list.isEmpty()) {
                    ToastUtil.showToast("请选择评价词")
                    return@setOnClickListener
                }
                // The repeat-click guard runs only after both checks pass, so only real
                // submissions are throttled.
                if (DontRepeateClickUtilStrict.cantClick()) {
                    return@setOnClickListener
                }
                val comments = mutableListOf<String>()
                // The selection holds tag positions, mapped back to the adapter's CommentWordBean
                // items; items without text are dropped.
                list.forEach {
                    val comment = (tagLayout.adapter.getItem(it) as? CommentWordBean)?.text
                    if (comment != null) {
                        comments.add(comment)
                    }
                }
                // The rating is truncated to an integer, so a rating of 3.5 is sent as 3.
                mViewModel.addComment(
                    CommentRequest(
                        acceptId,
                        taskId,
                        rating.toInt(),
                        comments
                    )
                )
            }
        }
        // Requests the word list; the tags only appear once commentWords emits in startObserve.
        mViewModel.commentWords()
    }

    override fun showLoading() {
        super.showLoading()
        // Shows the layout's own loading view alongside whatever the base class shows.
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            commentWords.observe(this@TaskCommentActivity) {
                // Every emission builds a new adapter, wrapping each received word in a
                // CommentWordBean.
                mBinding.tagLayout.adapter = object : TagAdapter<CommentWordBean>(it.map {
                    CommentWordBean(it)
                }) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        data: CommentWordBean
                    ): View {
                        return LayoutInflater.from(mBinding.root.context)
                            .inflate(
                                R.layout.xs_sdk_tag_comment_word,
                                mBinding.tagLayout,
                                false
                            ).apply {
                                // Text is set only when the inflated root is a TextView; any other
                                // root is shown without text.
                                if (this is TextView) {
                                    text = data.text
                                }
                            }
                    }

                    override fun onSelected(position: Int, view: View?) {
                        super.onSelected(position, view)
                        // Selected styling applies only to SuperTextView roots and adds a 0.8 dp
                        // stroke in the highlight colour.
                        if (view is SuperTextView) {
                            view.setSolid(Color.parseColor("#05FE1C49"))
                            view.setStrokeColor(Color.parseColor("#FFFE1C49"))
                            view.setStrokeWidth(this@TaskCommentActivity.dp2px(0.8f).toFloat())
                            view.setTextColor(Color.parseColor("#FFFE1C49"))
                        }
                    }

                    override fun unSelected(position: Int, view: View?) {
                        super.unSelected(position, view)
                        if (view is SuperTextView) {
                            view.setSolid(Color.parseColor("#FFF5F5F5"))
                            // A stroke width of zero removes the outline added on selection.
                            view.setStrokeWidth(0f)
                            view.setTextColor(Color.parseColor("#FF444444"))
                        }
                    }
                }
            }
            // A successful submission shows a toast and closes the page; failures are not handled
            // here.
            addCommentSuccess.observe(this@TaskCommentActivity) {
                ToastUtil.showToast("评价成功")
                finish()
            }
        }
    }
}
