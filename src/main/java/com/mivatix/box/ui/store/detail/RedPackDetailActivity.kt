/*
 * Screen that shows one red packet's summary and a paged list of records for the taskId passed as
 * an intent extra. Refresh and load-more both call the view model's getRedPackDetail, with
 * load-more adding a true flag. Results arrive on two LiveData streams observed in startObserve.
 * The detail stream fills the header texts. The records stream either replaces or appends adapter
 * data depending on isLoadMore and ends the matching refresh or load-more animation. jump() builds
 * the route with the taskId extra that initView reads back.
 */
package com.mivatix.box.ui.store.detail

import android.content.Context
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityRedpeckDetailBinding

class RedPackDetailActivity : BaseVMActivity<RedPackDetailVM, XsSdkActivityRedpeckDetailBinding>() {
    override val mViewModel by viewModels<RedPackDetailVM>()
    private val adapter by lazy { RedPackRecordAdapter() }

    override fun getLayoutResId(): Int =
        R.layout.xs_sdk_activity_redpeck_detail

    /**
     * Empty until initView reads the extra, and a missing extra leaves it empty while it is still
     * sent to the view model.
     */
    var taskId: String = ""

    /**
     * Also called from the pull-to-refresh listener, and it requests data without the load-more
     * flag.
     */
    override fun reFreshData() {
        super.reFreshData()
        mViewModel.getRedPackDetail(taskId)
    }

    override fun initView() {
        taskId = intent.getStringExtra("taskId") ?: ""
        ImmersionBar.with(this)
            .statusBarDarkFont(false)  //状态栏文字颜色是否为深色
            .navigationBarColor(R.color.xs_sdk_white)    //导航栏颜色
            .init()

        mBinding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            refreshLayout.setOnRefreshListener {
                reFreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                mViewModel.getRedPackDetail(taskId, true)
            }
            rv.layoutManager = LinearLayoutManager(root.context)
            rv.adapter = adapter
        }
    }

    override fun startObserve() {
        super.startObserve()

        mViewModel.redPackDetailLD.observe(this) {
            mBinding.apply {
                ivAvatar.loadCircle(it.sendHeadUrl)
                tvShopName.text = it.senderName + "发出的红包"
                tvTaskName.text = it.taskName
                tvMoney.text = it.money
                tvYuan.text = "元"

                tvTip.text = if (it.received) "已存入悬赏余额" else ""
                // With sendNum 3, totalNum 10, sendMoney 1.5 and totalAmount 5, this reads 已领取
                // 3/10个，共 1.5/5元.
                tvRedPackInfo.text = "已领取 ${it.sendNum}/${it.totalNum}个，共 ${it.sendMoney}/${it.totalAmount}元"
            }

        }

        mViewModel.redPackRecordsLD.observe(this) {
            mBinding.apply {
                // Set on every result, so a refresh with noMoreData false or null allows load-more
                // again after the list was exhausted.
                refreshLayout.setNoMoreData(it.noMoreData == true)
                if (it.isLoadMore == true) {
                    refreshLayout.finishLoadMore()
                    // When a load-more result has null data, the observer returns after finishing
                    // the animation and leaves the list unchanged, while a refresh passes null
                    // straight to setList.
                    adapter.addData(it.data ?: return@observe)
                }else {
                    refreshLayout.finishRefresh()
                    adapter.setList(it.data)
                }
            }
        }
    }

    companion object {
        fun jump(context: Context?, taskId: String?) {
            // Only null is rejected with a toast, and an empty string still goes to the route.
            if (taskId == null) {
                ToastUtil.showToast("任务ID为空")
                return
            }
            PageUtils.jumpPage(context, RouterPath.PATH_RED_PACK_DETAIL, mapOf("taskId" to taskId))
        }
    }
}
