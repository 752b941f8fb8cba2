/*
 * Shows the members of one appeal chat in a pull-to-refresh list. initView puts the appealId extra
 * into the view model before the first load, because the request reads it from there. Each
 * memberList update reaches startObserve, which ends the refresh and fills the adapter.
 */
package com.mivatix.box.ui.appeal

import android.content.Context
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.box.router.RouterPath
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityAppealChatMemberBinding

class AppealChatMemberActivity :
    BaseVMActivity<AppealChatMemberVM, XsSdkActivityAppealChatMemberBinding>() {

    override val mViewModel: AppealChatMemberVM by viewModels()

    var appealId: String? = null

    override fun getLayoutResId(): Int = R.layout.xs_sdk_activity_appeal_chat_member

    override fun initView() {
        appealId = intent.getStringExtra("appealId")
        mViewModel.appealIdBean.value = appealId

        registerLoadingEvent()
        mBinding.refreshLayout.setOnRefreshListener {
            // Passes false so a pull does not also show the loading overlay; the refresh spinner
            // is closed by the memberList observer.
            mViewModel.appealChatMember(false)
        }

        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.rvMember.adapter = adapter
        mBinding.rvMember.itemAnimator = null
        mBinding.rvMember.layoutManager = LinearLayoutManager(this)

        mViewModel.appealChatMember()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.memberList.observe(this) {
            // Runs on failure too, because the view model posts null then, so the spinner never
            // stays open; a null list keeps the previous rows.
            mBinding.refreshLayout.finishRefresh()
            it?.let { list ->
                adapter.setList(list)
            }
        }

    }

    companion object {
        /**
         * The appealId travels in the route's extras map under the same key initView reads, and
         * may be null.
         */
        fun jump(context: Context, appealId: String?) =
            PageUtils.jumpPage(
                context, RouterPath.PATH_APPEAL_CHAT_MEMBER,
                hashMapOf("appealId" to appealId)
            )
    }

    private val adapter = AppealChatMemberAdapter()

    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.invisible()
    }
}
