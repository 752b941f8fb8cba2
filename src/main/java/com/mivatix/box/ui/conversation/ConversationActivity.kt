/*
 * Hosts a single ConversationFragment inside fragmentContainer and is opened through a PageUtils
 * route path. The contact text opens ContactUsActivity. It uses a plain BaseViewModelImpl because
 * the fragment holds the conversation logic.
 */
package com.mivatix.box.ui.conversation

import android.content.Context
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.me.ContactUsActivity
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityConversationBinding

class ConversationActivity : BaseVMActivity<BaseViewModelImpl, XsSdkActivityConversationBinding>() {

    override val mViewModel: BaseViewModelImpl by viewModels()

    override fun getLayoutResId(): Int = R.layout.xs_sdk_activity_conversation

    override fun initView() {
        super.initView()
        mBinding.tvConcat.setOnClickListener { ContactUsActivity.jump(this) }
        supportFragmentManager.beginTransaction()
            .replace(mBinding.fragmentContainer.id, ConversationFragment.newInstance()).commit()
    }

    override fun showLoading() {
        super.showLoading()
        mBinding.loading.isVisible = true
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.isVisible = false
    }

    companion object {
        fun jump(context: Context?) {
            PageUtils.jumpPage(context, RouterPath.PATH_CONVERSATION)
        }
    }
}
