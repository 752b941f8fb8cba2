/*
 * Shows one task's detail page, lets the user accept it, fill in and submit its steps, and handles
 * rejection, appeal, abandon and "change task" actions. initView wires the views and the step
 * adapter, with the detail header added as the adapter's header view, then asks the ViewModel for
 * the task. The taskDetailBean observer rebuilds the header, the step rows and, through
 * setBottomView, the bottom menu each time new data arrives, so every action that changes the
 * task's state ends by calling taskDetail() again. Screenshot and text the user enters on steps
 * live in the adapter's items; onDestroy saves them and the observer restores them later.
 */
package com.mivatix.box.ui.store.detail

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.mivatix.box.model.LastTaskEditInfo
import com.mivatix.box.model.TaskDetailBean
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.model.TaskStepBean
import com.mivatix.box.model.TaskStepCollectInfo
import com.mivatix.box.request.CommitTaskRequestBody
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.common.UploadFileUtil
import com.mivatix.box.ui.common.imageFullUrl
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.ui.me.ImagePickerFragment
import com.mivatix.box.ui.me.UserPageActivity
import com.mivatix.box.util.CountDownTool
import com.mivatix.box.utils.CommonUtil
import com.mivatix.box.utils.PageUtils
import com.mivatix.box.utils.SaveTaskCollectInfoUtil
import com.mivatix.box.utils.TaskTimeLimit
import com.mivatix.box.utils.createSessionAndChat
import com.mivatix.box.weight.TextMarginSpan
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.DontRepeateClickUtilStrict
import com.mivatix.lib.base.utils.KeyboardUtils
import com.mivatix.lib.base.utils.SPManager
import com.mivatix.lib.base.utils.StatusBarUtil
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.plusList
import com.mivatix.lib.base.utils.showSafe
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityTaskDetailBinding
import com.mivatix.sdk.app.databinding.XsSdkHeaderTaskDetailBinding
import com.mivatix.sdk.app.util.CenteredImageSpan
import com.mivatix.sdk.app.util.PictureUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 任务详情页面
 */
class TaskDetailActivity : BaseVMActivity<TaskDetailViewModel, XsSdkActivityTaskDetailBinding>(),
    ImagePickerFragment.IImageChooseResult {
    /**
     * jump returns without doing anything when context is null; otherwise it opens this page
     * through its route, passing the task id under "id" and the menu flag under "hideBottomMenu",
     * which initView reads back.
     */
    companion object {
        /**
         * @param context 上下文
         * @param taskId 任务id
         * @param hideBottomMenu 隐藏底部菜单，1-隐藏，默认"0"
         */
        fun jump(context: Context?, taskId: String?, hideBottomMenu: String? = "0") {
            context ?: return
            PageUtils.jumpPage(
                context,
                RouterPath.PATH_TASK_DETAIL,
                hashMapOf("id" to taskId, "hideBottomMenu" to hideBottomMenu)
            )
        }
    }

    /**
     * The task currently shown; changeTask replaces it with another task's id before reloading.
     */
    var taskId: String? = null
    /**
     * Only the value "1" matters: the taskDetailBean observer then stops before building the
     * bottom menu.
     */
    var hideBottomMenu: String? = null
    public override val mViewModel: TaskDetailViewModel by viewModels()
    private val stepAdapter = TaskStepAdapter()
    /**
     * Inflated once in initView and added as the step adapter's header, so it scrolls with the
     * steps and shifts adapter positions by headerLayoutCount.
     */
    var headerBinding: XsSdkHeaderTaskDetailBinding? = null

    //上传截图
    private val imagePickerFragment = ImagePickerFragment()
    /**
     * Data index of the step whose screenshot is being picked; -1 until a screenshot cell is
     * tapped, and read back in onChooseResult when the upload returns.
     */
    private var uploadScreenshotPosition = -1

    //倒计时工具
    private val countdownTool = CountDownTool()

    //首次进入检测订单操作
    private var isFirstResume = true
    /**
     * isFirstResume skips the reload on the first onResume, because initView already requests the
     * data; isFirstOpen lets the guide or order description run only on the first setBottomView
     * call of this activity.
     */
    private var isFirstOpen = true

    override fun getLayoutResId(): Int = R.layout.xs_sdk_activity_task_detail

    /**
     * Sets up the window, reads the intent extras, registers the picker fragment and all
     * listeners, and only then requests the detail, so every view the observer touches already
     * exists.
     */
    override fun initView() {
        //状态栏优化
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor("#ffffff").fullScreen(true).init()
        //参数初始化
        taskId = intent.getStringExtra("id")
        hideBottomMenu = intent.getStringExtra("hideBottomMenu")
        // Lets the base class drive the showLoading/hideLoading overrides near the end of this
        // class.
        registerLoadingEvent()

        //上传文件
        imagePickerFragment.needCrop = false
        // The picker is added with a tag and no container view; it is driven through
        // showChooseAvatarDialog and answers through the IImageChooseResult callbacks this
        // activity implements.
        supportFragmentManager.beginTransaction()
            .add(imagePickerFragment, ImagePickerFragment::class.java.name)
            .commitAllowingStateLoss()
        mBinding.run {
            //状态栏适配
            StatusBarUtil.setPaddingSmart(this@TaskDetailActivity, tvFeedback)

            //底部底部导航栏
            root.setOnApplyWindowInsetsListener { _, insets ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q on, the bottom system inset is copied into bgMenu's bottom
                    // margin, so the menu sits above the navigation bar; on older versions nothing
                    // is changed.
                    val navigateHeight = insets.systemWindowInsets?.bottom ?: 0
                    val params = bgMenu.layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.bottomMargin = navigateHeight
                        bgMenu.layoutParams = params
                    }
                }
                // The insets are returned unchanged, so child views still receive them.
                insets
            }

            //步骤列表
            rv.layoutManager = LinearLayoutManager(root.context)
            rv.adapter = stepAdapter

            //点击事件
            stepAdapter.addChildClickViewIds(R.id.bgAddScreenshot)
            stepAdapter.addChildClickViewIds(R.id.ivScreenshot)
            stepAdapter.addChildClickViewIds(R.id.tvSave)
            // position here is the index in the adapter's data list; onChooseResult adds
            // headerLayoutCount when it needs the row position in the RecyclerView.
            stepAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.bgAddScreenshot, R.id.ivScreenshot -> {
                        // Screenshots can be picked only while the order is waiting for
                        // submission, rejected or under appeal; in any other state the tap does
                        // nothing.
                        if (!canCommitOrder()) {
                            return@setOnItemChildClickListener
                        }
                        uploadScreenshotPosition = position
                        imagePickerFragment.showChooseAvatarDialog()
                    }

                    R.id.tvSave -> {
                        // Outside preview mode, the adapter's checkOrder() must pass before the QR
                        // image may be saved; in preview mode the save goes ahead without that
                        // check.
                        if (!stepAdapter.isPreview && !stepAdapter.checkOrder()) {
                            return@setOnItemChildClickListener
                        }
                        //保存任务二维码
                        val item = stepAdapter.getItem(position)
                        // The step's qr value is turned into a full URL before being handed to the
                        // save helper, which asks for permission and reports the result through
                        // the toasts below.
                        val url = item.qr.imageFullUrl()
                        PictureUtil.savePictureRequstPermission(
                            url,
                            this@TaskDetailActivity,
                            object : PictureUtil.ResultListener {
                                override fun onSuccess() {
                                    ToastUtil.showToast("保存成功")
                                }

                                override fun onFail() {
                                    ToastUtil.showToast("保存失败")
                                }
                            })
                    }
                }
            }

            //顶部视图 限时提示 小费 任务编号
            headerBinding = XsSdkHeaderTaskDetailBinding.inflate(LayoutInflater.from(root.context))
            // Gives tvWarn a default text: one space carrying a centred warning icon, then a fixed
            // hint. The observer replaces it when the task has its own warning.
            headerBinding?.tvWarn?.let { tv ->
                val builder = SpannableStringBuilder()
                builder.append(" ")
                builder.setSpan(
                    CenteredImageSpan(
                        root.context,
                        R.drawable.xs_sdk_ic_warn_task,
                        this@TaskDetailActivity.dp2px(6f)
                    ), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append("需要下载的单子，请选择普通下载，不要跳转应用商店下载；")
                tv.text = builder
            }

            //点击头像进入用户中心
            headerBinding?.ivAvatar?.setOnClickListener {
                // Reads the publisher id at click time, so it follows whatever task was loaded
                // last; a null bean passes a null id.
                UserPageActivity.jump(mContext, mViewModel.taskDetailBean.value?.userInfo?.userId)
            }
            headerBinding?.let { header ->
                header.root?.let {
                    stepAdapter.addHeaderView(it)
                }
            }
            headerBinding?.ivRedPacket?.setOnClickListener {
                RedPackDetailActivity.jump(mContext, taskId)
            }

            //联系客服
            tvFeedback.setOnClickListener {
                TaskFeedbackActivity.jump(this@TaskDetailActivity, taskId)
            }

            //放弃任务 - 待提交状态
            tvAbandonTask.setOnClickListener {
                abandonTask()
            }

            //放弃任务 - 被驳回状态
            tvAbandonRejectTask.setOnClickListener {
                abandonTask()
            }

            //申诉
            tvAppeal.setOnClickListener {
                val taskDetailBean = mViewModel.taskDetailBean.value
                // The dialog receives the acceptId of the currently loaded task; after a
                // successful appeal the detail is reloaded so the bottom menu shows the appeal
                // state.
                val appealOrderFragment =
                    AppealRejectOrderDialog.newInstance(taskDetailBean?.acceptId)
                appealOrderFragment.listener = object : AppealRejectOrderDialog.Listener {
                    override fun onAppealSuccess() {
                        mViewModel.taskDetail()
                    }
                }
                appealOrderFragment.showSafe(supportFragmentManager, "AppealRejectOrderDialog")
            }
        }

        //请求数接口
        taskId?.let {
            // Nothing is requested when the intent carried no id, so the page stays without data.
            firstRefreshTaskDetail()
        }
    }

    //放弃任务
    private fun abandonTask() {
        // Reused by both abandon buttons; the dialog receives the current acceptId, and a
        // successful abandon reloads the detail, which rebuilds the bottom menu for the abandoned
        // state.
        val taskDetailBean = mViewModel.taskDetailBean.value
        AbandonTaskDialog.newInstance(taskDetailBean?.acceptId).run {
            this.listener = object : AbandonTaskDialog.Listener {
                override fun onAbandonSuccess() {
                    mViewModel.taskDetail()
                }
            }
            showSafe(this@TaskDetailActivity.supportFragmentManager, "AbandonTaskDialog")
        }
    }

    private fun firstRefreshTaskDetail() {
        // The id is put into the ViewModel before taskDetail() is called; contactPublisher later
        // reads it from the ViewModel rather than from this activity. The id is also recorded as
        // read through SPManager.
        mViewModel.taskId.value = taskId
        mViewModel.taskDetail()
        SPManager.saveReadTaskId(taskId)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            // Every successful load runs this whole block, so each view it sets is overwritten on
            // reload; a null value is ignored and the previous content stays.
            taskDetailBean.observe(this@TaskDetailActivity) { data ->
                if (data == null) {
                    return@observe
                }
                //任务详情数据
                headerBinding?.run {
                    // The copy button copies the task number without the "任务编号：" prefix that is
                    // shown on screen.
                    tvTaskId.text = "任务编号：${data.id}"
                    bgCopy.setOnClickListener {
                        KeyboardUtils.copyToClipboard(data.id)
                        ToastUtil.showToast("复制成功")
                    }
                    tvTitle.text = data.title

                    ivRedPacket.visibleOrGone(data.hasRedPack)

                    //价格拆分
                    data.money?.let { money ->
                        if (money.isNotEmpty()) {
                            // The last character of money is treated as the unit and shown
                            // separately: "12.5元" gives "12.5" and "元". A one-character value
                            // leaves tvMoney empty, and an empty string changes neither view.
                            tvMoney.text = money.subSequence(0, money.length - 1)
                            tvYuan.text = money.subSequence(money.length - 1, money.length)
                        }
                    }

                    //功能标签
                    val tagList = arrayListOf<String>()
                    // The tag row holds the task type name, then the product name, each only when
                    // it is non-null; with neither, the FlowLayout gets an empty adapter.
                    val taskTypeName = data.taskTypeName
                    if (taskTypeName != null) {
                        tagList.add(taskTypeName)
                    }
                    val productName = data.productName
                    if (productName != null) {
                        tagList.add(productName)
                    }
                    tagLayout.adapter = object : TagAdapter<String>(tagList) {
                        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                            return TextView(root.context).apply { text = t }
                        }
                    }

                    //支持设备
                    val supportDevice = when (data.deviceType) {
                        // deviceType 1 and 2 choose a single platform; any other value, null
                        // included, shows both platforms.
                        1 -> "苹果"
                        2 -> "安卓"
                        else -> "安卓和苹果"
                    }

                    //限领N单
                    val isVisibleLimitCount = data.limitText?.isNotEmpty() == true
                    // The limit row is toggled by whether limitText is non-empty, and its text is
                    // set only in that case.
                    clRepeatText.visibleOrGone(isVisibleLimitCount)
                    if (isVisibleLimitCount) {
                        clRepeatText.visible()
                        tvRepeat.text = data.limitText
                    }
                    tvSupportDevice.text = "支持设备：$supportDevice"
                    //剩余数量
                    tvLeftCount.text = data.lastAmount
                    //已完成数量
                    tvFinishCount.text = data.finishedAmount
                    //提交时效 单位值拆分展示
                    val commitTask = parseTimeString(data.submitLimitType)
                    // Each limit string is split into number and unit by parseTimeString, for
                    // example "24小时" into "24" and "小时", so the two parts can be styled
                    // separately.
                    tvCommitLimitTime.text = commitTask.first
                    tvCommitLimitHours.text = commitTask.second
                    //审核时效 单位值拆分展示
                    val reviewTask = parseTimeString(data.auditPeriodType)
                    tvReviewTime.text = reviewTask.first
                    tvReviewHours.text = reviewTask.second
                    //平均完成耗时
                    val isFinishTimeAvgVisible =
                        !data.finishTimeAvg.isNullOrEmpty() && data.finishTimeAvg != "--"
                    // An average time is hidden when it is null, empty or the placeholder "--";
                    // its background and its text are toggled together.
                    bgTaskTime.visibleOrGone(isFinishTimeAvgVisible)
                    tvAverageFinishTime.visibleOrGone(isFinishTimeAvgVisible)
                    if (isFinishTimeAvgVisible) {
                        tvAverageFinishTime.text = "平均任务用时：${data.finishTimeAvg}"
                    }
                    //平均审核耗时
                    val isAuditTimeAvgVisible =
                        !data.auditTimeAvg.isNullOrEmpty() && data.auditTimeAvg != "--"
                    bgReviewTime.visibleOrGone(isAuditTimeAvgVisible)
                    tvAverageReviewTime.visibleOrGone(isAuditTimeAvgVisible)
                    if (isAuditTimeAvgVisible) {
                        tvAverageReviewTime.text = "平均审核用时：${data.auditTimeAvg}"
                    }

                    //悬赏主信息
                    ivAvatar.loadCircle(data.userInfo?.headPortrait)
                    tvPublishUserName.text = data.userInfo?.nickname
                    tvPublishUserId.text = "ID：${data.userInfo?.userId}"
                    // Tips flagged important are skipped. The rest become numbered lines, for
                    // example index 1 "A" and index 2 "B" give "1、A\n2、B", and the trailing
                    // newline is removed. A tips list that is all important clears tvTips.
                    data.tips?.let {
                        val tips = StringBuilder()
                        for (item in it) {
                            if (item.important) {
                                continue
                            }
                            tips.append(item.index)
                            tips.append("、")
                            tips.append(item.content)
                            tips.append("\n")
                        }
                        if (tips.endsWith("\n")) {
                            tips.delete(tips.length - 1, tips.length)
                        }
                        tvTips.text = tips
                    }
                    // A non-null warning replaces the default text with the same icon layout and
                    // the task's own message; a null warning keeps whatever text tvWarn already
                    // had.
                    if (data.warning != null) {
                        tvWarn.let { tv ->
                            val builder = SpannableStringBuilder()
                            builder.append(" ")
                            builder.setSpan(
                                CenteredImageSpan(
                                    root.context,
                                    R.drawable.xs_sdk_ic_warn_task,
                                    this@TaskDetailActivity.dp2px(6f)
                                ), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            builder.append(data.warning)
                            tv.text = builder
                        }
                    }
                }
                //步骤列表数据
                val isWaitCommit = data.acceptOrderStatus == "0"
                // A step's saved input is restored only when the task is accepted and its order is
                // still waiting for submission.
                val isOrder = data.acceptStatus == "1"
                val isOrderAndNotCommit = isOrder && isWaitCommit

                val stepList = arrayListOf<TaskStepBean>()
                // Step types 1 to 4 are shown as they come; 5 (screenshot) and 6 (text) may carry
                // restored user input; any other type is left out of the list.
                data.steps?.forEachIndexed { _, taskStepBean ->
                    when (taskStepBean.taskType) {
                        TaskStepBean.TYPE_LINK, TaskStepBean.TYPE_QR_CODE, TaskStepBean.TYPE_COPY_INFO, TaskStepBean.TYPE_PICTURE_TEXT -> {
                            stepList.add(taskStepBean)
                        }

                        TaskStepBean.TYPE_SCREENSHOT, TaskStepBean.TYPE_INFORMATION -> {
                            if (isOrderAndNotCommit) {
                                //刷新步骤列表编辑数据
                                SaveTaskCollectInfoUtil.getLastTaskEditInfo(this@TaskDetailActivity.taskId)?.let { info ->
                                    val collect =
                                        info.collectStepList?.firstOrNull { it.stepIndex == stepList.size }
                                    // The saved entry is matched by its stepIndex, the row index
                                    // that onDestroy saved, against the row this step is about to
                                    // take; its screenshot becomes the single item of userImgs and
                                    // its text becomes value.
                                    if (collect != null) {
                                        taskStepBean.userImgs =
                                            collect.screenshot?.let { arrayListOf(it) }
                                        taskStepBean.value = collect.text
                                    }
                                }
                            }
                            stepList.add(taskStepBean)
                        }
                    }
                }
                stepAdapter.acceptStatus = data.acceptStatus

                // When the task is not accepted, one extra type-100 row is appended: the parent
                // task with isParentTask = true if there is one, otherwise the first child task,
                // which is also stored in task.
                if (!isOrder) {
                    if (data.parent != null) {   //存在上级任务
                        stepList.add(
                            TaskStepBean(
                                taskType = TaskStepBean.TYPE_PARENT_CHILD_TASK,
                                isParentTask = true,
                                task = data.parent
                            )
                        )
                    } else {   //存在存在次级任务
                        val childTask = data.children?.firstOrNull()
                        if (childTask != null) {
                            stepList.add(
                                TaskStepBean(
                                    taskType = TaskStepBean.TYPE_PARENT_CHILD_TASK,
                                    task = childTask
                                ) //下级任务占一个步骤位
                            )
                        }
                    }
                }
                // setList replaces all rows, so restored input and the type-100 row come only from
                // this pass.
                stepAdapter.setList(stepList)
                if (stepList.isNotEmpty()) {
                    headerBinding?.stepTopBg?.visible()
                }
                mBinding.run {
                    rv.visible()

                    //底部菜单
                    if (hideBottomMenu == "1") {
                        // With hideBottomMenu "1" the observer stops here and the bottom menu is
                        // never built, although the step list above is still shown.
                        return@observe
                    }
                    // The bottom menu is built only when either acceptStatus or acceptOrderStatus
                    // is present.
                    val hasAccept =
                        data.acceptStatus != null || data.acceptOrderStatus != null //接取状态

                    // 显示视图
                    if (hasAccept) {
                        setBottomView(this, data)
                    }
                }
            }
            orderFailBean.observe(this@TaskDetailActivity) {
                // An errCode of "-100" with a non-empty message is shown in a dialog that must be
                // dismissed; every other result only shows its message as a toast.
                if (it.errCode == "-100" && !TextUtils.isEmpty(it.errorMsg)) {
                    PageUtils.normalButtonDialog(supportFragmentManager, "温馨提示", it.errorMsg, null, "知道了", null)
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    private fun canCommitOrder(): Boolean {
        // Returns false when no detail is loaded. Otherwise it is true only for acceptOrderStatus
        // "0", "3" or "6", the states in which a submission can still be edited; it also decides
        // whether onResume reloads.
        val data = mViewModel.taskDetailBean.value
        //待提交图片
        val isWaitCommit = data?.acceptOrderStatus == "0"
        //驳回状态
        val isReject = data?.acceptOrderStatus == "3"
        //申诉状态
        val isAppeal = data?.acceptOrderStatus == "6"
        return isWaitCommit || isReject || isAppeal
    }

    /**
     * 底部菜单视图
     */
    private fun setBottomView(viewBinding: XsSdkActivityTaskDetailBinding, data: TaskDetailBean) {
        // Runs on every load, sets every bottom view from scratch and replaces its click
        // listeners, so stale listeners from a previous state never stay attached.
        viewBinding.run {
            // Locked means a parent task exists and parentFinished is exactly false; a null
            // parentFinished does not lock.
            val hasLock =
                data.parent != null && data.parentFinished == false//锁定状态（有上级任务，并未领取完成）

            val isAbandon = data.acceptOrderStatus == "4"
            val isWaitCommit = data.acceptOrderStatus == "0"
            val isChecking = data.acceptOrderStatus == "1"

            //已完成
            val isPass =
                data.acceptOrderStatus == "2" || data.acceptOrderStatus == "21"

            // isOrder comes from acceptStatus, while the other flags come from acceptOrderStatus;
            // the main button first branches on isOrder and then on the order state.
            val isOrder = data.acceptStatus == "1"
            val isOrderAndNotCommit = isOrder && isWaitCommit
            //驳回
            val isReject = data.acceptOrderStatus == "3"
            val isExpired = data.acceptOrderStatus == "5"
            val isAppeal = data.acceptOrderStatus == "6"
            //已下架
            val isDelisted = data.acceptOrderStatus == "7"
            //申诉驳回
            val isRejectAppeal = data.appealStatus == 40

            //共有
            bgMenu.visible()
            bgDivide.visible()
            tvAcceptOrCommit.visible()
            tvContactOrChange.visible()

            //驳回显示
            clRejectInfo.visibleOrGone(isReject || isAppeal)
            // The rejection block appears for both rejected and appealing orders. The images and
            // videos from acceptItem are joined into one list for a three-column grid, and the
            // grid's layout manager and adapter are created once and reused on later loads.
            if (isReject || isAppeal) {
                tvRejectReason.text = "驳回原因：${data.acceptItem?.reason}"
                tvRejectReasonExpand.text = data.acceptItem?.reason
                val imageList =
                    data.acceptItem?.rejectImgs?.map { TaskImageBean(it, false, false) }
                val videoList =
                    data.acceptItem?.rejectVideos?.map { TaskImageBean(it, false, true) }
                val rejectMedia = imageList.plusList(videoList)
                val showRejectImage = rejectMedia?.isNotEmpty() == true
                rvRejectImages.visibleOrGone(showRejectImage)
                if (showRejectImage) {
                    if (rvRejectImages.layoutManager == null) {
                        rvRejectImages.layoutManager = GridLayoutManager(root.context, 3)
                    }
                    var adapter = rvRejectImages.adapter as? TaskRejectPictureAdapter
                    if (adapter == null) {
                        adapter = TaskRejectPictureAdapter()
                        rvRejectImages.adapter = adapter
                    }
                    adapter.setList(rejectMedia)
                }

                // tvExpand's selected flag holds the expanded state. When expanded, the one-line
                // reason turns transparent but keeps its space, and the full reason block is
                // shown; a second tap reverses both.
                tvRejectReason.setOnClickListener {
                    val selected = !tvExpand.isSelected
                    tvExpand.isSelected = selected
                    tvExpand.text = if (selected) "收起" else "展开"
                    tvRejectReason.alpha = if (selected) 0.0f else 1.0f
                    clRejectReasonExpand.visibleOrGone(selected)
                }
                // Abandon is offered only while rejected. Appeal is offered only while rejected
                // and appealStatus is not 40, and the "under appeal" label appears only in the
                // appeal state.
                tvAbandonRejectTask.visibleOrGone(isReject)  //未申诉可以放弃任务
                tvAppeal.visibleOrGone(isReject && !isRejectAppeal)  //未申诉可以再申诉
                tvOnAppeal.visibleOrGone(isAppeal)  //已申诉不可再申诉
            }

            //底部主按钮
            if (isOrder) {
                // For an accepted task the button's text follows the order state. isSelected marks
                // it as actionable, and only "提交任务" and "重新提交" are actionable.
                if (isPass) {
                    viewBinding.tvAcceptOrCommit.text = "已完成"
                    viewBinding.tvAcceptOrCommit.isSelected = false
                } else if (isChecking) {
                    viewBinding.tvAcceptOrCommit.text = "审核中"
                    viewBinding.tvAcceptOrCommit.isSelected = false
                } else if (!isReject && !isAppeal) {  //正常提交
                    if (isDelisted) {  //已下架
                        viewBinding.tvAcceptOrCommit.text = "任务已下架"
                        viewBinding.tvAcceptOrCommit.isSelected = false
                    } else {
                        viewBinding.tvAcceptOrCommit.text = "提交任务"
                        viewBinding.tvAcceptOrCommit.isSelected = true
                    }
                } else {
                    //驳回状态
                    viewBinding.tvAcceptOrCommit.text = "重新提交"
                    viewBinding.tvAcceptOrCommit.isSelected = true
                }
            } else {
                //接取按钮
                //已参与过同类任务或被上级任务锁定
                if (data.acceptStatus == "2" || hasLock) {
                    // For a task that is not accepted, a parent lock takes priority over
                    // acceptStatus "2"; both leave the button not actionable. Otherwise the button
                    // accepts the task, with a "re-accept" label after an abandon or expiry.
                    if (hasLock) {
                        viewBinding.tvAcceptOrCommit.text = "请先完成上级任务"
                        viewBinding.tvAcceptOrCommit.isSelected = false
                    } else {
                        viewBinding.tvAcceptOrCommit.text = "已参与过同类任务"
                        viewBinding.tvAcceptOrCommit.isSelected = false
                    }
                } else {  //没有接 or 放弃
                    viewBinding.tvAcceptOrCommit.text = if (isAbandon || isExpired) "重新接单" else "立即接单"
                    viewBinding.tvAcceptOrCommit.isSelected = true
                }
            }
            //底部主按钮
            viewBinding.tvAcceptOrCommit.setOnClickListener {
                // Actionable buttons submit the order when accepted, otherwise they accept it. A
                // locked, non-actionable button instead scrolls to the last row, which is the
                // appended parent-task row, and runCatching absorbs any failure of that scroll.
                if (it.isSelected) {
                    if (isOrder) {
                        finalCommitTask(data, isChecking)
                    } else {
                        finalAccept(hasLock)
                    }
                } else {  //锁定状态/不可操作状态
                    if (hasLock) {  //有锁定任务
                        viewBinding.run {
                            runCatching {
                                val position = stepAdapter.itemCount - 1
                                rv.smoothScrollToPosition(position)
                            }
                        }
                    }
                }
            }

            //联系悬赏主/换一个
            if (isOrder && !isDelisted) {
                //待解锁 联系悬赏主
                viewBinding.tvContactOrChange.text = "联系悬赏主"
                // The button contacts the publisher only for an accepted task that is not
                // delisted; in every other case it loads another task instead.
                viewBinding.tvContactOrChange.setOnClickListener {
                    contactPublisher(data)
                }
            } else {
                //其他 显示换一个
                viewBinding.tvContactOrChange.text = "换一个"
                viewBinding.tvContactOrChange.setOnClickListener {
                    changeTask(data)
                }
            }

            //主动放弃原因
            tvAbandonReason.visibleOrGone(isAbandon || isExpired)
            // An abandoned order shows its reason after the "主动放弃" prefix, while an expired order
            // shows the reason text alone.
            if (isAbandon) {
                tvAbandonReason.text = "主动放弃，原因：${data.acceptItem?.reason}"
            } else if (isExpired) {
                tvAbandonReason.text = data.acceptItem?.reason
            }
            //结束提示
            tvPassTips.visibleOrGone(isPass)
            //结束时间
            tvCheckEndTime.visibleOrGone(isChecking)
            val reviewDeadline = data.reviewDeadline
            if (isChecking && !reviewDeadline.isNullOrEmpty()) {
                // Builds "悬赏主将在" in grey, then the deadline with its spaces removed, then "前完成审核"
                // in grey. The deadline stays in the view's own colour, with margin spans around
                // its parts.
                tvCheckEndTime.text = SpannableStringBuilder().apply {
                    append("悬赏主将在")
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF666666")),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // With a deadline of "ab cd", the appended text is "abcd". The first span
                    // covers 'a'; spaceIndex is 2, the position of the first space in the original
                    // string, so the second span lands on 'c', where the two parts meet after the
                    // space is removed.
                    val deadlineStart = length
                    append(reviewDeadline.replace(" ", ""))
                    setSpan(
                        TextMarginSpan(
                            tvCheckEndTime.textSize.toInt(),
                            0,
                            this@TaskDetailActivity.dp2px(2f),
                            0
                        ),
                        deadlineStart,
                        deadlineStart + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val spaceIndex = reviewDeadline.indexOf(" ")
                    if (spaceIndex != -1) {
                        setSpan(
                            TextMarginSpan(
                                tvCheckEndTime.textSize.toInt(),
                                0,
                                this@TaskDetailActivity.dp2px(2f),
                                0
                            ),
                            deadlineStart + spaceIndex,
                            deadlineStart + spaceIndex + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // This span, whose 2dp value is its last argument, covers the final deadline
                    // character, 'd' in the example, because the closing text has not been
                    // appended yet.
                    setSpan(
                        TextMarginSpan(
                            tvCheckEndTime.textSize.toInt(),
                            0,
                            0,
                            this@TaskDetailActivity.dp2px(2f)
                        ),
                        length - 1,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val tailStart = length
                    append("前完成审核")
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF666666")),
                        tailStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            //剩余倒计时
            clLeftTime.visibleOrGone(isOrderAndNotCommit)
            val timeDeadline = data.submitLastSeconds
            // The countdown starts only for an accepted order still waiting for submission with a
            // positive submitLastSeconds. For example, 90 seconds becomes 90000 ms with 1000 ms
            // ticks, each tick writes the remaining value into tvLeftTime, and reaching zero
            // reloads the detail.
            if (isOrderAndNotCommit && timeDeadline != null && timeDeadline > 0) {
                countdownTool.startCountDown(
                    tvLeftTime,
                    timeDeadline * 1000,
                    1_000,
                    LeftTimeCallback(viewBinding),
                    { mViewModel.taskDetail() })
            }

            //第一次进入
            if (!isFirstOpen) {
                // Everything below runs once per activity instance, on the first load that reaches
                // the bottom menu.
                return
            }
            isFirstOpen = false
            // The guide is shown only the first time this page ever opens, and the order
            // description dialog opens when the guide is tapped; on later openings the dialog is
            // shown directly. Either way the description dialog appears once per instance.
            if (SPManager.isFirstOpenTaskDetail()) {
                // post waits for layout, so the guided view has a size and a screen position
                // before it is captured and placed.
                root.post {
                    ImmersionBar.with(this@TaskDetailActivity).statusBarDarkFont(true)
                        .transparentNavigationBar().init()
                    showGuide(
                        headerBinding?.tvSupportDevice,
                        R.layout.xs_sdk_layout_guide_support_device,
                        clickBlock = {
                            OrderDescriptionDialog.show(supportFragmentManager)
                        }
                    )
                }
                SPManager.setNoFirstOpenTaskDetail()
            } else {
                OrderDescriptionDialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * Splits a time text into its leading number and the rest after trimming: " 1.5 天" gives "1.5"
     * and " 天", and "2天3小时" gives "2" and "天3小时", because every character after the first
     * non-number one goes to the unit. Null or empty input gives two empty strings.
     */
    private fun parseTimeString(input: String?): Pair<String, String> {
        if (input.isNullOrEmpty()) {
            return Pair("", "")
        }

        val cleanInput = input.trim()
        val number = StringBuilder()
        val unit = StringBuilder()
        var isNumberEnd = false

        for (char in cleanInput) {
            if (!isNumberEnd && (char.isDigit() || char == '.')) {
                number.append(char)
            } else {
                if (!isNumberEnd) {
                    isNumberEnd = true
                }
                unit.append(char)
            }
        }

        return Pair(number.toString(), unit.toString())
    }

    /**
     * 联系发布者
     */
    private fun contactPublisher(data: TaskDetailBean) {
        // A rapid repeated tap is ignored. A missing publisher id means no chat is opened;
        // otherwise the chat is opened with the task id held by the ViewModel.
        if (DontRepeateClickUtilStrict.cantClick()) {
            return
        }
        val userId = data.userInfo?.userId
        userId?.apply {
            createSessionAndChat(this, mViewModel.taskId.value)
        }
    }

    /**
     * 换一个
     */
    private fun changeTask(data: TaskDetailBean) {
        // Without a randomId nothing happens. Otherwise this page switches to that task in place,
        // and the id is stored in the ViewModel and recorded as read before the request.
        if (data.randomId != null) {
            taskId = data.randomId
            //刷新当前页面
            firstRefreshTaskDetail()
        }
    }

    /**
     * 提交任务
     */
    private fun finalCommitTask(data: TaskDetailBean, isChecking: Boolean) {
        // Submitting is refused while the order is being reviewed, and when TaskTimeLimit contains
        // this task id, which only shows a toast.
        if (isChecking) {
            return
        }
        if (TaskTimeLimit.contains(taskId)) {
            ToastUtil.showToast("请认真完成任务再提交")
            return
        }
        // Steps are checked in order: a type-5 step needs at least one screenshot and a type-6
        // step needs non-empty text. The first failing step shows its toast and ends the method.
        stepAdapter.data.forEach {
            if (it.taskType == TaskStepBean.TYPE_SCREENSHOT) {
                val noScreenshot = it.userImgs == null || it.userImgs?.isNullOrEmpty() == true
                if (noScreenshot) {
                    ToastUtil.showToast("请先上传截图")
                    return
                }
            }
            if (it.taskType == TaskStepBean.TYPE_INFORMATION) {
                val noInfo = TextUtils.isEmpty(it.value)
                if (noInfo) {
                    ToastUtil.showToast("请先填写信息")
                    return
                }
            }
        }

        // The dialog receives the acceptId and the adapter's current step list, which carries the
        // user's screenshots and text; a successful submit shows the success dialog, and closing
        // it reloads the detail.
        CommitTaskDialog.newInstance(
            CommitTaskRequestBody(
                data.acceptId,
                stepAdapter.data
            )
        ).run {
            this.listener = FinalCommitTaskListener(data, this@TaskDetailActivity)
            showSafe(supportFragmentManager, "CommitTaskDialog")
        }
    }

    /**
     * 最终下单
     */
    private fun finalAccept(hasLock: Boolean) {
        // A rapid repeated tap is ignored and a locked task is never accepted. Otherwise the IM
        // login is started before the ViewModel places the order, whose errors reach the
        // orderFailBean observer.
        if (DontRepeateClickUtilStrict.cantClick()) {
            return
        }
        //锁定状态不能提交
        if (hasLock) {
            return
        }
        //登录im
        CommonUtil.loginIm()
        mViewModel.order()
    }

    /**
     * Together with hideLoading, this mirrors the base loading state on the page's own loading
     * view, which is hidden as invisible rather than gone.
     */
    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }

    /**
     * The picked image is uploaded first. On success its URL becomes the only screenshot of the
     * step chosen earlier, and a null URL clears it. The row is refreshed at the data index plus
     * headerLayoutCount, so with one header, data index 2 is row 3; the URL is passed as the
     * change payload.
     */
    override fun onChooseResult(imagePath: String?) {
        showLoading()
        UploadFileUtil.uploadToken(imagePath, { url ->
            hideLoading()
            if (uploadScreenshotPosition >= 0 && uploadScreenshotPosition < stepAdapter.itemCount) {
                val item = stepAdapter.getItem(uploadScreenshotPosition)
                item.userImgs = if (url == null) null else arrayListOf(url)
                stepAdapter.notifyItemChanged(
                    uploadScreenshotPosition + stepAdapter.headerLayoutCount,
                    url
                )
            }
        }, {
            ToastUtil.showToast(it)
            hideLoading()
        })

    }

    /**
     * Called when picking fails, so a loading state left by a previous call is cleared.
     */
    override fun onChooseError() {
        hideLoading()
    }

    /**
     * Overlays the content area with a guide layout in which ivCache shows a bitmap of showView,
     * placed at showView's screen coordinates with the same size. Tapping anywhere removes the
     * overlay and then runs clickBlock. A missing view, content frame or ivCache shows nothing,
     * and exceptions are only printed.
     */
    internal fun showGuide(
        showView: View?,
        layoutId: Int,
        clickBlock: () -> Unit
    ) {
        showView ?: return
        try {
            val root = (findViewById<View>(android.R.id.content)) as FrameLayout? ?: return
            //添加布局
            val guideLayout: View =
                LayoutInflater.from(this).inflate(layoutId, null, false)
            //控制遮罩显示
            val ivCache = guideLayout.findViewById<ImageView>(R.id.ivCache) ?: return
            guideLayout.setOnClickListener {
                (guideLayout.parent as? ViewGroup)?.removeView(guideLayout)
                clickBlock.invoke()
            }
            //获取目标view位置
            val array = IntArray(2)
            // Screen coordinates are used directly as the top and start margins inside the content
            // FrameLayout.
            showView.getLocationOnScreen(array)
            val x = array[0]
            val y = array[1]
            //设置位置信息
            ivCache.setImageBitmap(showView.drawToBitmap())
            (ivCache.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                width = showView.width
                height = showView.height
                topMargin = y
                marginStart = x
                ivCache.layoutParams = this
            }
            root.addView(guideLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // Returning to the page reloads the detail only when the order is not in an editable
        // state, because a reload rebuilds the step rows from new data and would drop screenshots
        // and text the user has entered but not yet submitted.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            if (!canCommitOrder()) {
                mViewModel.taskDetail()
            }
        }
    }

    //保存任务填写内容
    override fun onDestroy() {
        // Input is saved only for an accepted task. Each type-5 step stores its first screenshot
        // and each type-6 step stores its text, keyed by the row's index in the adapter's data,
        // and the list is stored under this taskId for the observer to restore on a later visit.
        super.onDestroy()
        val taskDetailBean = mViewModel.taskDetailBean.value
        val isOrdered = taskDetailBean?.acceptStatus == "1"
        if (!isOrdered) {
            return
        }
        val list = arrayListOf<TaskStepCollectInfo>()
        for (index in stepAdapter.data.indices) {
            val item = stepAdapter.data[index]
            when (item.taskType) {
                TaskStepBean.TYPE_SCREENSHOT -> {
                    list.add(
                        TaskStepCollectInfo(
                            index,
                            item.userImgs?.firstOrNull()
                        )
                    )
                }

                TaskStepBean.TYPE_INFORMATION -> {
                    list.add(
                        TaskStepCollectInfo(
                            index,
                            text = item.value
                        )
                    )
                }
            }
        }
        SaveTaskCollectInfoUtil.saveLastTaskEditInfo(
            LastTaskEditInfo(
                taskId,
                list
            )
        )
    }
}
