/*
 * Holds a ViewBinding for a list row, either passed in at construction or created lazily from
 * itemView by a caller-supplied factory and then kept.
 */
package com.mivatix.lib.base.base.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xschad.library.adapter.base.viewholder.BaseViewHolder

open class BaseViewBindingHolder<VB : ViewBinding> : BaseViewHolder {

    private var _binding: VB? = null

    @Suppress("unused")
    constructor(view: View) : super(view)

    @Suppress("unused")
    constructor(viewBinding: VB) : super(viewBinding.root) {
        _binding = viewBinding
    }

    /**
     * The factory runs only while no binding is held.
     */
    fun getBinding(factory: (View) -> VB): VB = _binding ?: factory(itemView).also { _binding = it }

    @Suppress("unused")
    val dataBinding: VB? get() = _binding

}
