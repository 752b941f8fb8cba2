/*
 * Shows a dialog with a link to an order-rule web page, gated by a stored preference. show()
 * returns early when SPManager reports the dialog should not be shown; otherwise it creates a
 * fresh instance and displays it under a fixed tag. The no-remind toggle writes the inverse of its
 * selected state back to that same preference, so the next call to show() reads the user's choice.
 */
package com.mivatix.box.ui.store.detail

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivatix.box.router.WebConfig
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.enums.H5UrlType
import com.mivatix.lib.base.utils.dp2px
import com.mivatix.lib.base.utils.showSafe
import com.mivatix.lib.base.utils.SPManager
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkDialogOrderDescriptionBinding

class OrderDescriptionDialog : BaseVMDialogFragment<BaseViewModelImpl, XsSdkDialogOrderDescriptionBinding>() {
    override val mViewModel by viewModels<BaseViewModelImpl>()

    override fun getLayoutResId(): Int =
        R.layout.xs_sdk_dialog_order_description

    override fun initView() {
        setDialogWidth(dp2px(320))
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mBinding.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            ivNoRemind.setOnClickListener {
                // Selected means do not remind, so the stored value is the inverse: a first tap
                // selects the icon and stores false, and a second tap stores true again.
                val isSelected = !ivNoRemind.isSelected
                ivNoRemind.isSelected = isSelected
                SPManager.setShowOrderDescriptionDialog(!isSelected)
            }
            tvStart.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvRule.setOnClickListener {
                // Opens the rule page from WebConfig's protocol URL and leaves the dialog open.
                PageUtils.jumpToWeb(context, WebConfig(H5UrlType.URL_ACCEPT_ORDER_RULE).protocol())
            }
        }
    }

    companion object {
        fun newInstance(): OrderDescriptionDialog {
            return OrderDescriptionDialog()
        }

        /**
         * Callers go through this rather than newInstance so the stored preference is checked
         * first.
         */
        fun show(fm: FragmentManager) {
            if (!SPManager.isShowOrderDescriptionDialog()) {
                return
            }
            newInstance().showSafe(fm, "OrderDescriptionDialog")
        }
    }
}
