/*
 * Lets a user write a single appeal or rejection reason, attach images or videos, and submit it.
 * initView copies the route extras into fields and into the view model's live values, then wires
 * the wording, the picker and the send button. The image picker fragment reports chosen files
 * through the choose-result callbacks, which add them to the grid adapter. Send passes the trimmed
 * text and the adapter's media lists to the view model, and the screen finishes when the submit
 * result is observed.
 */
package com.mivatix.box.ui.appeal

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.mivatix.box.adapter.TaskImageAdapter
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.me.ImagePickerFragment
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityAppealRejectEditBinding
import com.mivatix.sdk.app.databinding.XsSdkItemTaskImageAddBinding

class AppealRejectEditActivity :
    BaseVMActivity<RejectEditChatVM, XsSdkActivityAppealRejectEditBinding>(),
    ImagePickerFragment.IImageChooseResult {

    companion object {
        /**
         * Opens this screen by route path, and the extra keys must match the ones initView reads.
         * A null ID is stored as null, and initView reads a missing boolean as false.
         */
        fun jump(
            context: Context,
            appealId: String?,
            acceptId: String?,
            isPublishUser: Boolean,
            taskId: String?,
        ) {
            PageUtils.jumpPage(
                context,
                RouterPath.PATH_APPEAL_REJECT_EDIT,
                hashMapOf(
                    "appealId" to appealId,
                    "acceptId" to acceptId,
                    "isPublishUser" to isPublishUser,
                    "taskId" to taskId
                )
            )
        }
    }

    override val mViewModel: RejectEditChatVM by viewModels()

    var appealId: String? = null
    var acceptId: String? = null
    var isPublishUser: Boolean = false
    var taskId: String? = null

    override fun getLayoutResId(): Int = R.layout.xs_sdk_activity_appeal_reject_edit

    private val imagePickerFragment = ImagePickerFragment()

    /**
     * NONE skips lazy locking, so first access must come from one thread, and every use here is a
     * UI callback.
     */
    private val imageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        object : TaskImageAdapter("h,1:1", 6, true) {
            override fun setAddItemStyle(
                itemBinding: XsSdkItemTaskImageAddBinding,
                item: TaskImageBean
            ) {
                // Only the add tile's background is changed, and the base adapter's other
                // behaviour stays as it is.
                itemBinding.ivBg.setBackgroundResource(R.drawable.xs_sdk_bg_ffff_c8)
            }
        }
    }

    override fun initView() {
        appealId = intent.getStringExtra("appealId")
        acceptId = intent.getStringExtra("acceptId")
        isPublishUser = intent.getBooleanExtra("isPublishUser", false)
        taskId = intent.getStringExtra("taskId")
        // The view model gets the IDs here, before any submit can run.
        mViewModel.appealIdBean.value = appealId
        mViewModel.acceptIdBean.value = acceptId
        mViewModel.taskIdBean.value = taskId
        registerLoadingEvent()

        // This test is the negation of the one used for the hint and input hint, so all three
        // texts agree. For example, a null taskId with isPublishUser true picks the rejection
        // wording, while any non-null taskId picks the appeal wording.
        mBinding.toolbar.setTitle(
            if (taskId != null || !isPublishUser) "修改申诉理由" else "修改驳回理由")

        mBinding.tvHint.text = if (taskId == null && isPublishUser) {
            "只能发送一条驳回信息，请完整描述您的驳回理由，便于客服快速处理。"
        } else {
            "只能发送一条申诉信息，请完整描述您的申诉理由，便于客服快速处理。"
        }

        mBinding.etReject.hint = if (taskId == null && isPublishUser) {
            "填写您的驳回理由"
        } else {
            "填写您的申诉理由"
        }

        imagePickerFragment.needCrop = false
        // The picker is added with only a tag and no container. commitAllowingStateLoss does not
        // throw if the activity state has already been saved.
        supportFragmentManager.beginTransaction()
            .add(imagePickerFragment, ImagePickerFragment::class.java.name)
            .commitAllowingStateLoss()

        imageAdapter.setOnClickListener(object : TaskImageAdapter.OnClickListener {
            override fun onClickAdd() {
                imagePickerFragment.showChooseAvatarDialog(true)
            }
        })

        mBinding.etReject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only highlights the button: "  " trims to empty and deselects it, but clicks
                // still go through the check in the click handler.
                mBinding.tvSend.isSelected = s?.toString()?.trim().isNullOrEmpty().not()
            }
        })

        mBinding.rvImage.adapter = imageAdapter
        // A null animator turns off item animations when tiles are added.
        mBinding.rvImage.itemAnimator = null
        mBinding.rvImage.layoutManager = GridLayoutManager(this, 4)
        imageAdapter.setListForSelect()
        mBinding.tvSend.setOnClickListener {
            val reason = mBinding.etReject.text.toString().trim()
            if (reason.isEmpty()) {
                ToastUtil.showToast("请输入您的理由")
                return@setOnClickListener
            }
            // The lists are read at click time, so they include every file picked up to that
            // moment.
            val imageList = imageAdapter.getImageList()
            val videoList = imageAdapter.getVideoList()
            mViewModel.uploadImageAndAppeal(reason, imageList, videoList)
        }
    }

    override fun onChooseResult(imagePath: String?) {
        if (imagePath != null) {
            // A null path is ignored. The third flag is false here and true for videos below, and
            // it is the only difference between the two callbacks.
            imageAdapter.addData(TaskImageBean(imagePath, true, false))
        }
    }

    override fun onChooseVideoResult(videoPath: String?) {
        if (videoPath != null) {
            imageAdapter.addData(TaskImageBean(videoPath, true, true))
        }
    }

    override fun onChooseError() {

    }

    override fun startObserve() {
        super.startObserve()
        // Any emitted value finishes the screen, and its content is not checked.
        mViewModel.appealSubmitBean.observe(this) {
            finish()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // invisible rather than gone, so the overlay keeps its layout space when hidden.
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }
}
