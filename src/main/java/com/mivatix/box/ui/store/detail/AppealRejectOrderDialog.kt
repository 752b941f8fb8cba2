/*
 * Dialog fragment for appealing a rejected order: the user types a reason and adds images or
 * videos to a three-column grid, and confirming passes the reason, the grid's image and video
 * paths and the accepted-order id to AppealRejectOrderViewModel. The id travels through fragment
 * arguments, which newInstance sets and initView reads back. The embedded ImagePickerFragment
 * reports chosen paths through the IImageChooseResult callbacks, which append them to the adapter.
 * When the view model posts to appealSuccess, the listener is told and the dialog closes.
 */
package com.mivatix.box.ui.store.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.mivatix.box.adapter.TaskImageAdapter
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.ui.me.ImagePickerFragment
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.utils.DontRepeateClickUtilStrict
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkDialogAppealRejectOrderBinding

/**
 * 申诉拒单弹窗
 */
class AppealRejectOrderDialog :
    BaseVMDialogFragment<AppealRejectOrderViewModel, XsSdkDialogAppealRejectOrderBinding>(),
    ImagePickerFragment.IImageChooseResult {

    interface Listener {
        fun onAppealSuccess()
    }

    /**
     * Set by the host before showing; when null, a successful appeal just closes the dialog.
     */
    var listener: Listener? = null

    private val imagePickerFragment = ImagePickerFragment()

    /**
     * Filled from the "id" argument in initView, so it is null before then or when newInstance got
     * null, and the null is passed to the view model unchanged.
     */
    var acceptId: String? = null

    /** 使用ktx 获取ViewModel */
    override val mViewModel: AppealRejectOrderViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.xs_sdk_dialog_appeal_reject_order

    override fun initView() {
        acceptId = arguments?.getString("id")
        registerLoadingEvent()
        setDialogWidth(dp2px(320))
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        with(mBinding) {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvConfirm.setOnClickListener {
                // The reason is trimmed, so whitespace-only input counts as empty and the field's
                // hint is shown as the toast.
                val appealReason = etAppealMsg.text.toString().trim()
                if (TextUtils.isEmpty(appealReason)) {
                    ToastUtil.showToast(etAppealMsg.hint)
                    return@setOnClickListener
                }
                // The empty-reason check runs first, so a rejected empty submission does not
                // consume the click throttle; submission stops whenever cantClick() returns true.
                if (DontRepeateClickUtilStrict.cantClick()) {
                    return@setOnClickListener
                }
                val list = imageAdapter.getImageList()
                val videoList = imageAdapter.getVideoList()
                mViewModel.uploadImageAndAppeal(acceptId, appealReason, list, videoList)
            }

            imagePickerFragment.needCrop = false
            // Added with a tag and no container, so the picker lives as a child fragment without a
            // view of its own in this layout.
            childFragmentManager.beginTransaction()
                .add(imagePickerFragment, ImagePickerFragment::class.java.name)
                .commitAllowingStateLoss()

            rvImages.layoutManager = GridLayoutManager(root.context, 3)
            rvImages.adapter = imageAdapter

            imageAdapter.setOnClickListener(object : TaskImageAdapter.OnClickListener {
                override fun onClickAdd() {
                    imagePickerFragment.showChooseAvatarDialog(true)
                }
            })
            imageAdapter.setListForSelect()
        }
    }

    /**
     * Initialized during construction, before initView runs, so initView can use it even though it
     * is declared further down.
     */
    private val imageAdapter = TaskImageAdapter("h,1:1", 6, true)

    override fun onChooseResult(imagePath: String?) {
        if (imagePath != null) {
            // Null paths are ignored; the third flag is false for images here and true for videos
            // in onChooseVideoResult.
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

    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }

    companion object {
        fun newInstance(acceptId: String?): AppealRejectOrderDialog {
            val args = Bundle()
            args.putString("id", acceptId)
            val fragment = AppealRejectOrderDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Observed with the dialog itself as lifecycle owner; any posted value notifies the
        // listener and closes the dialog.
        mViewModel.appealSuccess.observe(this) {
            listener?.onAppealSuccess()
            dismissAllowingStateLoss()
        }
    }
}
