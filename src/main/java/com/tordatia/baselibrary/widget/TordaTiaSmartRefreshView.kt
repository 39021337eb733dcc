/*
 * A SmartRefreshLayout subclass that builds its own RecyclerView and installs it as the refresh
 * content. It offers chainable setters for the adapter, item animator, decorations and layout
 * manager. TordaTiaPageHelper reads the adapter through getRecyclerView and the load-more flag
 * through enableLoadMore.
 */
package com.tordatia.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.DataType
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 带底层 RecyclerView 的下拉刷新控件
 */
class TordaTiaSmartRefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    /**
     * Created with the same attributes as the layout, and forced at construction by the init
     * block.
     */
    private val mRecyclerView: RecyclerView by lazy {
        RecyclerView(context, attrs)
    }

    init {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the list fills the layout in both
        // directions.
        setRefreshContent(mRecyclerView, -1, -1)
    }

    /**
     * Takes only BaseAdapter because TordaTiaPageHelper.build casts the RecyclerView's adapter to
     * that type.
     */
    fun <T : DataType> setAdapter(adapter: BaseAdapter<T>): TordaTiaSmartRefreshView {
        mRecyclerView.adapter = adapter
        return this
    }

    fun setItemAnimator(animator: RecyclerView.ItemAnimator): TordaTiaSmartRefreshView {
        mRecyclerView.itemAnimator = animator
        return this
    }

    fun addItemDecorator(itemDecoration: RecyclerView.ItemDecoration): TordaTiaSmartRefreshView{
        mRecyclerView.addItemDecoration(itemDecoration)
        return this
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager): TordaTiaSmartRefreshView {
        mRecyclerView.layoutManager = manager
        return this
    }

    /**
     * 是否开启加载更多功能
     */
    fun enableLoadMore(): Boolean {
        // Returns the inherited SmartRefreshLayout flag. TordaTiaPageHelper reads it before it
        // turns load more off.
        return mEnableLoadMore
    }

    fun getRecyclerView():RecyclerView{
        return mRecyclerView
    }

}
