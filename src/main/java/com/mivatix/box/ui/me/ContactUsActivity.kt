/*
 * Shows a contact QR code image and a business-contact QQ line taken from the service config, and
 * lets the user save that QR image to the device. initView wires the save button and then starts
 * the config request. The observer in startObserve stores the QR address in qrCodeUrl, which the
 * save handler reads. Until the config has arrived, tapping save does nothing.
 */
package com.mivatix.box.ui.me

import android.content.Context
import androidx.activity.viewModels
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.common.imageFullUrl
import com.mivatix.box.ui.common.loadImage
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityContactUsBinding
import com.mivatix.sdk.app.util.PictureUtil

class ContactUsActivity : BaseVMActivity<ContactUsVM, XsSdkActivityContactUsBinding>() {

    override val mViewModel: ContactUsVM by viewModels()

    /**
     * Stays null until the observer receives a config, so the save click returns early while it is
     * null or empty.
     */
    private var qrCodeUrl: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_activity_contact_us
    }

    override fun initView() {
        mBinding.tvSave.setOnClickListener {
            if (qrCodeUrl.isNullOrEmpty()) return@setOnClickListener
            // The stored value goes through imageFullUrl before saving, and the listener reports
            // the outcome as a success or failure toast.
            PictureUtil.savePictureRequstPermission(qrCodeUrl.imageFullUrl(), this, object : PictureUtil.ResultListener {
                override fun onSuccess() {
                    ToastUtil.showToast("保存成功")
                }

                override fun onFail() {
                    ToastUtil.showToast("保存失败")
                }
            })
        }

        // Called after the click listener is set, and the result comes back only through the
        // LiveData watched in startObserve.
        mViewModel.serviceConfig()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.serviceConfig.observe(this) {
            qrCodeUrl = it?.qr
            mBinding.ivQrCode.loadImage(qrCodeUrl)
            mBinding.tvQQ.text = "商务合作请联系QQ：${it?.qq}"
        }
    }

    companion object {
        /**
         * Opens the page through a PageUtils route path, not an explicit Intent, and accepts a
         * null context.
         */
        fun jump(context: Context?) {
            PageUtils.jumpPage(context, RouterPath.PAGER_CONTACT_US)
        }
    }
}
