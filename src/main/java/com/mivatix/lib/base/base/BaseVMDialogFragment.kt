/*
 * Base dialog fragment that inflates its ViewBinding by reflection and shows it in a borderless,
 * transparent, centred dialog window. It runs the same start-up hooks as the activity base. The
 * binding is created in onCreateView; onViewCreated styles the window, then calls startObserve,
 * the initView overloads, initData and reFreshData, in that order. onResume repeats the refresh
 * only when needFresh() opts in. Helper methods adjust the dialog window's size, gravity and
 * animation and the host window's alpha. Dismissal is forwarded to an optional listener.
 */
package com.mivatix.lib.base.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivatix.sdk.app.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseVMDialogFragment<VM : BaseViewModel, VB : ViewBinding>
    : DialogFragment(), IView, ILoading {

    private var _binding: VB? = null

    protected abstract val mViewModel: VM

    /**
     * Valid between onCreateView and onDestroy; throws if read while the backing field is null.
     */
    protected val mBinding: VB
        get() = _binding!!
    protected var mActivity: Activity? = null
    protected var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
        mContext = requireContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, hence in onCreate; it removes the title bar and
        // applies the library dialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.xs_sdk_MyDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Only the direct superclass is inspected, so the dialog must extend this class
            // directly with both type arguments filled in.
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                val clazz = (type.actualTypeArguments[1] ?: throw NullPointerException()) as Class<VB>
                val method: Method = clazz.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                // attachToRoot is false because the fragment framework adds the returned view to
                // the container itself.
                _binding = (method.invoke(null, inflater, container, false) 
                    ?: throw NullPointerException()) as VB
            }
        } catch (e: Exception) {
            // The dialog can't show without its binding, so the failure is thrown with its cause.
            throw IllegalStateException("Can't inflate the binding of ${javaClass.name}", e)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //背景透明
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Removes the window's default inset so the bound layout reaches the window edges.
            decorView.setPadding(0, 0, 0, 0)
        }
        //居中显示
        setGravity(Gravity.CENTER)
        startObserve()
        initView(savedInstanceState)
        initView()
        initData()
        reFreshData()
    }

    open fun needFresh(): Boolean {
        return false
    }

    open fun startObserve() {}

    open fun initView(savedInstanceState: Bundle?) {}

    override fun initView() {}

    override fun initData() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun reFreshData() {
        mViewModel.reFreshData()
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is not shown or needFresh() is false, so by default data loads
        // only from onViewCreated.
        if (isVisible && needFresh()) {
            reFreshData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    protected fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    protected fun setGravity(gravity: Int) {
        // Assigning the attributes back is what makes the window apply the new gravity; nothing
        // happens while there is no dialog.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            this.gravity = gravity
        }
    }

    protected fun setDialogWidth(width: Int) {
        // Height stays WRAP_CONTENT; pass MATCH_PARENT or a pixel size as the width.
        setDialogWidthAndHeight(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    protected fun setDialogHeight(height: Int) {
        setDialogWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, height)
    }

    protected fun setDialogWidthAndHeight(width: Int, height: Int) {
        dialog?.window?.setLayout(width, height)
    }

    protected fun isShowing(): Boolean {
        // False when the dialog has not been created yet or was cleared.
        return dialog?.isShowing ?: false
    }

    protected fun setWindowAnimations(@StyleRes resId: Int) {
        dialog?.window?.setWindowAnimations(resId)
    }

    /**
     * 默认根据loadingEvent调用[showLoading]与[hideLoading]。
     */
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

    //设置添加屏幕的背景透明度
    protected fun backgroundAlpha(alpha: Float) {
        // Changes the host activity's whole window alpha, from 0 (transparent) to 1 (opaque);
        // callers restore 1f themselves.
        val lp = requireActivity().window.attributes
        lp.alpha = alpha
        requireActivity().window.attributes = lp
    }

    var fragmentDismissListener: FragmentDismissListener? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal; does nothing when no listener is
        // set.
        fragmentDismissListener?.onDismiss()
    }

    interface FragmentDismissListener {
        fun onDismiss()
    }
}
