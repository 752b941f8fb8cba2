/*
 * Adapts a list of multi-type items to view bindings: each item's itemType picks a registered
 * factory that inflates its binding, and the holder wraps that binding. Subclasses must call
 * addItemType for every type they show before any view is created.
 */
package com.mivatix.lib.base.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.xschad.library.adapter.base.BaseQuickAdapter
import com.xschad.library.adapter.base.entity.MultiItemEntity

abstract class BaseMultiItemViewBindingAdapter<T : MultiItemEntity>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewBindingHolder<ViewBinding>>(0, data) {

    private val creators = hashMapOf<Int, (LayoutInflater, ViewGroup, Boolean) -> ViewBinding>()

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // An unregistered viewType throws IllegalStateException here; attachToRoot is false
        // because RecyclerView attaches the row itself.
        val binding = creators[viewType]?.invoke(inflater, parent, false)
            ?: error("unknown viewType=$viewType")
        return BaseViewBindingHolder(binding)
    }

    protected fun addItemType(type: Int, creator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        // Registering a type again replaces its earlier factory.
        creators[type] = creator
    }

    protected open fun convert(binding: ViewBinding, item: T, position: Int) {

    }
}
