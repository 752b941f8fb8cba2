/*
 * A confirmation dialog fragment whose texts arrive as Bundle arguments written by newInstance and
 * are read back in initView. The dialog has a fixed width and cannot be cancelled; the optional
 * sub-text and each button are hidden when their string is null. A button click dismisses the
 * dialog, then calls the listener. The listener lives only in a field set by newInstance and
 * cleared in onDestroyView. Failures in show and dismiss are printed rather than thrown.
 */
package com.mivatix.box.dialog

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivatix.box.router.RouterKey
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkDialogNormalButton2Binding

class NormalButton2Dialog : BaseVMDialogFragment<BaseViewModelImpl, XsSdkDialogNormalButton2Binding>() {

    override fun getLayoutResId(): Int =
        R.layout.xs_sdk_dialog_normal_button2

    override val mViewModel: BaseViewModelImpl by viewModels()

    var mOnClickListener: OnClickListener? = null

    var content: String? = null

    var subContent: String? = null

    var positiveButton: String? = null

    var negativeButton: String? = null

    override fun initView() {
        // These keys must match the ones written in newInstance; "subcontent" is lowercase in both
        // places.
        content = arguments?.getString(RouterKey.KEY_CONTENT)
        subContent = arguments?.getString(RouterKey.KEY_SUBCONTENT)
        positiveButton = arguments?.getString(RouterKey.KEY_POSITIVE_BUTTON)
        negativeButton = arguments?.getString(RouterKey.KEY_NEGATIVE_BUTTON)

        setDialogWidth(dp2px(304f))
        setCanceledOnTouchOutside(false)
        // Together with the line above, neither a back press nor an outside tap closes the dialog,
        // so only the close icon or a button does.
        isCancelable = false

        mBinding.run {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvContent.text = content
            tvSubcontent.visibleOrGone(subContent != null)
            // The text is set only when the view is visible after visibleOrGone, which here
            // depends on subContent being non-null.
            if (tvSubcontent.isVisible) {
                tvSubcontent.text = subContent
            }
            tvNegative.visibleOrGone(negativeButton != null)
            if (tvNegative.isVisible) {
                tvNegative.text = negativeButton
                tvNegative.setOnClickListener {
                    // Dismissal comes before the callback, so the listener receives a dialog that
                    // is already closing.
                    dismissAllowingStateLoss()
                    mOnClickListener?.onClickNavigation(this@NormalButton2Dialog)
                }
            }
            tvPositive.visibleOrGone(positiveButton != null)
            if (tvPositive.isVisible) {
                tvPositive.text = positiveButton
                tvPositive.setOnClickListener {
                    dismissAllowingStateLoss()
                    mOnClickListener?.onClickPositive(this@NormalButton2Dialog)
                }
            }
            // The row stays only if at least one button shows; for example, positive "OK" with
            // negative null keeps the row with a single button.
            clButton.visibleOrGone(tvNegative.isVisible || tvPositive.isVisible)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An exception here, such as committing after state is saved, is printed and swallowed,
        // and the dialog simply does not appear.
        try {
            super.show(manager, tag)
        }
        catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        }
        catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        }
        catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener here means no click can reach it after the view is destroyed.
        mOnClickListener = null
    }

    companion object {
        fun newInstance(
            content: String?,
            subContent: String?,
            positiveButton: String?,
            negativeButton: String?,
            onClickListener: OnClickListener?,
        ): NormalButton2Dialog {
            val args = Bundle()
            args.putString(RouterKey.KEY_CONTENT, content)
            args.putString(RouterKey.KEY_SUBCONTENT, subContent)
            args.putString(RouterKey.KEY_POSITIVE_BUTTON, positiveButton)
            args.putString(RouterKey.KEY_NEGATIVE_BUTTON, negativeButton)
            val fragment = NormalButton2Dialog()
            // The listener is a plain field rather than a Bundle entry, so only this instance
            // carries it.
            fragment.mOnClickListener = onClickListener
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * onClickNavigation is called by the negative button and onClickPositive by the positive one.
     */
    interface OnClickListener {
        fun onClickPositive(dialog: DialogFragment)
        fun onClickNavigation(dialog: DialogFragment)
    }
}
