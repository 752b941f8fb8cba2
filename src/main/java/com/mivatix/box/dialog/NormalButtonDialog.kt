/*
 * Shows a fixed-width dialog that cannot be cancelled, with a title, content, optional sub-content
 * and up to two buttons, all taken from string arguments that newInstance packs. initView reads
 * those arguments back and hides any sub-content or button whose string is null. Each visible
 * button dismisses the dialog before calling the listener. The listener is kept only in memory,
 * not in the arguments, and is cleared when the view is destroyed.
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
import com.mivatix.sdk.app.databinding.XsSdkDialogNormalButtonBinding

class NormalButtonDialog : BaseVMDialogFragment<BaseViewModelImpl, XsSdkDialogNormalButtonBinding>() {
	override fun getLayoutResId() = R.layout.xs_sdk_dialog_normal_button

	var title: String? = null
	var content: String? = null
	var subContent: String? = null
	var positiveButton: String? = null
	var negativeButton: String? = null

	/**
	 * Set only by newInstance; a dialog the system recreates from its arguments gets null here, so
	 * its buttons then just dismiss.
	 */
	var mOnClickListener: OnClickListener? = null

	override fun initView() {
		title = arguments?.getString(RouterKey.KEY_TITLE)
		content = arguments?.getString(RouterKey.KEY_CONTENT)
		subContent = arguments?.getString(RouterKey.KEY_SUBCONTENT)
		positiveButton = arguments?.getString(RouterKey.KEY_POSITIVE_BUTTON)
		negativeButton = arguments?.getString(RouterKey.KEY_NEGATIVE_BUTTON)

		setDialogWidth(dp2px(304f))
		setCanceledOnTouchOutside(false)
		// Back press and outside touches are ignored, so only ivClose or a button closes the
		// dialog.
		setCancelable(false)

		mBinding.apply {

			ivClose.setOnClickListener {
				dismissAllowingStateLoss()
			}

			tvTitle.text = title
			tvContent.text = content

			// Only null hides this line; an empty string still shows an empty view.
			tvSubcontent.visibleOrGone(subContent != null)
			if (tvSubcontent.isVisible) {
				tvSubcontent.text = subContent
			}

			tvNegative.visibleOrGone(negativeButton != null)
			if (tvNegative.isVisible) {
				tvNegative.text = negativeButton
				tvNegative.setOnClickListener {
					// Dismissal starts before the callback, so the listener receives a dialog that
					// is already closing.
					dismissAllowingStateLoss()
					mOnClickListener?.onClickNavigation(this@NormalButtonDialog)
				}
			}

			tvPositive.visibleOrGone(positiveButton != null)
			if (tvPositive.isVisible) {
				tvPositive.text = positiveButton
				tvPositive.setOnClickListener {
					dismissAllowingStateLoss()
					mOnClickListener?.onClickPositive(this@NormalButtonDialog)
				}
			}

			// With both button strings null, the whole row is hidden and ivClose is the only way
			// out.
			clButton.visibleOrGone(tvNegative.isVisible || tvPositive.isVisible)

		}
	}

	override fun show(manager: FragmentManager, tag: String?) {
		// Exceptions from show are printed and swallowed, so callers get no sign that the dialog
		// never appeared.
		runCatching {
			super.show(manager, tag)
		}.onFailure {
			it.printStackTrace()
		}
	}

	override fun dismiss() {
		runCatching {
			super.dismiss()
		}.onFailure {
			it.printStackTrace()
		}
	}

	override fun dismissAllowingStateLoss() {
		runCatching {
			super.dismissAllowingStateLoss()
		}.onFailure {
			it.printStackTrace()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this, a later click cannot reach the caller's listener.
		this.mOnClickListener = null
	}

	override val mViewModel: BaseViewModelImpl by viewModels()

	interface OnClickListener {
		fun onClickPositive(dialog: DialogFragment)
		fun onClickNavigation(dialog: DialogFragment)
	}

	companion object {
		fun newInstance(title: String?, content: String?, subContent: String?, positiveButton: String?, negativeButton: String?, onClickListener: OnClickListener?): NormalButtonDialog {
			return NormalButtonDialog().apply {
				mOnClickListener = onClickListener
				arguments = Bundle().apply {
					putString(RouterKey.KEY_TITLE, title)
					putString(RouterKey.KEY_CONTENT, content)
					putString(RouterKey.KEY_SUBCONTENT, subContent)
					putString(RouterKey.KEY_POSITIVE_BUTTON, positiveButton)
					putString(RouterKey.KEY_NEGATIVE_BUTTON, negativeButton)
				}
			}
		}
	}
}
