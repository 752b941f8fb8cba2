/*
 * Base ViewModel that screens observe through one-shot LiveData events for loading, messages,
 * status pages, activity finish/back and Android Message payloads. It also collects RxJava
 * subscriptions and offers coroutine launch helpers, most of them bound to viewModelScope. The
 * lifecycle callbacks are empty hooks for subclasses except onDestroy, which runs the same
 * teardown as onCleared: dispose subscriptions, call the events and cancel viewModelScope.
 */
package com.mivatix.lib.base.base

import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivatix.lib.base.data.remote.response.tryCatch
import com.mivatix.lib.base.livedata.ActivityEvent
import com.mivatix.lib.base.livedata.MessageEvent
import com.mivatix.lib.base.livedata.SingleLiveEvent
import com.mivatix.lib.base.livedata.StatusEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述: 基类ViewModel
 */
public open class  BaseViewModel : ViewModel(), IViewModel, ILoading {
    /**
     * 管理RXjava，主要针对RXJava 使用 ，不需要可以不用
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * 加载框
     */
    val mLoadingEvent = SingleLiveEvent<Boolean>()

    /**
     * 消息事件
     */
    private val mMessageEvent = MessageEvent()

    /**
     * 状态页
     */
    private val mStatusEvent = StatusEvent()

    /**
     * activity 相关
     */
    private val mActivityEvent = ActivityEvent()

    /**
     * Message事件
     */
    private val mSingleLiveEvent = SingleLiveEvent<Message>()

    /**
     * activity相关
     */
    public open val activityEvent get() = mActivityEvent

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        // Teardown runs here and again whenever the framework clears the ViewModel, so everything
        // in onCleared must tolerate a second run.
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()

        //移除相关订阅者
        clearDisposable()
        mMessageEvent.call()
        mStatusEvent.call()
        mSingleLiveEvent.call()
        mActivityEvent.call()

        //取消相关协程
        viewModelScope.cancel()
    }

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {

    }

    override fun showLoading() {
        // Setting LiveData.value is only allowed on the main thread, so this hop lets callers show
        // or hide the loader from any thread.
        launchOnMain { mLoadingEvent.value = true }
    }

    override fun hideLoading() {
        launchOnMain { mLoadingEvent.value = false }
    }

    /**
     * 刷新接口
     */
    override fun reFreshData() {}

    /**
     * 用于显示加载框状态更新
     */
    public open val loadingEvent: SingleLiveEvent<Boolean> get() = mLoadingEvent

    /**
     * 发送Message事件
     */
    public open val singleLiveEvent: SingleLiveEvent<Message> get() = mSingleLiveEvent

    /**
     * 关闭并finish当前activity
     */
    public fun finishActivity() {
        // Observers of activityEvent tell the two requests apart by value: 1 means finish, 0
        // (backActivity) means go back.
        mActivityEvent.value = ActivityEvent.ActivityMessage.FINISH
    }

    /**
     * 关闭返回当前activity
     */
    public fun backActivity() {
        mActivityEvent.value = ActivityEvent.ActivityMessage.BACK_PRESS
    }

    /**
     * 添加一个订阅者
     */
    public fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * ViewModel销毁时 处理未完结的订阅者
     */
    private fun clearDisposable() {
        // clear() disposes every held subscription but leaves the container usable, so
        // addDisposable still works afterwards.
        mCompositeDisposable.clear()
    }

    /**
     * 在全局范围内启动协程
     */
    public fun launchOnMains(block: suspend CoroutineScope.() -> Unit) {
        // Not tied to the ViewModel, so the block keeps running after onCleared and can outlive
        // the screen.
        GlobalScope.launch(Dispatchers.Main) { block() }
    }

    /**
     * 在主线程中运行
     */
    public fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    /**
     * 在协程中运行，并无指定线程
     */
    public fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope's default dispatcher is Dispatchers.Main.immediate, so the block starts
        // on the main thread.
        viewModelScope.launch { block() }
    }

    /**
     * 切换到IO线程中运行
     */
    public suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {
        // Suspends the caller until the block finishes, and the block's result of type T is
        // discarded.
        withContext(Dispatchers.IO) { block() }
    }

    /**
     * 在主线程中运行，有异常处理，当tryBlock抛出异常时，catchBlock会被执行
     */
    public fun launchOnMain(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = {},
        finallyBlock: suspend CoroutineScope.() -> Unit = {},
    ) {
        viewModelScope.launch { tryCatch(tryBlock, catchBlock, finallyBlock) }
    }

    /**
     * 在IO线程中运行，有异常处理，当tryBlock抛出异常时，catchBlock会被执行
     */
    public fun launchOnIO(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = {},
        finallyBlock: suspend CoroutineScope.() -> Unit = {},
    ) {
        // All three blocks run on the IO dispatcher, including catchBlock, so any UI updates
        // inside them must switch back to the main thread.
        viewModelScope.launch(Dispatchers.IO) { tryCatch(tryBlock, catchBlock, finallyBlock) }
    }

    /**
     * 发送单一事件
     */
    public fun sendSingleLiveEvent(what:Int = 0, num:Int = 0, obj:Any? = null) {
        launchOnMain {
            // For example, sendSingleLiveEvent(3, 5) delivers a pooled Message with what=3, arg1=5
            // and obj=null.
            val obtain = Message.obtain()
            obtain.what = what
            obtain.arg1 = num
            obtain.obj = obj
            mSingleLiveEvent.value = obtain
        }
    }
}
