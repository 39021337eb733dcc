/*
 * RecyclerView adapter over DataType items, where each item supplies its own view type and layout
 * id. getItemViewType records each type-to-layout pair in viewTypes, and onCreateViewHolder reads
 * it back to inflate, so a type must be queried before its holder is created. With an empty list
 * and showEmpty on, one placeholder row of type EMPTY_ITEM is shown instead, and the add and
 * remove methods use full refreshes when that row appears or goes. Subclasses fill rows in
 * bindItem, and clicks go to one shared listener.
 */
package com.tordatia.baselibrary.common.base

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.databinding.BaseItemAdapterEmptyBinding
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import java.util.Collections

/**
 * showEmpty defaults to true; JvmOverloads also gives Java callers a no-argument constructor.
 */
abstract class BaseAdapter<T : DataType> @JvmOverloads constructor(private val showEmpty: Boolean = true) : RecyclerView.Adapter<BaseViewHolder>() {
    private var mRecyclerView: RecyclerView? = null
    /**
     * Maps dataType to layoutId; a later item with the same dataType but a different layoutId
     * overwrites the entry.
     */
    private val viewTypes: SparseIntArray by lazy { SparseIntArray() }
    private val mData = ArrayList<T>()
    private var itemClickListener: (BaseAdapter<T>.(Int) -> Unit)? = null
    private var longInterval: Boolean = true

    fun addData(data: List<T>): BaseAdapter<T> {
        val start: Int = mData.size
        mData.addAll(data)
        // When the list was empty with showEmpty on, the placeholder row must be replaced, so a
        // full refresh is used. Example: adding 3 items to 2 existing ones notifies an insert at 2
        // of 3 rows.
        if (start == 0 && showEmpty) notifyDataSetChanged() else notifyItemRangeInserted(start, data.size)
        return this
    }

    /**
     * Stretches the placeholder to the RecyclerView's measured height; before the adapter is
     * attached nothing changes. Overrides must call super.
     */
    @CallSuper
    open fun bindEmpty(viewBinding: BaseItemAdapterEmptyBinding) {
        mRecyclerView?.run {
            viewBinding.root.minHeight = this.measuredHeight
        }
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun getData(position: Int): T = mData[position]

    /**
     * One row is reported for the placeholder when the list is empty and showEmpty is on.
     */
    override fun getItemCount(): Int = if (mData.isEmpty() && showEmpty) {
        1
    } else {
        mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData.isEmpty() && showEmpty) {
            EMPTY_ITEM
        } else mData[position].let {
            viewTypes.put(it.dataType(), it.layoutId())
            it.dataType()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    fun addData(data: T): BaseAdapter<T> {
        val start: Int = mData.size
        mData.add(data)
        // Same placeholder rule as the list version, for a single item.
        if (start == 0 && showEmpty) notifyDataSetChanged() else notifyItemRangeInserted(start, 1)
        return this
    }

    /**
     * Notes the last index equal to data, then removes every equal entry. One removal that leaves
     * items, or any removal with showEmpty off, notifies that index; otherwise it does a full
     * refresh. Example: [a, b, a] minus a removes 2 entries and refreshes all.
     */
    fun remove(data: T): BaseAdapter<T> {
        var position = -1
        this.mData.forEachIndexed { index, bean ->
            if (data == bean) {
                position = index
            }
        }
        if (position != -1) {
            val before = this.mData.size
            this.mData.removeAll(Collections.singletonList(data))
            if (before - this.mData.size == 1 && (this.mData.isNotEmpty() || !showEmpty)) notifyItemRemoved(position) else notifyDataSetChanged()
        }
        return this
    }

    fun setData(data: List<T>): BaseAdapter<T> {
        mData.clear()
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not show until setData is called again.
        mData.addAll(data)
        notifyDataSetChanged()
        return this
    }

    /**
     * The action runs with the adapter as receiver, and each call replaces the previous listener
     * and guard choice.
     */
    fun setOnItemClickListener(longInterval: Boolean = true, action: BaseAdapter<T>.(Int) -> Unit): BaseAdapter<T> {
        itemClickListener = action
        this.longInterval = longInterval
        return this
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (mData.isEmpty() && showEmpty) {
            bindEmpty(BaseItemAdapterEmptyBinding.bind(holder.itemView))
        } else {
            mData[holder.bindingAdapterPosition].run {
                // longInterval picks one click guard for the whole adapter, 300 ms or 100 ms.
                if (longInterval)
                    holder.itemView.apply {
                        onLongIntervalClick {
                            // bindingAdapterPosition is read when the click happens, so the
                            // listener gets the row's current position even after moves.
                            itemClickListener?.invoke(this@BaseAdapter, holder.bindingAdapterPosition)
                        }
                    } else
                    holder.itemView.apply {
                        onClick {
                            itemClickListener?.invoke(this@BaseAdapter, holder.bindingAdapterPosition)
                        }
                    }


                // bindItem receives the position given by RecyclerView, while the item itself was
                // looked up by bindingAdapterPosition.
                bindItem(this@run, holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        // A type missing from viewTypes falls back to the default item layout.
        return if (type == EMPTY_ITEM && showEmpty) {
            BaseViewHolder(
                View.inflate(
                    parent.context, R.layout.base_item_adapter_empty, null
                )
            )
        } else BaseViewHolder(
            View.inflate(
                parent.context, viewTypes.get(
                    type, R.layout.base_layout_item_default_adapter
                ), null
            )
        )
    }

    abstract fun bindItem(data: T, holder: BaseViewHolder, position: Int)

    companion object {
        // An item whose dataType is -1 collides with this value and, with showEmpty on, would be
        // created as the placeholder row.
        const val EMPTY_ITEM = -1
    }
}
