/*
 * Shows a paged list of operation inspection records inside a pull-to-refresh layout, with an add
 * button that appears only when the logged-in user's display flag is set. Pages are requested
 * through the view model's showOperationPatrolList using pageNum. The callback appends each page
 * to dataList and passes the whole list to the adapter. Refresh and onResume reset pageNum to 1,
 * while load-more increments it. An empty-data or network-error message replaces the list only
 * while no rows are held.
 */
package com.solvanix.workbench.operationinspection.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityOperationInspectionBinding
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionAdapter
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionBean

class OperationInspectionActivity : BaseViewModelActivity<ActivityOperationInspectionBinding,OperationInspectionViewModel>(),BaseViewModel.NetStatusResult {

    /**
     * Created on first access, which happens in initRecyclerView when it is attached to the list.
     */
    private val mAdapter: OperationInspectionAdapter by lazy { OperationInspectionAdapter(this) }
    /**
     * One-based page for the next request.
     */
    private var pageNum = 1
    /**
     * Holds the rows of every page loaded so far. It is cleared here only when a reply reports
     * page 1, and once in initRecyclerView.
     */
    private val dataList: MutableList<OpreationInspectionBean> = mutableListOf()

    private fun getData() {
        requireViewBinding().smartrefreshLayout.tvEmpty.visibility = View.GONE
        requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.VISIBLE
        requireViewModel().showOperationPatrolList(pageNum, {
            // This checks the page number in the reply, not pageNum. A first-page reply discards
            // the old rows and turns load-more back on, though lastPage below may turn it off
            // again.
            if (it.pageNumber == 1) {
                dataList.clear()
                requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(true)
            }
            it.list?.let { resultList ->
                dataList.addAll(resultList)
                mAdapter.setTotalRow(it.totalRow)
                // The adapter always receives the full accumulated list, not just the new page.
                mAdapter.setData(dataList)
            }
            // For example, a refresh that returns an empty page 1 clears the rows, so the empty
            // message is shown.
            if (dataList.isEmpty()) {
                val tvEmpty = requireViewBinding().smartrefreshLayout.tvEmpty
                setShowEmpty(tvEmpty,"暂无数据",R.mipmap.ic_empty)
                requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.GONE
            }
            if (it.lastPage) {
                // Load-more stays off until the next first-page reply.
                requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(false)
            }
            // Both indicators are closed, so whichever gesture started the request stops spinning.
            requireViewBinding().smartrefreshLayout.smartrefreshList.finishRefresh()
            requireViewBinding().smartrefreshLayout.smartrefreshList.finishLoadMore()
        },this)
    }

    private fun initEvent(){
        requireViewBinding().btnAdd.onLongIntervalClick {
            val intent = Intent(this@OperationInspectionActivity, OperationInspectionInputActivity::class.java)
            intent.putExtras(Bundle.EMPTY)
            this@OperationInspectionActivity.startActivity(intent)
        }

        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
    }

    private fun initRecyclerView(){
        requireViewBinding().tabLayout.tvBaseTitle.text = "运行检查"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE

        dataList.clear()
        requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(false)
        // A span count of 1 lays the grid out as a single-column list.
        requireViewBinding().smartrefreshLayout.recyclerViewList.layoutManager = GridLayoutManager(this,1)
        requireViewBinding().smartrefreshLayout.tvEmpty.visibility = View.GONE
        requireViewBinding().smartrefreshLayout.recyclerViewList.adapter = mAdapter
        requireViewBinding().smartrefreshLayout.smartrefreshList.setOnRefreshListener {
            pageNum = 1
            getData()
            // This runs right after the request starts, without waiting for its reply.
            finishRefresh(requireViewBinding().smartrefreshLayout.smartrefreshList)
        }
        //上拉加载监听
        requireViewBinding().smartrefreshLayout.smartrefreshList.setOnLoadMoreListener {
            pageNum ++
            getData()
            finishLoadMore(requireViewBinding().smartrefreshLayout.smartrefreshList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        // The non-null assertion throws if no login user is stored.
        val loginUser = UserDefault.getInstance().userInfo.loginUser!!

        if (loginUser.display){
            requireViewBinding().btnAdd.visibility = View.VISIBLE
        }else{
            requireViewBinding().btnAdd.visibility = View.GONE
        }

        initEvent()
    }

    override fun onNetResult(netError: Boolean) {
        // The error replaces the list only when it is empty, so rows already loaded stay visible.
        if (netError && dataList.size == 0) {
            val tvEmpty = requireViewBinding().smartrefreshLayout.tvEmpty
            setShowEmpty(tvEmpty,"网路链接异常",R.mipmap.ic_net_errow)
            requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.GONE
        }
    }

    /**
     * Reloads on every resume, including the first, from the first page.
     */
    override fun onResume() {
        super.onResume()
        // onCreate does not fetch anything, so this call also performs the first load.
        pageNum = 1
        getData()
    }

}
