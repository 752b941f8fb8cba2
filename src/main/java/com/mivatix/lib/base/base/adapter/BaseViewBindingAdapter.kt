/*
 * Binds single-layout list rows to a ViewBinding of type VB without the subclass writing any
 * factory code. The binding class is read by reflection from the subclass's generic superclass,
 * and its static bind(View) method is cached once per adapter. convert wraps each holder's view
 * with that binding on first use, then passes the binding, item and adapter position to the
 * overridable convert.
 */
package com.mivatix.lib.base.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.xschad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseViewBindingAdapter<T, VB : ViewBinding>
@JvmOverloads
constructor(@LayoutRes layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewBindingHolder<VB>>(layoutResId, data) {

    /**
     * Cache for bindMethod, written only inside the synchronized block.
     */
    private var _bindMethod: Method? = null

    /**
     * 通过反射获取并缓存 VB 的 bind(View) 方法（加锁初始化）
     */
    private val bindMethod: Method
        get() {
            if (_bindMethod == null) {
                synchronized(this) {
                    if (_bindMethod == null) {
                        try {
                            var tempClass: Class<*>? = this::class.java
                            var type: Type? = null
                            // Walks up from the runtime class to the first parameterized
                            // superclass; for class A : BaseViewBindingAdapter<String,
                            // ItemBinding> the type arguments are String and ItemBinding, so index
                            // 1 is VB.
                            while (tempClass != null && type !is ParameterizedType) {
                                type = tempClass.genericSuperclass
                                tempClass = tempClass.superclass
                            }
                            val parameterizedType = type as ParameterizedType
                            val clazz = parameterizedType.actualTypeArguments[1] as Class<*>
                            // 获取并缓存 Binding 的静态 bind(View) 方法
                            _bindMethod = clazz.getMethod("bind", View::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw RuntimeException("ViewBindingAdapter 反射解析失败，请检查泛型配置或混淆规则")
                        }
                    }
                }
            }
            return _bindMethod!!
        }

    /**
     * 转换为 ViewBinding 类型的视图回调
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewBindingHolder<VB>, item: T) {
        // The holder keeps the binding, so the reflective invoke runs once per holder rather than
        // on every bind.
        val binding = holder.getBinding { view ->
            bindMethod.invoke(null, view) as VB
        }
        convert(binding, item, holder.bindingAdapterPosition)
    }

    open fun convert(binding: VB, item: T, position: Int) {

    }
}
