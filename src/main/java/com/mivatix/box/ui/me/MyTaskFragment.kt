/*
 * Shows the user's task screen: a profile header filled from a view-model request, a six-column
 * tab strip and a ViewPager of order lists, one page per code in codeList. Tab taps move the
 * pager, and page changes write the selected code into curFgCodeLD and highlight the matching tab,
 * so the two stay in step. Pull-to-refresh reloads the user info and republishes the current code
 * on refreshChildLD, and either LiveData emission ends the refresh animation. Red-dot counts from
 * RedDotProvider toggle the message badge and the per-tab dots.
 */
package com.mivatix.box.ui.me

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.mivatix.box.adapter.SimpleStatePagerAdapter
import com.mivatix.box.model.OrderTabBean
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.box.ui.conversation.ConversationActivity
import com.mivatix.box.ui.store.publish.AppealOrderFragment
import com.mivatix.box.ui.store.publish.CancelOrderRecordFragment
import com.mivatix.box.ui.store.publish.OrderFragment
import com.mivatix.box.ui.store.publish.OrderTabAdapter
import com.mivatix.box.utils.RedDotProvider
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.lib.base.utils.deleteZero
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentMyTaskBinding

class MyTaskFragment :
    BaseVMFragment<MyTaskFragmentVM, XsSdkFragmentMyTaskBinding>() {

    companion object {
        /**
         * Page order for the pager: index i here must match the i-th tab title added in initView
         * and the tab indices used for red dots, and newInstance's tabIndex is an index into this
         * list.
         */
        val codeList = listOf("to_submit", "to_review", "finished", "reject", "appeal", "cancel")

        /**
         * Stores the starting page under the "tab" argument, which initView reads back; the
         * default 0 opens the first code, "to_submit".
         */
        fun newInstance(tabIndex: Int = 0): MyTaskFragment {
            val fragment = MyTaskFragment()
            val bundle = Bundle()
            bundle.putInt("tab", tabIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mViewModel: MyTaskFragmentVM by viewModels()
    private val orderTabAdapter = OrderTabAdapter()
    private var tabIndex = 0

    override fun getLayoutResId(): Int =
        R.layout.xs_sdk_fragment_my_task

    override fun initView() {
        // A missing arguments bundle or missing key falls back to page 0.
        tabIndex = arguments?.getInt("tab", 0) ?: 0
        registerLoadingEvent()
        mBinding.tvMessage.setOnClickListener {
            ConversationActivity.jump(mContext)
        }
        // Six columns fit all six tabs in a single row.
        mBinding.rvTab.layoutManager = GridLayoutManager(mBinding.root.context, 6)
        // No item animator, so the notifyDataSetChanged calls from the red-dot observer redraw the
        // tabs without change animations.
        mBinding.rvTab.itemAnimator = null
        mBinding.rvTab.adapter = orderTabAdapter
        orderTabAdapter.clickListener = object : OrderTabAdapter.ClickListener {
            override fun onClick(position: Int) {
                mBinding.viewPager.setCurrentItem(position)
            }
        }
        // Tab titles are added in the same order as codeList, so a tab's position is also its
        // pager page.
        orderTabAdapter.addData(OrderTabBean("待提交"))
        orderTabAdapter.addData(OrderTabBean("待审核"))
        orderTabAdapter.addData(OrderTabBean("已通过"))
        orderTabAdapter.addData(OrderTabBean("未通过"))
        orderTabAdapter.addData(OrderTabBean("申诉"))
        orderTabAdapter.addData(OrderTabBean("取消"))
        // A limit of 10 is more than the six pages, so each page fragment stays alive once it is
        // created instead of being dropped off screen.
        mBinding.viewPager.offscreenPageLimit = 10
        mBinding.viewPager.adapter =
            SimpleStatePagerAdapter(childFragmentManager, codeList) {
                // Maps a page index to its code: "appeal" and "cancel" get their own fragments,
                // and every other code gets an OrderFragment built with that code.
                val code = codeList[it]
                when (code) {
                    "appeal" -> {
                        //申诉
                        AppealOrderFragment.newInstance(code)
                    }
                    "cancel" -> {
                        CancelOrderRecordFragment.newInstance(code)
                    }
                    else -> {
                        OrderFragment.newInstance(code)
                    }
                }
            }
        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Runs for both swipes and tab taps, keeping the view model's current code and the
            // highlighted tab in step with the page.
            override fun onPageSelected(position: Int) {
                mViewModel.curFgCodeLD.value = codeList[position]
                orderTabAdapter.setCurrent(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Called after the listener is attached, so the listener sees the starting page.
        mBinding.viewPager.setCurrentItem(tabIndex)
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // The loading view stays up until getUserInfo's success or failure callback calls
        // hideLoading.
        showLoading()
        mViewModel.getUserInfo()
    }

    fun refresh() {
        mViewModel.getUserInfo()
        // Republishes the current page's code, and the observer on refreshChildLD ends the refresh
        // animation.
        mViewModel.refreshChildLD.value = mViewModel.curFgCodeLD.value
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
        // finishRefresh runs before the null check, so a pull-to-refresh ends even when the
        // emitted user info is null.
        mViewModel.userInfoLD.observe(viewLifecycleOwner) { uInfo ->
            mBinding.refreshLayout.finishRefresh()
            if (uInfo == null) return@observe
            mBinding.ivAvatar.loadCircle(uInfo.headPortrait)
            mBinding.tvPublishUserName.text = "ID:" + uInfo.userId
            mBinding.tvCreditScore.text = "信誉分" + uInfo.score
            // Both earnings amounts pass through deleteZero, and both unit labels show the same
            // unit.
            mBinding.tvTodayMoney.text = uInfo.todayEarn.deleteZero()
            mBinding.tvTotalMoney.text = uInfo.totalEarn.deleteZero()
            mBinding.tv11.text = uInfo.unit
            mBinding.tv21.text = uInfo.unit
        }
        mViewModel.refreshChildLD.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
        }
        // Runs on each red-dot change. The message badge shows when the "im_message" count is
        // above zero, and tabs 0, 2, 3 and 4 take their dots from the counts under their codeList
        // codes.
        RedDotProvider.observerDot(this) {
            mBinding.tvRedDot.visibleOrGone(RedDotProvider.getCount("im_message") > 0)
            // Guards the getItem calls up to index 4 against a tab list that is not yet filled.
            if (orderTabAdapter.getItemCount() > 4) {
                orderTabAdapter.getItem(0).showRedDot =
                    RedDotProvider.getCount("to_submit") > 0
                orderTabAdapter.getItem(2).showRedDot =
                    RedDotProvider.getCount("finished") > 0
                orderTabAdapter.getItem(3).showRedDot =
                    RedDotProvider.getCount("reject") > 0
                orderTabAdapter.getItem(4).showRedDot =
                    RedDotProvider.getCount("appeal") > 0
                // The dot flags are set directly on the beans, so the whole strip is redrawn to
                // show them.
                orderTabAdapter.notifyDataSetChanged()
            }
        }
    }
}
