/*
 * Base activity that builds its view from the ViewBinding type given as its second generic
 * argument, then runs a fixed start-up sequence tied to its ViewModel. onCreate inflates the
 * binding by reflection and falls back to getLayoutResId() if that fails. It then calls
 * startObserve, the two initView overloads, initData and reFreshData, in that order. The
 * ViewModel's activityEvent is always observed so it can close the activity, while loading and
 * single-shot message observers are opt-in. In onDestroy the ViewModel's onDestroy runs first,
 * then the activity references are dropped.
 */
package com.mivatix.lib.base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivatix.lib.base.livedata.ActivityEvent
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import timber.log.Timber

/**
 * 支持ViewBinding与ViewModel的Activity基类
 * @param VM ViewModel
 * @param VB ViewBinding
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding>
    : AppCompatActivity(), IView, ILoading {

    // 自动获取ViewBinding
    lateinit var mBinding: VB
        /**
         * Assigned only by the reflective inflate in onCreate; when the layout-id fallback is used
         * it stays uninitialised and reading it throws.
         */
        protected set

    protected abstract val mViewModel: VM

    protected var mContext: Context? = null
    protected var mActivity: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the content view exists, so mBinding is not initialised yet here.
        preInit(savedInstanceState)
        try {
            // 反射获取子类信息，NoSuchMethodException 和 NullPointerException避免代码混淆引起异常
            // Activity 的继承结构为 class MainActivity extends BaseVMActivity<MainVM, ActivityMainBinding>
            var tempClass: Class<*>? = javaClass
            var type: Type? = null
            // Walks up until a superclass carries type arguments; for MainActivity extends
            // BaseVMActivity<MainVM, ActivityMainBinding> it stops after one step, while a plain
            // subclass of MainActivity needs two.
            while (tempClass != null && type !is ParameterizedType) {
                type = tempClass.genericSuperclass
                tempClass = tempClass.superclass
            }
            if (type is ParameterizedType) {
                // 类似实现 ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
                val clazz = (type.actualTypeArguments[1] ?: throw NullPointerException())
                        as Class<VB>
                // Generated bindings expose a static inflate(LayoutInflater), hence the null
                // receiver passed to invoke.
                val method: Method = clazz.getMethod("inflate", LayoutInflater::class.java)
                mBinding = (method.invoke(null, layoutInflater) ?: throw NullPointerException()) as VB
                // Activity 设置内容视图
                setContentView(mBinding.root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any reflection failure (missing method, null result, bad cast) lands here, and the
            // subclass's layout id is used instead.
            setContentView(getLayoutResId())
        }
        mContext = this
        mActivity = this
        registerActivityEvent()
        startObserve()
        initView(savedInstanceState)
        initView()
        initData()
        reFreshData()
    }

    /**
     * 置于ActivityBase初始化前
     */
    open fun preInit(savedInstanceState: Bundle?) {}

    /**
     * 置于ActivityBase初始化中，在具体业务页面的初始化前
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 数据监听
     */
    open fun startObserve() {}

    override fun initView() {}

    override fun initData() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Delegates to the ViewModel; runs once at the end of onCreate.
     */
    override fun reFreshData() {
        mViewModel.reFreshData()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Timber.d("onWindowFocusChanged %s", localClassName)
    }

    /**
     * 默认launchMode standard，singleTask、singleInstance和singleTop会回调
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see the newest intent rather than
        // the launching one.
        setIntent(intent)
    }

    protected open fun registerLoadingEvent() {
        mViewModel.loadingEvent.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    protected open fun registerSingleLiveEvent(observer: Observer<Message>) {
        mViewModel.singleLiveEvent.observe(this, observer)
    }

    /**
     * 监听当前Activity自销毁的事件：值为1时finish，值为0时按返回键处理
     */
    fun registerActivityEvent() {
        // Observed with the activity as lifecycle owner, so the observer goes away on destroy; 1
        // finishes, 0 acts like Back, and any other value does nothing.
        mViewModel.activityEvent.observe(this) {
            when (it) {
                ActivityEvent.ActivityMessage.FINISH -> {
                    finish()
                }
                ActivityEvent.ActivityMessage.BACK_PRESS -> {
                    onBackPressed()
                }
                else -> {}
            }
        }
    }


    /**
     * 注册ActivityEvent后使用。例如接受通知后finish
     */
    fun registerActivityEvent(observer: Observer<Int?>) {
        mViewModel.activityEvent.observe(this, observer)
    }

    fun isActivityActive(): Boolean {
        return !isFinishing
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
        mContext = null
        mActivity = null
    }
}
