/*
 * Asks the user to confirm a task commit and, on confirm, passes the parcelable request body to
 * CommitTaskViewModel. The body arrives through the fragment arguments and is read in initView.
 * startObserve then waits for the view model's commitSuccess signal, dismisses the dialog and
 * notifies the listener. Cancel, close and taps outside dismiss the dialog without sending any
 * request.
 */
package com.mivatix.box.ui.store.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.mivatix.box.request.CommitTaskRequestBody
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkDialogCommitTaskBinding

class CommitTaskDialog: BaseVMDialogFragment<CommitTaskViewModel, XsSdkDialogCommitTaskBinding>() {

    companion object {
        fun newInstance(data: CommitTaskRequestBody): CommitTaskDialog {
            val args = Bundle()
            args.putParcelable("data", data)
            return CommitTaskDialog().apply { arguments = args }
        }
    }

    interface Listener {
        fun onCommitSuccess()
    }

    var data: CommitTaskRequestBody? = null
    /**
     * Not stored in the arguments, so it must be set directly on the instance to receive success
     * callbacks.
     */
    var listener: Listener? = null

    override val mViewModel: CommitTaskViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.xs_sdk_dialog_commit_task

    override fun initView() {
        data = arguments?.getParcelable("data")
        registerLoadingEvent()
        setDialogWidth(dp2px(320))
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mBinding.run {
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvCancel.setOnClickListener { dismissAllowingStateLoss() }
            // commitTask ignores a null body, so if the arguments held no data this tap does
            // nothing.
            tvConfirm.setOnClickListener { mViewModel.commitTask(data) }
        }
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
        // Each success value dismisses the dialog first, then calls the listener if one is set.
        mViewModel.commitSuccess.observe(this) {
            dismissAllowingStateLoss()
            listener?.onCommitSuccess()
        }
    }
}
