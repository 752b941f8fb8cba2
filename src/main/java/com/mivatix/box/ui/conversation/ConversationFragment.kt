/*
 * Shows the IM conversation list in a paged, pull-to-refresh list and opens a chat page when a
 * conversation row is tapped. When the fragment resumes or becomes visible again, loginOrRefresh
 * either asks the view model for a user signature or, once signed in, loads the first page and
 * adds the IM listener. The signature observer calls loginIM. The conversation-list observer
 * appends pages or replaces the list, and ends the matching refresh or load-more indicator. The IM
 * listener is removed when the view is destroyed.
 */
package com.mivatix.box.ui.conversation

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.box.model.IMConversationBean
import com.mivatix.box.utils.ChatUtil
import com.mivatix.lib.base.base.BaseVMFragment
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkFragmentConversationBinding
import com.mivatix.sdk.timcommon.component.CustomLinearLayoutManager
import timber.log.Timber

class ConversationFragment : BaseVMFragment<ConversationViewModel, XsSdkFragmentConversationBinding>() {

    override val mViewModel: ConversationViewModel by viewModels()

    private val mAdapter: ConversationAdapter = ConversationAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_fragment_conversation
    }

    override fun initView() {
        mBinding.let { binding ->
            binding.rvConversation.apply {
                setLayoutFrozen(false)
                setItemViewCacheSize(0)
                setFocusableInTouchMode(false)
                layoutManager = CustomLinearLayoutManager(this@ConversationFragment.context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                itemAnimator = null
                adapter = mAdapter
            }.run { mAdapter.isHeaderWithEmptyEnable = true }

            binding.refreshLayout.apply {
                setOnRefreshListener {
                    mViewModel.conversationList(false)
                }
                setOnLoadMoreListener {
                    mViewModel.conversationList(true)
                }
            }

            // Only IMConversationBean rows start a session; the chat page opens later, from the
            // startChatBean observer.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item is IMConversationBean) {
                    mViewModel.createSession(item)
                }
            }
        }

    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.imSignInfo.observe(this@ConversationFragment) {
            Timber.e("sign111")
            val userSig = it?.userSig
            // A null result or a missing or empty userSig shows a toast instead of logging in.
            if (userSig != null && userSig.isNotEmpty()) {
                Timber.e("sign222")
                mViewModel.loginIM(userSig, it.imUserId)

            } else {
                ToastUtil.showToast("接口异常，userSig为空")
            }
        }
        mViewModel.conversationListBean.observe(this@ConversationFragment) {
            mBinding.apply {
                refreshLayout.apply {
                    setNoMoreData(it.noMoreData == true)
                }
            }

            // The empty view is set on the first list result, so the placeholder cannot appear
            // before any load has returned.
            if (!mAdapter.hasEmptyView()) {
                mAdapter.setEmptyView(
                    LayoutInflater.from(mBinding.root.context).inflate(R.layout.xs_sdk_layout_conversation_empty, null, false)
                )
            }
            // A load-more result with null data appends nothing but still ends the load-more
            // indicator.
            if (it.isLoadMore) {
                mBinding.refreshLayout.finishLoadMore()
                it.data?.let { data ->
                    mAdapter.addData(data)
                }
            } else {
                mBinding.refreshLayout.finishRefresh()
                // A failed refresh (null data) keeps the rows already shown.
                it.data?.let { data -> mAdapter.setList(data) }
            }
        }

        mViewModel.startChatBean.observe(this@ConversationFragment) {
            val (data, _) = it
            ChatUtil.startChatPage(data)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            loginOrRefresh()
        }
    }

    private fun loginOrRefresh(isForceRefresh: Boolean = false) {
        if (!ChatUtil.isLogin()) {
            mViewModel.imUserSign()

        } else {
            // The request runs when the list is empty or when isForceRefresh is true. With 5 rows
            // on resume (isForceRefresh false), nothing reloads; when the fragment is shown again
            // (true), page one reloads.
            if ((mAdapter.data.isNotEmpty() && isForceRefresh) || mAdapter.data.isEmpty()) {
                mViewModel.conversationList(false)
                mViewModel.addIMListener()

            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    override fun onVisible(isFirst: Boolean) {
        super.onVisible(isFirst)
        // Only later showings force a refresh; the first showing is left to onResume.
        if (!isFirst) {
            loginOrRefresh(true)
        }
    }

    override fun onDestroyView() {
        // Pairs with the addIMListener call in loginOrRefresh, and runs before the view is torn
        // down.
        mViewModel.removeIMListener()
        super.onDestroyView()
    }

}
