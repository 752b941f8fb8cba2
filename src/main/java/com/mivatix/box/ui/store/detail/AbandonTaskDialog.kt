/*
 * Collects a reason for abandoning a task and sends it, with the id taken from the fragment
 * arguments, to AbandonTaskViewModel. When the view model's abandonSuccess LiveData fires, the
 * dialog closes and then tells its listener. The loading overrides show or hide the loading view
 * while the request runs. Build it through newInstance so the id arrives in the arguments.
 */
package com.mivatix.box.ui.store.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.utils.DontRepeateClickUtilStrict
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkDialogAbandonTaskBinding

/**
 * 玩家放弃悬赏图弹框
 */
class AbandonTaskDialog :
    BaseVMDialogFragment<AbandonTaskViewModel, XsSdkDialogAbandonTaskBinding>() {

    /**
     * Called only after the request succeeds, and after the dialog has already been dismissed.
     */
    interface Listener {
        /**
         * 放弃任务接口请求成功
         */
        fun onAbandonSuccess()
    }

    /**
     * Replaced from the "id" argument in initView, so a value set directly before showing is
     * overwritten.
     */
    var acceptId: String? = null
    var listener: Listener? = null

    override val mViewModel: AbandonTaskViewModel by viewModels()

    override fun getLayoutResId() = R.layout.xs_sdk_dialog_abandon_task

    override fun initView() {
        // Null when no arguments or no "id" key exist, and the null is still passed on to the
        // request.
        acceptId = arguments?.getString("id")

        registerLoadingEvent()

        setDialogWidth(dp2px(320F))
        // Taps outside do not close the dialog, but the back key does.
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        mBinding.run {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvAbandon.setOnClickListener {
                // Returns early when cantClick reports a repeat tap, so rapid taps do not send
                // duplicate requests.
                if (DontRepeateClickUtilStrict.cantClick()) {
                    return@setOnClickListener
                }

                // Trimming makes a reason of only spaces count as empty, so a toast is shown and
                // no request is made.
                val reason = etReason.text.toString().trim()
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showToast("请输入您放弃的理由")
                    return@setOnClickListener
                }
                mViewModel.abandonOrder(acceptId, reason)
            }

            tvContinue.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.abandonSuccess.observe(this) {
            dismissAllowingStateLoss()
            listener?.onAbandonSuccess()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The loading view is made invisible rather than gone, so it keeps its layout space.
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }

    companion object {
        /**
         * @param acceptId 订单id
         */
        fun newInstance(acceptId: String?): AbandonTaskDialog {
            // This key must match the "id" key read in initView.
            val args = Bundle()
            args.putString("id", acceptId)
            val fragment = AbandonTaskDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
