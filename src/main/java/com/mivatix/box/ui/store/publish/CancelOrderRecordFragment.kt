/*
 * Shows a paged list of orders that OrderViewModel loads for the code passed through the
 * arguments. Each result from the view model either replaces the list or, for a load-more result,
 * is appended to it. The first page is reloaded on every resume, and also when the shared parent
 * view model signals a refresh while this fragment's code is the current one. Tapping a row opens
 * the task detail for that order's taskId.
 */
package com.mivatix.box.ui.store.publish

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.box.ui.me.MyTaskFragmentVM
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentCancelOrderRecordBinding
import com.mivatix.sdk.app.databinding.XsSdkLayoutEmptyOrderBinding

class CancelOrderRecordFragment : BaseVMFragment<OrderViewModel, XsSdkFragmentCancelOrderRecordBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.xs_sdk_fragment_cancel_order_record

    /**
     * Scoped to the parent fragment, so sibling fragments share one instance;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val parentViewModel by viewModels<MyTaskFragmentVM>({ requireParentFragment() })

    override val mViewModel: OrderViewModel by viewModels()
    private val adapter = CancelOrderAdapter()

    override fun initView() {
        // The code comes from newInstance; it is null when no arguments were set.
        mViewModel.code = arguments?.getString("code", null)
        mBinding.rv.layoutManager = LinearLayoutManager(mBinding.root.context)
        mBinding.rv.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.orderList()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.orderList(true)
        }
        adapter.clickListener = object : CancelOrderAdapter.ClickListener {
            override fun onClick(position: Int) {
                TaskDetailActivity.jump(mContext, adapter.getItem(position).taskId)
            }
        }
        // Pull-to-refresh is switched off, so reloads come from onResume and the parent's refresh
        // signal.
        mBinding.refreshLayout.setEnableRefresh(false)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.orderList.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            if (it != null) {
                val data = it.data
                if (it.isLoadMore) {
                    if (!data.isNullOrEmpty()) adapter.addData(data)
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.setList(data)
                }
                // Comparing to false means a null noMoreData also turns load-more off.
                adapter.loadMoreModule.isEnableLoadMore = it.noMoreData == false
            }
            // The empty view is built once, on the first emission, and then reused; its button
            // finishes the host activity.
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(
                    XsSdkLayoutEmptyOrderBinding.inflate(
                        LayoutInflater.from(mBinding.root.context), null, false
                    ).apply {
                        tvToDoTask.setOnClickListener {
                            activity?.finish()
                        }
                    }.root
                )
            }
        }
        // Reload only when the parent is currently showing this fragment's tab
        parentViewModel.refreshChildLD.observe(viewLifecycleOwner) {
            if (mViewModel.code == parentViewModel.curFgCodeLD.value) {
                mViewModel.orderList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the first page, replacing the list, so returning from task detail
        // shows current data.
        mViewModel.orderList()
    }

    companion object {
        fun newInstance(code: String?) = CancelOrderRecordFragment().apply {
            arguments = Bundle().apply { putString("code", code) }
        }
    }
}
