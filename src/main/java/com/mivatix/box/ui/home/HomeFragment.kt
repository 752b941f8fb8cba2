/*
 * Hosts the home screen: a banner, a horizontal tab strip tied to a ViewPager of one
 * TaskListFragment per tab type, and a red dot on the my-task icon. On first lazy load it fetches
 * user info and the abandon time limit, then asks the view model for banner and tab data.
 * Observers set up in startObserve fill the adapters, end the pull-to-refresh and rebuild the tabs
 * only when the tab list changes. The selected tab's type is kept in the view model's curFgTabId,
 * which refresh re-emits through refreshChild. The fragment's create and destroy steps switch
 * AppManager.sdkRunning on and off.
 */
package com.mivatix.box.ui.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivatix.box.adapter.SimpleStatePagerAdapter
import com.mivatix.box.model.HomeTabsBean
import com.mivatix.box.ui.hall.SearchTaskActivity
import com.mivatix.box.ui.me.MyTaskActivity
import com.mivatix.box.utils.ChatUtil
import com.mivatix.box.utils.RedDotProvider
import com.mivatix.box.utils.TaskTimeLimit
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.lib.base.extensions.applicationRequest
import com.mivatix.lib.base.extensions.applicationRequests
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.AppManager
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.lib.base.utils.StatusBarUtil
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentHomeBinding
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : BaseVMFragment<HomeViewModel, XsSdkFragmentHomeBinding>() {
    companion object {
        private const val STATUS_HEIGHT = "STATUS_HEIGHT"

        /**
         * @param statusHeight 状态栏高度，小于0时由本页自行适配
         */
        fun newInstance(statusHeight: Int): HomeFragment {
            val args = Bundle()
            args.putInt(STATUS_HEIGHT, statusHeight)

            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.xs_sdk_fragment_home

    override val mViewModel: HomeViewModel by viewModels()

    val homeTabAdapter = HomeTabAdapter()

    private val bannerAdapter = BannerAdapter()

    override fun initView() {
        registerLoadingEvent()
        mBinding.apply {
            // A fragment built without newInstance has no arguments and gets -1, so it fits the
            // status bar itself. A host value of 24 adds 24 pixels to the existing top padding of
            // clHome.
            val statusHeight = arguments?.getInt(STATUS_HEIGHT) ?: -1
            if (statusHeight < 0) {
                //宿主没有指定一个有效高度
                StatusBarUtil.setPaddingSmart(context, clHome)
            } else {
                clHome.setPadding(
                    clHome.paddingLeft,
                    clHome.paddingTop + statusHeight,
                    clHome.paddingRight,
                    clHome.paddingBottom
                )
            }

            banner.addBannerLifecycleObserver(this@HomeFragment)
                .setIndicator(CircleIndicator(activity))
                .setAdapter(bannerAdapter)

            refreshLayout.setOnRefreshListener { refresh() }

            clSearch.setOnClickListener { SearchTaskActivity.jump(mContext) }

            ivMyTask.setOnClickListener {
                MyTaskActivity.jump(mContext)
            }
        }
    }

    fun asyncRequest() {
        // The user bean is saved through UserUtils. A null or non-numeric abandon value is stored
        // as -1 in TaskTimeLimit.abandonSeconds.
        applicationRequests({ it.getUserInfo() }, { UserUtils.saveUserBean(it.data) })
        applicationRequest(
            { it.getAbandonSeconds() },
            { TaskTimeLimit.abandonSeconds = it?.toIntOrNull() ?: -1 }
        )
    }

    override fun lazyLoad() {
        super.lazyLoad()
        asyncRequest()
        // Tab data returns through tabsLD, which triggers initTabs in startObserve.
        mViewModel.homeBanner()
        mViewModel.homeTab()
    }

    fun refresh() {
        mViewModel.apply {
            homeBanner()
            homeTab()
            refreshChild.value = mViewModel.curFgTabId.value
        }
        // Refreshes the red dot counts, which observerDot in startObserve then picks up.
        RedDotProvider.refreshDot()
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
        mViewModel.bannerList.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            bannerAdapter.setDatas(it)
            // A null list counts as empty, so the banner is hidden for both null and empty data.
            mBinding.banner.visibleOrGone(it?.isEmpty() == false)
        }

        mViewModel.refreshChild.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            hideLoading()
        }

        mViewModel.tabsLD.observe(viewLifecycleOwner) {
            // Skips a rebuild when the new list equals the adapter's data, so the pager and its
            // child fragments are kept after a refresh that returns the same tabs.
            if (homeTabAdapter.data == it) return@observe //数据未变化时不重建
            initTabs(it)
        }

        RedDotProvider.observerDot(this) {
            // The dot shows only when the "my_task" count is above zero.
            mBinding.dotMessagesHome.visibleOrGone(RedDotProvider.getCount("my_task") > 0)
        }

    }

    private fun initTabs(tabs: List<HomeTabsBean>?) {
        mBinding.apply {
            homeTabAdapter.setList(tabs)
            rvTab.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            rvTab.itemAnimator = null
            rvTab.adapter = homeTabAdapter
            homeTabAdapter.clickListener = object : HomeTabAdapter.ClickListener {
                override fun onClick(position: Int) {
                    viewPager.setCurrentItem(position)
                }
            }
            // Keeps up to 10 pages on each side alive, so child task lists keep their state while
            // the user switches tabs.
            viewPager.offscreenPageLimit = 10

            // A tab with a null type maps to "", so its TaskListFragment is created with an empty
            // type.
            val tabTypes = tabs?.map { it.type ?: "" }
            viewPager.adapter =
                SimpleStatePagerAdapter(childFragmentManager, tabTypes,
                    onCreateFg = { pos ->
                        TaskListFragment.newInstance(tabTypes!![pos])
                    })

            mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    homeTabAdapter.setCurrent(position)
                    rvTab.smoothScrollToPosition(position)

                    // Selecting a page records the tab's type, and refresh later reads it back.
                    // Nothing in initTabs sets it for the first page.
                    mViewModel.curFgTabId.value = homeTabAdapter.current.type
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            // Marks the first tab as selected, because ViewPager does not report its starting page
            // through onPageSelected.
            homeTabAdapter.setCurrent(0)
        }
    }


    override fun onResume() {
        super.onResume()
        // onResume, onHiddenChanged and setUserVisibleHint each refresh the dot on a different way
        // the page can become visible.
        RedDotProvider.refreshDot()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            RedDotProvider.refreshDot()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            RedDotProvider.refreshDot()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag stays true from creation to onDestroy, and onDestroy also logs out of IM.
        AppManager.sdkRunning = true
    }


    override fun onDestroy() {
        super.onDestroy()
        AppManager.sdkRunning = false
        ChatUtil.logoutIM()
    }

}
