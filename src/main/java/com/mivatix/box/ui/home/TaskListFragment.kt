/*
 * Shows one home tab's paged task list in a RecyclerView, with a tip header only on the
 * quick-review tab. The tab id comes from the arguments and is handed to the view model, which
 * emits each page. The fragment either replaces or appends the list depending on that page's
 * load-more flag. The parent's HomeViewModel can ask a matching tab to scroll to the top and
 * reload from page one.
 */
package com.mivatix.box.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentTaskListBinding
import com.mivatix.sdk.app.databinding.XsSdkHeaderQuiickReviewBinding

class TaskListFragment : BaseVMFragment<TaskListViewModel, XsSdkFragmentTaskListBinding>() {

    override val mViewModel: TaskListViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so every tab fragment shares one instance and the same
     * refreshChild signal.
     */
    private val homeViewModel: HomeViewModel by viewModels({ requireParentFragment() })

    private val adapter = TaskAdapter()

    private var headerBinding: XsSdkHeaderQuiickReviewBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_fragment_task_list
    }

    override fun initView() {
        // A missing or null argument falls back to the recommend tab, which is what
        // newInstance(null) produces.
        mViewModel.tabId = arguments?.getString("tabId", TAB_RECOMMEND) ?: TAB_RECOMMEND

        mBinding.rv.layoutManager = LinearLayoutManager(mBinding.root.context)
        mBinding.rv.adapter = adapter

        // Only the quick tab gets a header; elsewhere headerBinding stays null and the tip
        // observer changes nothing.
        if (mViewModel.tabId == TAB_QUICK) {
            headerBinding = XsSdkHeaderQuiickReviewBinding.inflate(LayoutInflater.from(mContext), mBinding.rv, false)
            headerBinding?.let {
                adapter.setHeaderView(it.root)
            }
        }

        mBinding.refreshLayout.setEnableRefresh(false) //关闭顶部刷新

        // Load-more keeps the view model's current page number instead of resetting it to 1.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getTasks(true)
        }

        // The request only runs when tabId is the quick tab, so tabId must already be set here.
        mViewModel.getFastReviewTip()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        mViewModel.getTasks()
    }

    override fun startObserve() {
        super.startObserve()

        // refreshChild carries a tab id, and only the fragment whose tab matches it reloads.
        homeViewModel.refreshChild.observe(viewLifecycleOwner) {
            if (mViewModel.tabId == it) {
                mBinding.rv.stopScroll()
                mBinding.rv.scrollToPosition(0)
                mViewModel.getTasks()
            }
        }

        mViewModel.taskList.observe(viewLifecycleOwner) {
            // Clearing after any first-page result or failure lets the same tab id be posted again
            // and still trigger a change.
            if (it == null || !it.isLoadMore) {
                homeViewModel.refreshChild.value = null
            }

            if (it == null) return@observe
            val data = it.data
            when {
                it.isLoadMore -> {
                    if (!data.isNullOrEmpty()) {
                        adapter.addData(data)
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                }
                else -> {
                    adapter.setList(data)
                }
            }
            // noMoreData is true when the last page came back short, e.g. 7 of 20 items, which
            // turns load-more off.
            adapter.loadMoreModule.isEnableLoadMore = (it.noMoreData == false)
        }

        mViewModel.fastReviewTip.observe(viewLifecycleOwner) {
            headerBinding?.tvFastReviewTip?.text = it
        }
    }

    companion object {

        /**
         * A null tabId is stored as is and read back as the recommend tab in initView.
         */
        fun newInstance(tabId: String?): TaskListFragment {
            return TaskListFragment().apply {
                arguments = Bundle().apply {
                    putString("tabId", tabId)
                }
            }
        }

        const val TAB_RECOMMEND = "-2" //推荐
        const val TAB_QUICK = "-1" //快审
    }
}
