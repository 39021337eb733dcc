/*
 * Drives paged list loading for a TordaTiaSmartRefreshView. Callers chain setTarget (with an
 * adapter already on the view), a request function, the listeners and an optional start page, then
 * call build. build requests the start page and wires pull-to-refresh and load-more to further
 * requests. Each returned LiveData is observed with the owner, and every PageBean goes through
 * dispatcherData. dispatcherData replaces or appends adapter data, advances mCurrentPage and
 * finishes the view's refresh or load-more state. Extras from each successful bean are passed to
 * the next request.
 */
package com.tordatia.baselibrary.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.DataType
import com.tordatia.baselibrary.ktx.observerNotNull
import com.tordatia.baselibrary.ktx.shortToast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 通过此 PageHelper 来实现列表数据的加载
 */
class TordaTiaPageHelper<T : DataType> {
    private var mStartPage = 1
    private var mCurrentPage = 1
    /**
     * The default yields no LiveData, so until request or requestWithExtras is called, build and
     * both gestures fetch nothing.
     */
    private var mRequest: (Int, Any?) -> LiveData<PageBean<T>>? = { _, _ -> null }
    private var mAdapter: BaseAdapter<T>? = null
    private var mTarget: TordaTiaSmartRefreshView? = null
    /**
     * Sent as the extras argument of the first request. After that it holds the extras of the last
     * successful bean, null included.
     */
    private var mAny: Any? = ""
    private var mEnableLoadMore = false
    private var itemClickListener: (Int, T) -> Unit = { _, _ -> }
    private var onDataBindComplete: (Boolean) -> Unit = {}

    /**
     * 设置数据请求回调
     */
    fun request(action: (Int) -> LiveData<PageBean<T>>?): TordaTiaPageHelper<T> {
        this.mRequest = { p, _ -> action(p) }
        return this
    }

    fun requestWithExtras(action: (Int, Any?) -> LiveData<PageBean<T>>?): TordaTiaPageHelper<T> {
        this.mRequest = action
        return this
    }

    /**
     * 设置适配器 item 点击监听回调
     */
    fun setAdapterItemClickListener(action: (Int, T) -> Unit): TordaTiaPageHelper<T> {
        itemClickListener = action
        return this
    }

    /**
     * 设置数据绑定完成之后的回调
     */
    fun setOnDataBindComplete(complete: (Boolean) -> Unit):TordaTiaPageHelper<T>{
        onDataBindComplete = complete
        return this
    }

    /**
     * 构建
     */
    fun build(owner: LifecycleOwner) {
        // Unchecked cast, so the view's RecyclerView must already hold a BaseAdapter of the same
        // item type when build runs.
        @Suppress("UNCHECKED_CAST")
        mAdapter = mTarget?.getRecyclerView()?.adapter as BaseAdapter<T>
        mAdapter?.setOnItemClickListener { index ->
            try {
                // Any exception from the lookup or from the caller's listener is caught and
                // printed, so a bad index does not escape the click handler.
                @Suppress("UNCHECKED_CAST")
                val data = getData(index) as T
                itemClickListener.invoke(index, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mTarget?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the page after the last one that returned items. For example, with
                // mCurrentPage 3 this requests 4, and mCurrentPage becomes 4 only if page 4 has
                // data.
                mRequest(mCurrentPage + 1, mAny)?.observerNotNull(owner) { bean ->
                    dispatcherData(bean)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mRequest(mStartPage, mAny)?.observerNotNull(owner) { bean ->
                    dispatcherData(bean)
                }
            }

        })

        // 请求首页数据
        mRequest(mStartPage, mAny)?.observerNotNull(owner) { bean ->
            dispatcherData(bean)
        }
    }

    /** 分发数据 */
    @Synchronized
    private fun dispatcherData(bean: PageBean<T>) {
        val success = bean.success
        if (success) {
            mAny = bean.extras
            dispatcherSuccessData(bean)
        } else {
            dispatcherFailedData(bean)
        }
        // Runs after either branch, so the callback sees both successes and failures.
        onDataBindComplete(bean.success)
    }

    /** 当数据失败时候分发数据 */
    private fun dispatcherFailedData(bean: PageBean<T>) {
        val page = bean.page
        if (bean.msg.isNotEmpty()) {
            shortToast(bean.msg)
        }
        // A failed bean for the start page ends the refresh indicator. Any other page ends the
        // load-more indicator. Both get false.
        if (page == mStartPage) {
            mTarget?.finishRefresh(bean.success)
        } else {
            mTarget?.finishLoadMore(bean.success)
        }
    }

    /** 当数据成功时候分发数据 */
    private fun dispatcherSuccessData(bean: PageBean<T>) {
        val page = bean.page
        val data: List<T> = bean.data ?: emptyList()
        if (bean.msg.isNotEmpty()) {
            shortToast(bean.msg)
        }
        // The branch follows the page number the bean carries, not which gesture sent the request.
        when (page) {
            mStartPage -> {
                // 刷新时用后台返回的数据替换适配器的数据，有数据时才开启加载更多
                mAdapter?.setData(data)
                // Load more turns on only if the view allowed it when setTarget ran and the first
                // page has items. An empty first page leaves the current setting unchanged.
                if(data.isNotEmpty()){
                    if (mEnableLoadMore){
                        mTarget?.setEnableLoadMore(true)
                    }
                }
                // Resets paging, so the next load more asks for mStartPage + 1.
                mCurrentPage = page
                mTarget?.finishRefresh(bean.success)
            }
            else -> {
                // Null or empty data on a later page shows no more data and leaves mCurrentPage
                // unchanged, so a retry asks for the same page.
                if (data.isEmpty()) {
                    mTarget?.finishLoadMoreWithNoMoreData()
                } else {
                    // 加载更多时，如果有数据则自动添加数据
                    mAdapter?.addData(data)
                    mCurrentPage = page
                    mTarget?.finishLoadMore(bean.success)
                }
            }
        }
    }

    /**
     * Call this before build, because build and every refresh request mStartPage, and failure
     * routing compares against it.
     */
    fun setStartPage(startPage: Int): TordaTiaPageHelper<T> {
        this.mStartPage = startPage
        return this
    }

    fun setTarget(target: TordaTiaSmartRefreshView): TordaTiaPageHelper<T> {
        this.mTarget = target
        // The view's own flag is saved before being switched off, so dispatcherSuccessData can
        // turn it back on once data arrives.
        this.mEnableLoadMore = target.enableLoadMore()
        // 默认设置为关闭加载更多，等有数据时再开启
        mTarget?.setEnableLoadMore(false)
        return this
    }

    /**
     * 获取当前页码
     */
    fun getCurrentPage(): Int {
        return mCurrentPage
    }

    /**
     * 请求回调实体类
     */
    data class PageBean<T : DataType>(
        val success: Boolean,
        val page: Int,
        val msg: String,
        val data: List<T>? = null, // 如果为空则代表没有更多数据了
        val extras: Any? = null
    ) {
        /**
         * failed carries no data. empty counts as success with an empty list: on the start page it
         * clears the adapter, and on a later page it ends load more.
         */
        companion object {
            fun <T : DataType> success(
                currentPage: Int,
                data: List<T>,
                msg: String = "",
                extras: Any? = null
            ): PageBean<T> {
                return PageBean(true, currentPage, msg, data, extras)
            }

            fun <T : DataType> failed(currentPage: Int, msg: String = "加载数据失败~"): PageBean<T> {
                return PageBean(false, currentPage, msg)
            }

            fun <T : DataType> empty(currentPage: Int, msg: String = "没有更多数据了~"): PageBean<T> {
                return PageBean(true, currentPage, msg, emptyList())
            }
        }
    }
}
