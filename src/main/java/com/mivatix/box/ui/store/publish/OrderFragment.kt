/*
 * Shows one paged list of orders, filtered by a code passed in the fragment arguments, inside a
 * parent fragment that shares MyTaskFragmentVM. The code moves from the arguments into
 * OrderViewModel in initView. Every reload goes through orderList, whether it comes from onResume,
 * a successful abandon, load-more or a parent refresh signal. A single LiveData observer then
 * applies each result to the adapter. The parent must exist, because its view model is taken from
 * requireParentFragment.
 */
package com.mivatix.box.ui.store.publish

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivatix.box.model.OrderBean
import com.mivatix.box.ui.me.MyTaskFragmentVM
import com.mivatix.box.ui.store.detail.AbandonTaskDialog
import com.mivatix.box.ui.store.detail.TaskCommentActivity
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.lib.base.utils.showSafe
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentOrderBinding
import com.mivatix.sdk.app.databinding.XsSdkLayoutEmptyOrderBinding

class OrderFragment : BaseVMFragment<OrderViewModel, XsSdkFragmentOrderBinding>() {
    companion object {
        fun newInstance(code: String?): OrderFragment {
            val orderFragment = OrderFragment()
            orderFragment.arguments = Bundle().apply {
                putString("code", code)
            }
            return orderFragment
        }
    }

    override val mViewModel: OrderViewModel by viewModels()

    /**
     * Shared with the parent and its other children, so one refresh signal reaches every sibling,
     * and each sibling filters by its own code.
     */
    private val parentViewModel: MyTaskFragmentVM by viewModels(ownerProducer = { requireParentFragment() })

    override fun getLayoutResId() = R.layout.xs_sdk_fragment_order

    private val mAdapter = OrderAdapter()

    override fun initView() {
        // Must be set before any orderList call so requests carry this tab's code; a missing
        // argument leaves it null.
        mViewModel.code = arguments?.getString("code")
        mBinding.apply {
            rv.layoutManager = LinearLayoutManager(root.context)
            rv.adapter = mAdapter

            refreshLayout.setOnRefreshListener { mViewModel.orderList() }

            mAdapter.apply {
                loadMoreModule.setOnLoadMoreListener {
                    // Passing true marks the request as a page append, which the observer reads
                    // back through isLoadMore.
                    mViewModel.orderList(true)
                }

                addChildClickViewIds(R.id.tvAbandon, R.id.tvComment)
                setOnItemChildClickListener { adapter, view, position ->
                    val orderBean = this.getItem(position)
                    when (view.id) {
                        R.id.tvAbandon -> {
                            AbandonTaskDialog.newInstance(orderBean.id).apply {
                                listener = object : AbandonTaskDialog.Listener {
                                    override fun onAbandonSuccess() {
                                        // Reloads from the first page so the abandoned order's new
                                        // state is shown.
                                        mViewModel.orderList()
                                    }
                                }
                            }.showSafe(childFragmentManager, "AbandonTaskDialog")
                        }
                        R.id.tvComment -> {
                            TaskCommentActivity.jump(mContext, orderBean.id, orderBean.taskId, orderBean.title, orderBean.money)
                        }
                    }
                }
            }

            mAdapter.clickListener = object : OrderAdapter.ClickListener {
                override fun onClick(position: Int) {
                    val orderBean = mAdapter.getItem(position)
                    TaskDetailActivity.jump(this@OrderFragment.mContext, orderBean.taskId)
                }
            }

            // The user pull gesture is turned off, so reloads come from onResume, dialogs and
            // parent signals rather than from a swipe.
            refreshLayout.setEnableRefresh(false)
        }
    }

    override fun startObserve() {
        super.startObserve()

        mViewModel.orderList.observe(viewLifecycleOwner) {
            // Runs for every emission, including a null result, so a refresh spinner never stays
            // on.
            mBinding.refreshLayout.finishRefresh()
            it?.let { res ->
                val data = res.data as? MutableList<OrderBean>
                if (res.isLoadMore) {
                    if (!data.isNullOrEmpty()) {
                        mAdapter.addData(data)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.setList(data)
                }
                // Only an explicit false keeps paging on; a null noMoreData disables load-more
                // just like true.
                mAdapter.loadMoreModule.isEnableLoadMore = res.noMoreData == false
            }

            // The empty view is built once and kept; its button closes the hosting activity.
            if (!mAdapter.hasEmptyView()) {
                val emptyBinding = XsSdkLayoutEmptyOrderBinding.inflate(LayoutInflater.from(mBinding.root.context), null, false).apply {
                    tvToDoTask.setOnClickListener {
                        activity?.finish()
                    }
                }
                mAdapter.setEmptyView(emptyBinding.root)
            }
        }

        parentViewModel.refreshChildLD.observe(viewLifecycleOwner) {
            // Only the tab the parent currently shows reloads: with tabs coded A and B and
            // curFgCodeLD holding A, only A's fragment requests data.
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
