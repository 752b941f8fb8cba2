/*
 * Runs the IM conversation screen: it fetches an IM login signature, logs into the Tencent IM SDK,
 * pages through the conversation list from the server and opens new sessions, publishing each
 * result through LiveData. Callers pass the signature from imUserSign to loginIM, which loads the
 * first page once login completes and registers a conversation listener. That listener tracks
 * server sync in syncFinished and reloads page one on any conversation or unread-count change.
 * removeIMListener unregisters the listener and logs out.
 */
package com.mivatix.box.ui.conversation

import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.mivatix.box.model.IMConversationBean
import com.mivatix.box.model.IMCreateSessionBean
import com.mivatix.box.model.UserSignBean
import com.mivatix.box.request.ConversationRequest
import com.mivatix.box.utils.ChatUtil
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.data.remote.exception.AppException
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.livedata.SingleLiveEvent
import com.mivatix.lib.base.model.LoadMoreDataBean
import com.mivatix.lib.base.utils.ToastUtil

class ConversationViewModel : BaseViewModel() {

    val conversationListBean = MutableLiveData<LoadMoreDataBean<List<IMConversationBean>>>()
    val imSignInfo = MutableLiveData<UserSignBean>()
    val startChatBean = SingleLiveEvent<Pair<IMConversationBean, IMCreateSessionBean>>()
    /**
     * Only onSyncServerFinish sets this to true; a sync start or failure resets it to false.
     */
    var syncFinished = false
    /**
     * Next page to request; a refresh resets it to 1 and it advances only after a full page.
     */
    private var pageNo = 1
    private var conversationListener: V2TIMConversationListener? = null

    /**
     * 获取IM登录签名
     */
    fun imUserSign() {
        this.showLoading()
        this.request({
            it.imUserSign()
        }, { bean: UserSignBean ->
            this.hideLoading()
            imSignInfo.value = bean
        }, { error: AppException ->
            this.hideLoading()
            ToastUtil.showToast(error.errorMsg)
        })
    }

    /**
     * 新会话
     */
    fun createSession(bean: IMConversationBean) {
        this.showLoading()
        this.request({
            // A null targetId is passed on as null rather than as text.
            it.createSession(bean.targetId?.toString(), bean.taskId)
        }, { session: IMCreateSessionBean ->
            this.hideLoading()
            startChatBean.value = Pair(bean, session)
        }, { error: AppException ->
            this.hideLoading()
            ToastUtil.showToast(error.errorMsg)
        })
    }

    /**
     * 会话列表（IM）
     */
    fun conversationList(isLoadMore: Boolean = false) {
        // Example: page 1 returns 10 items, so pageNo becomes 2 and more may follow; if the next
        // load-more then returns 4, pageNo stays 2 and the list is marked ended.
        this.pageNo = if (isLoadMore) pageNo else 1
        this.request({
            it.imConversationList(ConversationRequest(), pageNo)
        }, { bean: List<IMConversationBean> ->
            // a full page of 10 means more items may follow
            val isNotEnd =
                bean.isNotEmpty() && (bean.size == 10)
            if (isNotEnd) {
                pageNo++
            }
            // The third argument is true when this page ended the list.
            conversationListBean.value = LoadMoreDataBean(isLoadMore, bean, !isNotEnd)
        }, { error: AppException ->
            conversationListBean.value = LoadMoreDataBean(isLoadMore, null)
            ToastUtil.showToast(error.errorMsg)
        })
    }

    fun loginIM(userSig: String, imUserId: String?) {
        ChatUtil.loginIM(userSig, imUserId) {
            conversationList()
        }
        // The listener is registered at once and does not wait for the login callback.
        addIMListener()
    }

    /**
     * 添加IM监听事件
     */
    fun addIMListener() {
        // Reuses the existing listener object, so the same instance is the one removeIMListener
        // later unregisters.
        if (conversationListener == null) {
            conversationListener = object : V2TIMConversationListener() {
                override fun onSyncServerFinish() {
                    syncFinished = true
                }

                override fun onSyncServerFailed() {
                    syncFinished = false
                }

                override fun onSyncServerStart() {
                    syncFinished = false
                }

                override fun onNewConversation(conversationList: List<V2TIMConversation>) {
                    // Every listener event reloads from page 1, so the load-more position is
                    // reset.
                    this@ConversationViewModel.conversationList()
                }

                override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                    this@ConversationViewModel.conversationList()
                }

                override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                    this@ConversationViewModel.conversationList()
                }

                override fun onConversationDeleted(conversationIDList: List<String>) {
                    this@ConversationViewModel.conversationList()
                }
            }
        }
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    /**
     * 移除IM监听事件
     */
    fun removeIMListener() {
        // Logout happens only when a listener is held; a second call does nothing.
        conversationListener?.let {
            V2TIMManager.getConversationManager().removeConversationListener(it)
            ChatUtil.logoutIM()
            conversationListener = null
        }
    }
}
