/*
 * Displays one appeal's chat screen. It copies the taskId and appealId extras into the view model,
 * asks it for the chat, and draws each AppealChatBean it emits as a countdown, a task card, a
 * message list and the revoke and edit actions. Everything runs through startObserve, which sets
 * isPublishUser first and then calls setTaskInfo and setChat, so the adapter and the edit button
 * read the current role. A non-null taskId selects task mode and a null one selects store mode,
 * which changes who counts as the local sender and which actions show. Pull-to-refresh and every
 * resume after the first reload the chat through appealChat(false).
 */
package com.mivatix.box.ui.appeal

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.mivatix.box.dialog.NormalButton2Dialog
import com.mivatix.box.model.AppealChatBean
import com.mivatix.box.model.AppealChatMessage
import com.mivatix.box.model.PublishTaskBean
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.appeal.adapter.AppealChatAdapter
import com.mivatix.box.ui.appeal.adapter.AppealChatPlatform
import com.mivatix.box.ui.appeal.adapter.AppealChatRule
import com.mivatix.box.ui.appeal.adapter.IAppealChatMessage
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.box.util.CountDownTool
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.ActivityUtils
import com.mivatix.lib.base.utils.StatusBarUtil
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.getColor
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.toDaysLong
import com.mivatix.lib.base.utils.toHours
import com.mivatix.lib.base.utils.toMinutes
import com.mivatix.lib.base.utils.toSeconds
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityAppealOrderChatBinding
import com.mivatix.sdk.app.util.CenteredImageSpan
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlin.LazyThreadSafetyMode.NONE
import timber.log.Timber

/**
 * Binds AppealOrderChatVM to the xs_sdk_activity_appeal_order_chat layout through BaseVMActivity,
 * which supplies mViewModel and mBinding.
 */
class AppealOrderChatActivity : BaseVMActivity<AppealOrderChatVM, XsSdkActivityAppealOrderChatBinding>() {
    /**
     * Comes from the intent's "appealId" extra in initView and is passed on to the view model.
     */
    var appealId: String? = null
    /**
     * Comes from the intent's "taskId" extra. Null means store mode, which shows the member button
     * and the publisher-specific labels.
     */
    var taskId: String? = null
    /**
     * Stops the first onResume from reloading, because initView has already started the first
     * load.
     */
    private var isFirstResume = true

    //发布方还是接单方
    private var isPublishUser = false

    /** One countdown for the screen: each load restarts it, and it stops when the view leaves the window. */
    private val countDownTool = CountDownTool()

    override val mViewModel: AppealOrderChatVM by viewModels()
    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_activity_appeal_order_chat
    }

    /**
     * Decides which bubbles are the local user's. In task mode every sender except type 2 counts
     * as self, so a message with a null user also counts. In store mode a publisher
     * (isPublishUser) owns type 1 messages and anyone else owns type 0 messages. Example: in store
     * mode a receiver sees type 0 as self and types 1 and 2 as others. A null user is not self in
     * store mode.
     */
    private val chatAdapter by lazy(NONE) {
        object : AppealChatAdapter() {
            override fun isSelf(item: AppealChatMessage): Boolean {
                return if (mViewModel.taskIdBean.value != null) {
                    item.user?.type != 2 //除了平台不是自己 其他都属于自己
                } else {
                    if (isPublishUser && item.user?.type == 1) { //发布者的id是1 接单者是0
                        true
                    } else if (isPublishUser) {
                        false
                    } else {
                        item.user?.type == 0
                    }
                }
            }
        }
    }

    /**
     * Task tag values compared against PublishTaskBean.taskTag. In this file, "to_pub" and
     * "auth_fail" make the reward black and every other tag makes it red.
     */
    companion object {

        /**
         * 待上架
         */
        const val TASK_TAG_PENDING_LISTING = "to_pub"

        /**
         * 上架中
         */
        const val TASK_TAG_SHOWING = "on_display"

        /**
         * 暂停中
         */
        const val TASK_TAG_PAUSE = "pause"

        /**
         * 审核失败
         */
        const val TASK_TAG_REVIEW_FAIL = "auth_fail"

        /**
         * 已下架
         */
        const val TASK_TAG_DELISTED = "un_published"

        /**
         * Opens this screen by route with only an appealId entry. This entry point supplies no
         * taskId.
         */
        fun jump(context: Context, appealId: String?) {
            PageUtils.jumpPage(
                context,
                RouterPath.PATH_APPEAL_ORDER_CHAT,
                hashMapOf(
                    "appealId" to appealId
                )
            )
        }
    }

    /**
     * The view model values are set before appealChat() so that the request and isSelf see the
     * right mode.
     */
    override fun initView() {
        taskId = intent.getStringExtra("taskId")
        appealId = intent.getStringExtra("appealId")
        mViewModel.taskIdBean.value = taskId
        mViewModel.appealIdBean.value = appealId
        registerLoadingEvent()
        with(mBinding) {
            setTitleBar()
            // The member button shows only in store mode, and its click handler is attached only
            // when it is visible.
            ivRightMember.visibleOrGone(taskId == null)
            if (ivRightMember.isVisible) {
                ivRightMember.setOnClickListener {
                    AppealChatMemberActivity.jump(this@AppealOrderChatActivity, mViewModel.appealIdBean.value)
                }
            }
            rvChat.layoutManager = LinearLayoutManager(root.context)
            rvChat.adapter = chatAdapter
            // With no item animator, the whole list that setList supplies on each load is redrawn
            // without change animations.
            rvChat.itemAnimator = null
            refreshLayout.setOnRefreshListener {
                // The refresh spinner is stopped by finishRefresh in the appealChatBean observer,
                // not here.
                mViewModel.appealChat(false)
            }
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
        }
        // The first load uses appealChat's default argument. Later reloads pass false.
        mViewModel.appealChat()
    }

    private fun setTitleBar() {
        with(mBinding) {
            // Uses dark status-bar icons and a white navigation bar. setPaddingSmart then pads
            // llTitle so the title clears the status bar.
            ImmersionBar.with(this@AppealOrderChatActivity).statusBarDarkFont(true).navigationBarColor(R.color.xs_sdk_white).init()
            StatusBarUtil.setPaddingSmart(this@AppealOrderChatActivity, llTitle)
            toolbar.setNavigationOnClickListener {
                ActivityUtils.getActivityFromView(it)?.onBackPressed()
            }
        }
    }

    /**
     * Each emission redraws the whole screen from the bean, so refreshes and resumes reuse this
     * one path.
     */
    override fun startObserve() {
        super.startObserve()
        mViewModel.appealChatBean.observe(this) {
            // Set before anything below reads it. A null bean or any viewType other than 1 makes
            // the user the receiver side.
            isPublishUser = it?.viewType == 1
            with(mBinding) {
                // The content shows and the refresh ends even when the emitted bean is null, in
                // which case nothing else updates.
                groupContent.visible()
                refreshLayout.finishRefresh()
                it?.let {
                    tvTitle.text = if (it.appealId.isNullOrEmpty()) "申诉" else "${it.appealId} - 申诉"
                    // A null lastSeconds counts as 0, which hides the countdown and starts no
                    // timer.
                    val lastSeconds = it.lastSeconds ?: 0L
                    tvCountdownTitle.visibleOrGone(lastSeconds > 0)

                    if (lastSeconds > 0) {
                        // The server value is in seconds and is turned into milliseconds with a
                        // tick every 1000 ms. Example: 90 gives 90000 ms. The text is rebuilt as
                        // hours:minutes:seconds from the remaining milliseconds.
                        countDownTool.startCountDown(tvCountdownTitle, lastSeconds * 1000, 1000, { leftTimeMillis, _ ->
                            val result = StringBuilder("倒计时 ")
                            // The day count is added when at least one whole day is left.
                            if (leftTimeMillis.toDaysLong() > 0){
                                result.append("${leftTimeMillis.toDaysLong()}天")
                            }
                            result.append(leftTimeMillis.toHours())
                            result.append(":")
                            result.append(leftTimeMillis.toMinutes())
                            result.append(":")
                            result.append(leftTimeMillis.toSeconds())
                            tvCountdownTitle.text = result
                        })
                    }

                    // 状态不为0即视为已结束
                    val isFinished = it.status != 0
                    setTaskInfo(this, it)
                    setChat(it)
                    // Revoke is offered only when the appeal is open (status 0), the platform has
                    // not stepped in, and the user is not a store-mode publisher. Otherwise the
                    // image is cleared with resource 0.
                    if (isFinished || it.needPlatform == true) { //已结束或平台介入不能撤销
                        ivFloating.setImageResource(0)
                    } else if (mViewModel.taskIdBean.value == null && isPublishUser) { //店铺发布方不能撤销
                        ivFloating.setImageResource(0)
                    } else { //可撤销
                        ivFloating.setImageResource(R.drawable.xs_sdk_ic_appeal_revoke)
                        ivFloating.setOnClickListener {
                            PageUtils.normalButton2Dialog(
                                supportFragmentManager,
                                "是否确定撤销申诉？",
                                null,
                                "确定撤销",
                                "取消",
                                object : NormalButton2Dialog.OnClickListener {
                                    // Cancel does nothing here.
                                    override fun onClickNavigation(dialog: DialogFragment) {

                                    }

                                    override fun onClickPositive(dialog: DialogFragment) {
                                        // Only confirming the dialog sends the abandon request.
                                        mViewModel.appealChatAbandon()
                                    }
                                })
                        }
                    }
                    // A store-mode publisher edits the rejection reason. Everyone else edits the
                    // appeal reason.
                    tvEditReject.text = if (taskId == null && isPublishUser) "修改驳回理由" else "修改申诉理由"
                    // isSelected works as the edit permission. A null canEdit leaves it
                    // unselected, so the click below does nothing.
                    tvEditReject.isSelected = it.canEdit == true
                    tvEditReject.setOnClickListener {
                        if (tvEditReject.isSelected) {
                            // The current bean and mode are read when the user clicks, not when
                            // the listener was set.
                            mViewModel.appealChatBean.value?.apply {
                                // Task mode opens the editor with the taskId only. Store mode
                                // passes the appealId, acceptId and role instead.
                                mViewModel.taskIdBean.value?.let {
                                    AppealRejectEditActivity.jump(
                                        this@AppealOrderChatActivity,
                                        null,
                                        null,
                                        false,
                                        it
                                    )
                                } ?: AppealRejectEditActivity.jump(
                                    this@AppealOrderChatActivity,
                                    mViewModel.appealIdBean.value,
                                    acceptId,
                                    isPublishUser,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the list in a fixed order: rules header, server messages, platform notice, then
     * handling messages. Example: a rule, two messages and needPlatform true with no handling
     * messages gives four items. Empty or null parts are skipped.
     */
    private fun setChat(chatBean: AppealChatBean) {
        val messageList = arrayListOf<IAppealChatMessage>()
        if (!chatBean.rule.isNullOrEmpty()) {
            messageList.add(AppealChatRule(chatBean.rule))
        }
        if (!chatBean.messageList.isNullOrEmpty()) {
            messageList.addAll(chatBean.messageList)
        }
        if (chatBean.needPlatform == true) {
            // Falls back to a fixed notice when the server sends no platformMessage.
            messageList.add(AppealChatPlatform(chatBean.platformMessage ?: "申诉未在24小时内处理，平台将介入判断"))
        }
        if (!chatBean.handelMsgList.isNullOrEmpty()) {
            messageList.addAll(chatBean.handelMsgList)
        }
        chatAdapter.setList(messageList)
    }

    /**
     * Fills the task card, or hides it and returns early when the bean has no taskItem.
     */
    private fun setTaskInfo(binding: XsSdkActivityAppealOrderChatBinding, chatBean: AppealChatBean) {
        val taskInfo: PublishTaskBean? = chatBean.taskItem
        binding.clTaskInfo.visibleOrGone(taskInfo != null)
        if (taskInfo == null) {
            return
        }
        binding.clTaskInfo.setOnClickListener {
            TaskDetailActivity.jump(this, taskInfo.id, "1")
        }
        binding.tvTaskNum.text = "任务编号：${taskInfo.id}"
        binding.tvTaskName.text = taskInfo.title
        // Any "+" is stripped from money, and a plus icon span is placed over a leading space at
        // range 0..1. Example: "+5" shows as the icon followed by "5". A null money sets the text
        // to null.
        binding.tvTaskReward.text = taskInfo.money?.replace("+", "")?.let {
            val build = SpannableStringBuilder()
            // Pending-listing and review-failed tasks show the reward and icon in black. All other
            // tags use red.
            val isBlackColor = taskInfo.taskTag == TASK_TAG_PENDING_LISTING
                    || taskInfo.taskTag == TASK_TAG_REVIEW_FAIL
            binding.tvTaskReward.setTextColor((if (isBlackColor) {
                R.color.xs_sdk_color_191A38
            }else{
                R.color.xs_sdk_color_FE1C49
            }).getColor(this))
            build.append(" ")
            build.setSpan(
                CenteredImageSpan(binding.tvTaskReward.context,
                    if (isBlackColor) R.drawable.xs_sdk_ic_add_black_36 else R.drawable.xs_sdk_ic_add_red_36),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            build.append(it)
        }
        //标签
        val tagList = arrayListOf<String>()
        // Tags appear in the order type name, then product name, and null names are left out.
        taskInfo.taskTypeName?.let{ tagList.add(it) }
        taskInfo.productName?.let{ tagList.add(it) }
        binding.tflTask.adapter = object : TagAdapter<String>(tagList) {
            override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
                val inflate =
                    LayoutInflater.from(binding.root.context).inflate(R.layout.xs_sdk_tag_task, binding.tflTask, false)
                if (inflate is TextView) {
                    // Only the last tag drops its end margin, so the tags sit 4dp apart with no
                    // trailing gap.
                    val isLast = position == tagList.size - 1
                    Timber.e("position:$position, data:$data")
                    inflate.text = data
                    val ml: ViewGroup.MarginLayoutParams? = inflate.layoutParams as? ViewGroup.MarginLayoutParams
                    ml?.apply {
                        marginEnd = if (isLast) 0 else binding.root.dp2px(4)
                        inflate.layoutParams = this
                    }
                }
                return inflate
            }
        }
        // A null viewCount is shown as 0.
        binding.tvTaskViewCount.text = "浏览次数：${taskInfo.viewCount ?: 0}"
    }

    /**
     * Later resumes, such as coming back from the edit or member screens, reload so that changes
     * made there appear.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            mViewModel.appealChat(false)
        }
        isFirstResume = false
    }

    /**
     * Shows the layout's loading view on top of whatever the base class shows.
     */
    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        // invisible, unlike gone, keeps the loading view's layout space.
        mBinding.loading.invisible()
    }
}
