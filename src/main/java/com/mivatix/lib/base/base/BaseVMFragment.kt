/*
 * Base fragment that inflates its ViewBinding by reflection. It merges Fragment's several
 * lifecycle and visibility callbacks into one visible/invisible signal. onResume, onPause,
 * onHiddenChanged, setUserVisibleHint and onViewCreated all feed dispatchVisibleState, which
 * reports only when the combined state flips. On each switch to visible it may refresh, then calls
 * onVisible and onFragmentVisible, and runs lazyLoad at most once until resetLazyLoad is called.
 * Observers registered here use viewLifecycleOwner, so they follow the view rather than the
 * fragment.
 */
package com.mivatix.lib.base.base

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding>
    : Fragment(), IView, ILoading {

    private var _binding: VB? = null

    protected abstract val mViewModel: VM

    /**
     * Only valid between onCreateView and onDestroyView; the backing field is cleared when the
     * view is destroyed.
     */
    protected val mBinding: VB
        get() = _binding!!
    protected lateinit var mContext: Context
    protected lateinit var mActivity: FragmentActivity

    /**
     * [onPause]后为true，[onResume]和[onViewCreated]后为false
     */
    var isPaused = false

    /**
     * 首次初始化, 初始化事件仅需发送一次
     * 当每次打开Fragment时刷新处理一些数据，使用[onVisible]
     */
    var isFirstData = true

    /**
     * 是否调用了onViewCreated方法
     */
    private var isViewCreated = false

    /**
     * fragment加载完毕？
     */
    private var isLoaded = false

    /**
     * 当前fragment是否是可见状态(仅仅作为一个状态, View不可见时必须为false)
     */
    private var isCurrentVisibleState = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
        mContext = requireContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            var tempClass: Class<*>? = javaClass
            var type: Type? = null
            // Walks up the class chain to the first parameterized superclass, so indirect
            // subclasses still resolve their binding type.
            while (tempClass != null && type !is ParameterizedType) {
                type = tempClass.genericSuperclass
                tempClass = tempClass.superclass
            }
            if (type is ParameterizedType) {
                val clazz = (type.actualTypeArguments[1] ?: throw NullPointerException())
                        as Class<VB>
                // 获取AndroidViewBinding
                val method: Method =
                    clazz.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                _binding =
                    (method.invoke(null, inflater, container, false)
                            ?: throw NullPointerException()) as VB
            }
        } catch (e: Exception) {
            // The fragment can't show without its binding, so the failure is thrown with its cause.
            throw IllegalStateException("Can't inflate the binding of ${javaClass.name}", e)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isPaused = false
        // Reset on every new view, so after the view is recreated the next switch to visible
        // counts as first again and skips the needFresh refresh.
        isFirstData = true
        startObserve()
        initView(savedInstanceState)
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Has effect only if the fragment is already resumed; otherwise the dispatch from onResume
        // makes it visible.
        dispatchVisibleState(true)
    }

    open fun needFresh() : Boolean {
        return false
    }

    open fun startObserve() {}

    open fun initView(savedInstanceState: Bundle?) {}

    override fun initView() {}

    override fun initData() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Fragment可见，并不代表Activity可见。
     * Fragment被Activity销毁时 触发顺序
     * [onPause]->[onFragmentInvisible]->[onDestroyView]
     */
    protected open fun onVisible(isFirst: Boolean) {}

    override fun reFreshData() {
        mViewModel.reFreshData()
    }

    /**
     * 不要在此通知方法添加和UI相关的事件
     * 非第一次加载会回调-可重写[onFragmentVisible]或直接加入[reFreshData]
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        dispatchVisibleState(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // hidden为false是可见状态，hidden为true是不可见状态
        dispatchVisibleState(!hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dispatchVisibleState(isVisibleToUser)
    }

    /**
     * @param visible 因为remove状态可能也为`true`，需要确定`isResumed && !isHidden && userVisibleHint`
     */
    private fun dispatchVisibleState(visible: Boolean) {
        // A fragment that is not resumed, is hidden or is not the selected page counts as
        // invisible, whatever the caller passes.
        val ownerVisible = isResumed && !isHidden && userVisibleHint
        val actualVisible = visible && ownerVisible
        // Only transitions fire callbacks: two onResume calls, or onPause followed by
        // onHiddenChanged(true), notify only once.
        if (isCurrentVisibleState != actualVisible) {
            isCurrentVisibleState = actualVisible
            if (actualVisible) {
                // On the first show isFirstData is true, so nothing refreshes; after onPause and
                // then onResume with needFresh() true, reFreshData runs before onVisible(false).
                if (needFresh() && !isFirstData) {
                    reFreshData()
                }
                onVisible(isFirstData)
                onFragmentVisible()
                tryLoadData()
                // Cleared only after the hooks, so onVisible receives true on the first show.
                isFirstData = false
            } else {
                onFragmentInvisible()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        dispatchVisibleState(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // isLoaded is left unchanged, so lazyLoad does not run again for a recreated view unless
        // resetLazyLoad was called.
        isViewCreated = false
    }

    /**
     * 同[BaseVMActivity.registerLoadingEvent]
     */
    protected open fun registerLoadingEvent() {
        // viewLifecycleOwner exists only once the view does, so call this from startObserve or
        // later, not from onCreate.
        mViewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
    }

    protected open fun registerSingleLiveEvent(observer: Observer<Message>) {
        mViewModel.singleLiveEvent.observe(viewLifecycleOwner, observer)
    }

    //设置添加屏幕的背景透明度
    protected fun backgroundAlpha(alpha: Float) {
        val lp = requireActivity().window.attributes
        lp.alpha = alpha
        requireActivity().window.attributes = lp
    }

    /**
     * 尝试加载数据
     */
    private fun tryLoadData() {
        //判断是否调用了onViewCreated方法
        if (!isViewCreated) {
            return
        }

        //是否对用户可见?
        if (!isCurrentVisibleState) {
            return
        }

        //是否已加载过数据
        if (isLoaded) {
            return
        }

        // Marked before lazyLoad is called, which keeps it to one call per reset.
        isLoaded = true
        lazyLoad()
    }

    /**
     * 懒加载，这里面的方法在最合适的时候只执行一次
     */
    open fun lazyLoad() {}

    /**
     * 当Fragment对用户可见时调用此方法。会在[lazyLoad]方法前调用
     * Fragment是否可见，同[isCurrentVisibleState]
     */
    open fun onFragmentVisible() {}

    /**
     * 当Fragment对用户不可见
     */
    open fun onFragmentInvisible() {}

    /**
     * 可重置的懒加载方法
     * 重置后下次可见时会再次调用[lazyLoad]
     */
    protected fun resetLazyLoad() {
        // Takes effect on the next switch to visible; a fragment that is already visible does not
        // reload until it is hidden and shown again.
        isLoaded = false
    }
}
