/*
 * Shows one user's profile stats and a paged list of their tasks. jump checks the ID and opens
 * this page with the ID passed as an extra. initView reads the ID back and connects
 * pull-to-refresh and load-more to the view model. startObserve then writes the two LiveData
 * results into the header views and the adapter. Every view model call passes the userId that
 * initView stored.
 */
package com.mivatix.box.ui.me

import android.content.Context
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.common.getCreditLevelIcon
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.ui.home.TaskAdapter
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.deleteZero
import com.mivatix.lib.base.utils.visible
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityUserPageBinding

class UserPageActivity : BaseVMActivity<UserPageVM, XsSdkActivityUserPageBinding>() {
    override val mViewModel: UserPageVM by viewModels()
    private var isFirstIn = true
    private val adapter by lazy { TaskAdapter() }

    override fun getLayoutResId(): Int = R.layout.xs_sdk_activity_user_page

    private var userId: String = ""

    companion object {
        fun jump(context: Context?, userId: String?) {
            // A null or empty ID stops here with a toast, so the page never opens without an ID.
            if (userId.isNullOrEmpty()) {
                ToastUtil.showToast("用户ID:${userId}无效")
                return
            }
            PageUtils.jumpPage(
                context,
                RouterPath.PAGER_USER_PAGE,
                mapOf("userId" to userId)
            )
        }
    }

    override fun initView() {
        // A missing extra becomes "", and that value is then sent unchanged to every request.
        userId = intent.getStringExtra("userId") ?: ""
        with(mBinding) {
            toolbar.setTitle("ID:${userId}")
            refreshLayout.setOnRefreshListener { reFreshData() }
            refreshLayout.setOnLoadMoreListener {
                // Passing true marks the request as a page append, and its result returns with
                // isLoadMore set, which startObserve handles.
                mViewModel.taskList(userId, true)
            }
            rv.layoutManager = LinearLayoutManager(root.context)
            rv.adapter = adapter
            tvDepositTitle.text = "保证金(${UserUtils.getUserBean()?.unit ?: "元"})"
        }
    }

    override fun reFreshData() {
        // Reloads the stats and the first page of tasks together.
        super.reFreshData()
        mViewModel.getUserStats(userId)
        mViewModel.taskList(userId)
    }

    override fun onResume() {
        super.onResume()
        // The first load goes through reFreshData; later resumes only reload the stats.
        if (isFirstIn) {
            isFirstIn = false
        } else {
            mViewModel.getUserStats(userId)
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.userStats.observe(this) {
            // A null stats value leaves the header as it was.
            it ?: return@observe
            with(mBinding) {
                refreshLayout.finishRefresh()
                ivAvatar.loadCircle(it.userInfo?.headPortrait)
                tvPublishUserName.text = it.userInfo?.nickname
                tvCreditScore.text = "信誉分：${it.userInfo?.score}"
                ivCreditLevel.setImageResource(getCreditLevelIcon(it.userInfo?.creditLevel))
                ivCreditLevel.visible()
                tvPublishTask.text = it.totalTaskCount
                tvDeal.text = it.totalOrderCount
                tvComplaint.text = it.complaintCount
                tvDeposit.text = it.deposit.deleteZero()
            }
        }
        mViewModel.taskListBean.observe(this) {
            with(mBinding) {
                // A null noMoreData counts as more data being available.
                refreshLayout.setNoMoreData(it.noMoreData == true)
                // An append keeps the existing rows and adds nothing when data is null, while a
                // refresh replaces the whole list.
                if (it.isLoadMore) {
                    refreshLayout.finishLoadMore()
                    it.data?.apply { adapter.addData(this) }
                } else {
                    refreshLayout.finishRefresh()
                    adapter.setList(it.data)
                }
            }
        }
    }
}
