/*
 * Shows a fixed-width dialog confirming a task commit, with the time string given to newInstance
 * formatted into its message. The time is stored in the fragment arguments under "data" and read
 * back in initView, so it survives fragment recreation. Confirm dismisses the dialog and then
 * calls AppManager.removeAll(), while close only dismisses.
 */
package com.mivatix.box.ui.store.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.utils.AppManager
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkDialogCommitSuccessBinding

class CommitSuccessDialog: BaseVMDialogFragment<BaseViewModelImpl, XsSdkDialogCommitSuccessBinding>() {

    companion object {
        /**
         * A null time is stored as-is and later shown as an empty string in the message.
         */
        fun newInstance(time: String?): CommitSuccessDialog {
            val args = Bundle()
            args.putString("data", time)
            return CommitSuccessDialog().apply { arguments = args }
        }
    }

    var time: String? = null

    override val mViewModel: BaseViewModelImpl by viewModels()

    override fun getLayoutResId(): Int = R.layout.xs_sdk_dialog_commit_success

    override fun initView() {
        time = arguments?.getString("data")
        registerLoadingEvent()
        setDialogWidth(dp2px(320))
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mBinding.run {
            tvContent.text = getString(R.string.xs_sdk_commit_task_tips, time ?: "")
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
                AppManager.removeAll()
            }
        }
    }

    /**
     * Shows the binding's own loading view as well as the base behaviour; hideLoading makes it
     * invisible, so it keeps its layout space.
     */
    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }

}
