/*
 * Shows a paged list of laboratory records with pull-to-refresh and load-more. onResume resets
 * pageNum to 1 and calls getData, whose view model callback clears dataList on a page-1 reply,
 * appends the page, hands the whole list to the adapter and updates the empty view and load-more.
 * pageNum and dataList are shared by the refresh and load-more listeners, that callback and
 * onNetResult, which steps pageNum back after a network error. The add button, shown only when
 * loginUser.display is true, opens LaboratoryFormFirstActivity.
 */
package com.solvanix.workbench.Laboratory.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.Laboratory.aac.LaboratoryViewModel
import com.solvanix.workbench.Laboratory.adapter.LaboratoryAdapter
import com.solvanix.workbench.Laboratory.entity.list
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityLaboratoryBinding

class LaboratoryActivity : BaseViewModelActivity<ActivityLaboratoryBinding, LaboratoryViewModel>(), BaseViewModel.NetStatusResult {

    //适配器
    private val mAdapter: LaboratoryAdapter by lazy { LaboratoryAdapter(this) }

    /**
     * Page to request next: starts at 1, grows on load more, returns to 1 on refresh or resume,
     * and drops by one on a network error while above 1.
     */
    private var pageNum = 1

    /**
     * Holds every page loaded since the last page-1 reply; the adapter always gets this whole
     * list, not just the newest page.
     */
    private val dataList = mutableListOf<list>()

    //获取化验数据
    private fun getData()
    {
        // Each request first hides the empty view; the callback hides the list again only if
        // nothing has been loaded.
        requireViewBinding().smartrefreshLayout.tvEmpty.visibility = View.GONE
        requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.VISIBLE

        requireViewModel().laboratoryDataIndex(
            pageNum,
            { item ->

                if (item.pageNumber== 1)
                {
                    dataList.clear()
                    // Turns load more back on after an earlier last page switched it off.
                    requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(true)
                }

                // A null list leaves dataList and the adapter as they were, but the empty and
                // last-page checks below still run.
                item.list?.let {

                    dataList.addAll(it)

                    mAdapter.totalRow = item.totalRow

                    mAdapter.setData(dataList)
                }

                // If page 1 returns no rows, dataList was just cleared and stays empty, so the
                // empty view replaces the list.
                if (dataList.isEmpty())
                {
                    setShowEmpty(
                        requireViewBinding().smartrefreshLayout.tvEmpty,
                        "暂无数据",
                        R.mipmap.ic_empty
                    )
                    requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.GONE
                }
                if (item.lastPage)
                {
                    requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(false)
                }

                // Both are finished because this one callback serves refresh as well as load more.
                requireViewBinding().smartrefreshLayout.smartrefreshList.finishRefresh()
                requireViewBinding().smartrefreshLayout.smartrefreshList.finishLoadMore()
            },
            this
        )
    }


    private fun initEvent()
    {
        requireViewBinding().btnAdd.onLongIntervalClick {

            val intent = Intent(this@LaboratoryActivity, LaboratoryFormFirstActivity::class.java)
            intent.putExtras(Bundle.EMPTY)
            startActivity(intent)
        }

        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
    }

    // 初始化列表
    private fun initRecyclerView() {

        dataList.clear()

        // Load more stays off until the first page-1 reply turns it on.
        requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(false)

        requireViewBinding().smartrefreshLayout.recyclerViewList.run {

            // One span makes the grid a single-column list.
            layoutManager = GridLayoutManager(this@LaboratoryActivity, 1)

            requireViewBinding().smartrefreshLayout.tvEmpty.visibility = View.GONE

            adapter = mAdapter


            requireViewBinding().smartrefreshLayout.smartrefreshList.setOnRefreshListener {
                //下拉刷新
                pageNum = 1
                getData()
            }

            requireViewBinding().smartrefreshLayout.smartrefreshList.setOnLoadMoreListener {
                //加载更多
                pageNum ++
                getData()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        initRecyclerView()

        requireViewBinding().tabLayout.tvBaseTitle.text="化验室"

        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE

        // The !! throws if loginUser is null.
        if(UserDefault.getInstance().userInfo.loginUser!!.display)
        {
            requireViewBinding().btnAdd.visibility = View.VISIBLE
        } else {
            requireViewBinding().btnAdd.visibility = View.GONE
        }
        initEvent()
    }

    override fun onNetResult(isNetError: Boolean)
    {
        if (isNetError) {
            requireViewBinding().smartrefreshLayout.smartrefreshList.finishRefresh()
            requireViewBinding().smartrefreshLayout.smartrefreshList.finishLoadMore()
            // Undoes the load-more increment so the next attempt asks for the same page again.
            if (pageNum > 1) pageNum--
        }
        // The error view appears only when nothing is loaded yet; otherwise rows already shown
        // stay visible.
        if(isNetError&&dataList.size == 0)
        {
            setShowEmpty(
                requireViewBinding().smartrefreshLayout.tvEmpty,
                "网路链接异常",
                R.mipmap.ic_net_errow
            )
            requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.GONE
        }
    }

    override fun onResume()
    {
        super.onResume()

        // Fetching here rather than in onCreate reloads on every return to this screen, from the
        // first page.
        pageNum = 1
        getData()
    }
}
