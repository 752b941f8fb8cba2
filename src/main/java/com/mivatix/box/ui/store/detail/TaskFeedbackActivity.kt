/*
 * Collects task feedback: the user picks one reason from a list the view model loads, writes a
 * description and attaches screenshots. Each screenshot is uploaded through UploadFileUtil before
 * it is added to the image grid. The reason adapter's listener, the text watcher and the image
 * upload and delete callbacks all call setCommitButtonColor, which runs check again so the submit
 * button's colour tracks whether the form is complete. The commit click repeats the same checks
 * with a toast for each failure, then sends one TaskFeedbackRequestBody. When the view model
 * reports success, the screen closes.
 */
package com.mivatix.box.ui.store.detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.box.adapter.TaskImageAdapter
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.request.TaskFeedbackRequestBody
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.common.UploadFileUtil
import com.mivatix.box.ui.me.ImagePickerFragment
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.DontRepeateClickUtilStrict
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityTaskFeedbackBinding

class TaskFeedbackActivity : BaseVMActivity<TaskFeedbackViewModel,XsSdkActivityTaskFeedbackBinding>(),
    ImagePickerFragment.IImageChooseResult {

    companion object {
        /**
         * Opens this screen by route path and passes the task id under the key "id", which
         * initView reads back.
         */
        fun jump(context: Context,taskId:String?){
            PageUtils.jumpPage(context, RouterPath.PATH_TASK_FEEDBACK,
                hashMapOf(
                    "id" to taskId
                ))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_activity_task_feedback
    }


    /**
     * Read from the "id" extra in initView. It may be null and is passed unchanged into the
     * request body.
     */
    var taskId: String? = null
    override val mViewModel: TaskFeedbackViewModel by viewModels()

    /**
     * The adapter holds the single selected reason, which both check and the commit handler read
     * through getCurrentItem.
     */
    private val reasonAdapter: TaskFeedbackReasonAdapter = TaskFeedbackReasonAdapter()//提交的反馈原因
    private val imageAdapter =
        TaskImageAdapter("h,1:1", 6, false) //图片选择器
    /**
     * The picker has no layout of its own. It is attached by tag in initView and returns its
     * results through onChooseResult and onChooseError.
     */
    private val imagePickerFragment=ImagePickerFragment()

    override fun initView(savedInstanceState: Bundle?) {
        taskId = intent.getStringExtra("id")
        registerLoadingEvent()
        imagePickerFragment.needCrop=false
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, instead of throwing.
        supportFragmentManager.beginTransaction().add(imagePickerFragment,
            ImagePickerFragment::class.java.name).commitAllowingStateLoss()
        mBinding.apply {
            rvReason.layoutManager = LinearLayoutManager(root.context)
            rvReason.itemAnimator = null
            rvReason.adapter = reasonAdapter
            reasonAdapter.listener = object :TaskFeedbackReasonAdapter.Listener{
                override fun onClick() {
                    setCommitButtonColor(this@apply)
                }
            }
            etDesc.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter counts the untrimmed text, but validation uses the trimmed text.
                    // For example, "  abc  " shows 7/100 yet counts as 3 characters.
                    tvWordCount.text="${etDesc.text?.length?:0}/100"
                    setCommitButtonColor(this@apply)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            rvScreenshot.layoutManager=
                GridLayoutManager(root.context, 3)
            rvScreenshot.adapter=imageAdapter

            imageAdapter.setOnClickListener(object : TaskImageAdapter.OnClickListener {
                override fun onClickAdd() {
                    imagePickerFragment.showChooseAvatarDialog()
                }

            })

            imageAdapter.setOnDeleteListener(object :TaskImageAdapter.OnDeleteListener{
                override fun onDelete() {
                    setCommitButtonColor(this@apply)
                }

            })

            imageAdapter.setListForSelect()

            tvCommit.setOnClickListener {
                val feedbackReason = reasonAdapter.getCurrentItem()
                if (feedbackReason == null) {
                    ToastUtil.showToast("请选择您的反馈原因")
                    return@setOnClickListener
                }

                val feedbackDesc = etDesc.text.toString().trim()

                // The trimmed description must have at least 15 characters, so 14 non-blank
                // characters are rejected.
                if (TextUtils.isEmpty(feedbackDesc) || feedbackDesc.length < 15) {
                    ToastUtil.showToast("请填写您的反馈理由15~100字")
                    return@setOnClickListener

                }
                // The image adapter needs more than one item, so a grid holding a single item
                // counts as having no screenshots.
                if (imageAdapter.itemCount <= 1) {
                    ToastUtil.showToast("请上传您的证据截图")
                    return@setOnClickListener
                }

                // Throttling comes after validation, so quick invalid taps still each show their
                // toast.
                if (DontRepeateClickUtilStrict.cantClick()) return@setOnClickListener
                val screenshotList =
                    imageAdapter.getImageList()


                mViewModel.feedback(
                    TaskFeedbackRequestBody(
                        taskId,
                        feedbackReason.dictValue, feedbackReason.dictLabel, feedbackDesc, screenshotList
                    )
                )
            }
        }
        // Requests the reason list. The result arrives through feedbackReasonOptions in
        // startObserve.
        mViewModel.feedbackOptions()
    }

    /**
     * Uses the first colour when check passes and the second when it fails. It takes the binding
     * as a parameter so the apply-block callbacks can pass theirs.
     */
    fun setCommitButtonColor(mBinding: XsSdkActivityTaskFeedbackBinding){
        mBinding.tvCommit.setSolid(if (check(mBinding))Color.parseColor("#FFFE1C49")
            else Color.parseColor("#FFCDCDCD")
        )
    }

    /**
     * Mirrors the commit handler's three conditions without toasts. If one of them changes, the
     * other must change too, or the button colour will disagree with what submission accepts.
     */
    private fun check(mBinding: XsSdkActivityTaskFeedbackBinding):Boolean{
        val feedbackReason = reasonAdapter.getCurrentItem()
        if (feedbackReason == null) {
            return false
        }

        val feedbackDesc = mBinding.etDesc.text.toString().trim()

        if (TextUtils.isEmpty(feedbackDesc) || feedbackDesc.length < 15) {
            return false

        }
        if (imageAdapter.itemCount <= 1) {
            return false
        }
        return true
    }

    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }


    override fun startObserve() {
        super.startObserve()
        mViewModel.feedbackReasonOptions.observe(this) {
            reasonAdapter.setList(it)
            // The scroll container only appears once the reasons have been delivered.
            mBinding.nsv.visible()
        }
        mViewModel.feedbackSuccess.observe(this) {
            ToastUtil.showToast("反馈成功")
            finish()
        }
    }

    override fun onChooseResult(imagePath: String?) {
        // On success a non-null result is added as a new image. The button is recoloured either
        // way. On failure the message is shown as a toast.
        UploadFileUtil.uploadToken(imagePath,success = {
            hideLoading()
            it?.let {
                imageAdapter.addData(TaskImageBean(it, false, false))
            }
            setCommitButtonColor(mBinding)
        }, error = {
            ToastUtil.showToast(it)
            hideLoading()
        })
    }

    override fun onChooseError() {
    }
}
