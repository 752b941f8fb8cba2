/*
 * Stand-in for the adapter library's BaseQuickAdapter (com.xschad fork of BRVAH, not served).
 * A RecyclerView.Adapter over a mutable data list, with an optional header row (a vertical
 * LinearLayout holding the header views), an optional empty view shown while the list is empty,
 * item and child click listeners reporting data indexes, and load-more (see BaseLoadMoreModule).
 */
package com.xschad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.xschad.library.adapter.base.module.BaseLoadMoreModule
import com.xschad.library.adapter.base.module.LoadMoreModule
import com.xschad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * Rows are the header wrapper (when it holds views) followed by the data items, or the empty
 * wrapper alone while data is empty; unlike the library's adapter, no footer, load-more row or
 * item animation is added.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @param:LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    val data: MutableList<T> = data ?: arrayListOf()
    private var recyclerView: RecyclerView? = null
    val context: Context get() = recyclerView!!.context
    private var headerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null
    var isHeaderWithEmptyEnable = false
    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    private var onItemChildClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    val loadMoreModule: BaseLoadMoreModule by lazy { BaseLoadMoreModule(this) }

    val headerLayoutCount: Int get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Builds a VH of the subclass's holder type through its (View) constructor. */
    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View): VH {
        var c: Class<*>? = javaClass
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                val raw = (arg as? ParameterizedType)?.rawType ?: arg
                if (raw is Class<*> && BaseViewHolder::class.java.isAssignableFrom(raw)) {
                    // Only a (View) constructor is looked up, so a Kotlin inner holder class,
                    // whose constructor also takes the adapter, fails here with
                    // NoSuchMethodException, while the library's adapter passes the outer instance
                    // for such a class.
                    return raw.getDeclaredConstructor(View::class.java).apply { isAccessible = true }.newInstance(view) as VH
                }
            }
            c = c.superclass
        }
        return BaseViewHolder(view) as VH
    }

    private fun isEmptyShown() = data.isEmpty() && hasEmptyView()

    /**
     * The count holds no footer or load-more row, where the library's adds its footer layout and,
     * with load more on, a loading row after the data.
     */
    override fun getItemCount(): Int =
        if (isEmptyShown()) (if (isHeaderWithEmptyEnable) headerLayoutCount else 0) + 1
        else headerLayoutCount + data.size

    override fun getItemViewType(position: Int): Int {
        if (isEmptyShown()) return if (isHeaderWithEmptyEnable && headerLayoutCount == 1 && position == 0) HEADER_VIEW else EMPTY_VIEW
        return if (position < headerLayoutCount) HEADER_VIEW else getDefItemViewType(position - headerLayoutCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val wrapper: ViewGroup? = when (viewType) {
            HEADER_VIEW -> headerLayout
            EMPTY_VIEW -> emptyLayout
            else -> null
        }
        if (wrapper != null) {
            (wrapper.parent as? ViewGroup)?.removeView(wrapper)
            return createHolder(wrapper)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        onItemClickListener?.let { l ->
            holder.itemView.setOnClickListener { v -> dataPosition(holder)?.let { l(this, v, it) } }
        }
        onItemChildClickListener?.let { l ->
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.apply {
                    isClickable = true
                    setOnClickListener { v -> dataPosition(holder)?.let { l(this@BaseQuickAdapter, v, it) } }
                }
            }
        }
        return holder
    }

    private fun dataPosition(holder: VH): Int? =
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.minus(headerLayoutCount)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == HEADER_VIEW || holder.itemViewType == EMPTY_VIEW) return
        if (this is LoadMoreModule) loadMoreModule.autoLoadMore(position, recyclerView)
        convert(holder, getItem(position - headerLayoutCount))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        if (holder.itemViewType == HEADER_VIEW || holder.itemViewType == EMPTY_VIEW) return
        convert(holder, getItem(position - headerLayoutCount), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun getItem(position: Int): T = data[position]

    fun getItemPosition(item: T?): Int = if (item == null) -1 else data.indexOf(item)

    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        if (this is LoadMoreModule) loadMoreModule.reset()
        notifyDataSetChanged()
    }

    open fun addData(item: T) {
        data.add(item)
        if (data.size == 1) notifyDataSetChanged() else notifyItemInserted(data.size - 1 + headerLayoutCount)
    }

    open fun addData(newData: Collection<T>) {
        if (newData.isEmpty()) return
        val wasEmpty = data.isEmpty()
        data.addAll(newData)
        if (wasEmpty) notifyDataSetChanged()
        else notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
    }

    open fun remove(item: T) {
        val index = data.indexOf(item)
        if (index != -1) removeAt(index)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        if (data.isEmpty()) return notifyDataSetChanged()
        val p = position + headerLayoutCount
        notifyItemRemoved(p)
        notifyItemRangeChanged(p, data.size - position)
    }

    fun addHeaderView(view: View) = addHeaderView(view, -1)

    /** Replaces the first header view, or adds it when there is none. */
    fun setHeaderView(view: View) {
        if (headerLayoutCount == 1) headerLayout!!.removeViewAt(0)
        addHeaderView(view, 0)
    }

    private fun addHeaderView(view: View, index: Int) {
        val layout = headerLayout ?: LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerLayout = this
        }
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, index)
        notifyDataSetChanged()
    }

    fun hasEmptyView(): Boolean = (emptyLayout?.childCount ?: 0) > 0

    fun setEmptyView(view: View) {
        val layout = emptyLayout ?: FrameLayout(view.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyLayout = this
        }
        layout.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view)
        if (data.isEmpty()) notifyDataSetChanged()
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit)?) {
        onItemChildClickListener = listener
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val EMPTY_VIEW = 0x10000555
    }
}
