/*
 * Shows one tab of appeal orders, identified by a code argument, with paging driven by
 * AppealOrderViewModel. The first page reloads on every resume and whenever the parent fragment's
 * shared MyTaskFragmentVM signals a refresh for this tab's code. Each result either replaces or
 * extends the adapter's list, and the result's flag decides whether more pages may be requested.
 * Tapping a row opens the chat screen for that order's id.
 */
package com.mivatix.box.ui.store.publish

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.box.model.AppealOrderBean
import com.mivatix.box.ui.appeal.AppealOrderChatActivity
import com.mivatix.box.ui.me.MyTaskFragmentVM
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentAppalOrderBinding
import com.mivatix.sdk.app.databinding.XsSdkLayoutEmptyOrderBinding

class AppealOrderFragment : BaseVMFragment<AppealOrderViewModel, XsSdkFragmentAppalOrderBinding>() {

    /**
     * Scoped to the parent fragment, so this fragment must be nested: requireParentFragment throws
     * otherwise. It carries the refresh signal and the code of the currently shown tab.
     */
    private val parentViewModel: MyTaskFragmentVM by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_fragment_appal_order
    }
    override val mViewModel: AppealOrderViewModel by viewModels()
    private val adapter = AppealOrderAdapter()

    companion object {
        // The code is kept in the arguments so it survives recreation; null is allowed and is read
        // back in initView.
        fun newInstance(code: String?): AppealOrderFragment {
            val fragment = AppealOrderFragment()
            val bundle = Bundle()
            bundle.putString("code", code)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        mViewModel.code = arguments?.getString("code", null)
        mBinding.rv.layoutManager = LinearLayoutManager(mBinding.root.context)
        mBinding.rv.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.orderList()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.orderList(true)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            AppealOrderChatActivity.jump(mActivity, item.id)
        }
        // Pull-to-refresh is switched off, so the first page comes from onResume and the parent's
        // refresh signal instead.
        mBinding.refreshLayout.setEnableRefresh(false)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.orderList.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            it?.run {
                // A load-more result is appended and ends the loading footer; any other result
                // replaces the whole list.
                if (isLoadMore) {
                    if (!data.isNullOrEmpty()) {
                        adapter.addData(data)
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.setList(data)
                }
                // Paging stays enabled only when noMoreData is exactly false; null disables it.
                adapter.loadMoreModule.isEnableLoadMore = noMoreData == false
            }
            // The empty view is created once, after the first result arrives, so no empty state
            // shows before data comes in; its button closes the host activity.
            if (!adapter.hasEmptyView()) {
                val emptyBinding = XsSdkLayoutEmptyOrderBinding.inflate(
                    LayoutInflater.from(mBinding.root.context),
                    null,
                    false
                )
                emptyBinding.tvToDoTask.setOnClickListener {
                    activity?.finish()
                }
                adapter.setEmptyView(emptyBinding.root)
            }
        }
        parentViewModel.refreshChildLD.observe(viewLifecycleOwner) {
            // Sibling tabs observe the same signal, so only the fragment whose code matches the
            // parent's current code reloads.
            if (mViewModel.code == parentViewModel.curFgCodeLD.value) {
                mViewModel.orderList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.orderList()
    }
}
