/*
 * Shows one paginated list of patrol and repair records inside a pull-to-refresh layout, and picks
 * the adapter, the backing list and the view-model request from the "title" argument and, for some
 * titles, the "position" argument. newInstance stores both values; onLazyLoad reads them, attaches
 * the matching adapter and registers the refresh and load-more listeners. onResume and those
 * listeners drive getData through the shared pageNum. Each response callback rebuilds or extends
 * its backing list and toggles the empty view, and onNetResult, which is passed as the callback
 * with every request, shows the network-error view. onLazyLoad must set title and position before
 * any lazy adapter is first read, because each adapter captures both values when it is built.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentSmartrefreshLayoutBinding
import com.solvanix.workbench.maintenanceaudit.adapter.MaintenanceAuditAdapter
import com.solvanix.workbench.maintenancedispatch.adapter.MaintenanceDispatchAdapter
import com.solvanix.workbench.maintenancedispatch.adapter.MaintenanceDispatchAdapter2
import com.solvanix.workbench.pollingrepair.aac.PollingrepairModel
import com.solvanix.workbench.pollingrepair.adapter.PollingrepairTaskAdapter
import com.solvanix.workbench.pollingrepair.adapter.RepairReviewAdapter
import com.solvanix.workbench.pollingrepair.entity.DispatchListBean
import com.solvanix.workbench.pollingrepair.entity.MaintenanceAuditBean
import com.solvanix.workbench.pollingrepair.entity.MaintenanceBean
import com.solvanix.workbench.pollingrepair.entity.MiantainListBean
import com.solvanix.workbench.pollingrepair.entity.PollingrepairListBean
import com.solvanix.workbench.pollingrepair.entity.RepairReviewBean
import com.solvanix.workbench.pollingrepairmaintain.adapter.PollingrepairMaintainAdapter

/**
 * 巡检维修任务列表界面
 */
class PollingRepairTaskFragment : BaseViewModelFragment<FragmentSmartrefreshLayoutBinding, PollingrepairModel>(),
    BaseViewModel.NetStatusResult {
    companion object {
        @JvmStatic
        fun newInstance(title: String? = null, position: Int): PollingRepairTaskFragment {
            return PollingRepairTaskFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("position", position)
                }
            }
        }
    }

    /**
     * Tab index from the arguments; it picks the dispatch adapter and becomes the status parameter
     * of each request.
     */
    private var position = 0

    private var title: String? = null

    /**
     * Page to request next. It is reset to 1 by resume and refresh and incremented by load-more.
     */
    private var pageNum = 1
    /**
     * Built on first access with the title and position current at that moment; the cast requires
     * the host to be an AppCompatActivity.
     */
    private val pollingrepairTaskAdapter by lazy {
        PollingrepairTaskAdapter(title, position, activity as AppCompatActivity)
    }
    /**
     * Accumulates rows across pages, and the same instance is handed to setData after every
     * append.
     */
    private val mPollingrepairListBean = mutableListOf<PollingrepairListBean>()

    private val repairReviewAdapter by lazy {
        RepairReviewAdapter(title, position, activity as AppCompatActivity)
    }
    private val mRepairReviewBean = mutableListOf<RepairReviewBean>()//报修审核

    private val maintenanceDispatchAdapter by lazy {
        MaintenanceDispatchAdapter(title, position, activity as AppCompatActivity)
    }
    private val mDispatchListBean = mutableListOf<DispatchListBean>()//维修派单

    private val maintenanceDispatchAdapter2 by lazy {
        MaintenanceDispatchAdapter2(title, position, activity as AppCompatActivity)
    }
    private val mMaintenanceBean = mutableListOf<MaintenanceBean>()//维修派单

    private val pollingrepairMaintainAdapter by lazy {
        PollingrepairMaintainAdapter(title, position, activity as AppCompatActivity)
    }
    private val mMiantainListBean = mutableListOf<MiantainListBean>()//维修处理

    private val maintenanceAuditAdapter by lazy {
        MaintenanceAuditAdapter(title, position, activity as AppCompatActivity)
    }
    private val mMaintenanceAuditBean = mutableListOf<MaintenanceAuditBean>()//维修审核

    override fun onLazyLoad() {
        super.onLazyLoad()
        // requireArguments throws if no arguments were set, and Bundle.getInt returns 0 when
        // "position" is absent.
        position = requireArguments().getInt("position")
        title = requireArguments().getString("title")
        // A span count of 1 gives a single-column list.
        requireViewBinding().recyclerViewList.layoutManager = GridLayoutManager(context, 1)
        // The match is exact. A title outside these five leaves no adapter attached, and getData
        // then sends no request.
        if (title == "巡检任务") {
            requireViewBinding().recyclerViewList.adapter = pollingrepairTaskAdapter
        } else if (title == "报修审核") {
            requireViewBinding().recyclerViewList.adapter = repairReviewAdapter
        } else if (title == "维修派单") {
            // Position 0 uses the first dispatch adapter and every other position uses the second;
            // getData makes the same split.
            if (position == 0){
                requireViewBinding().recyclerViewList.adapter = maintenanceDispatchAdapter
            }else{
                requireViewBinding().recyclerViewList.adapter = maintenanceDispatchAdapter2
            }
        } else if (title == "维修处理") {
            requireViewBinding().recyclerViewList.adapter = pollingrepairMaintainAdapter
        } else if (title == "维修审核") {
            requireViewBinding().recyclerViewList.adapter = maintenanceAuditAdapter
        }
        initEvent()
    }

    /**
     * Every resume reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        // Starting at page 1 makes the response clear the accumulated rows instead of appending
        // duplicates of them.
        pageNum = 1
        getData()
    }


    /**
     * 获取数据
     */
    private fun getData() {
        // Hides any empty or error view left from the previous load; the callbacks hide the list
        // again only if there is still nothing to show.
        requireViewBinding().tvEmpty.visibility = View.GONE
        requireViewBinding().recyclerViewList.visibility = View.VISIBLE
        if (title == "巡检任务") {
            //巡检任务
            requireViewModel().appPatrolSchemeList(
                position.toString() + "",

                pageNum,
                action = {
                    if (it.pageNumber == 1) {
                        // Clearing depends on the page number the response reports, not on the
                        // local pageNum.
                        mPollingrepairListBean.clear()
                        // Load-more is turned back on here because an earlier last page may have
                        // turned it off.
                        requireViewBinding().smartrefreshList.setEnableLoadMore(true)
                    }
                    if (it.list != null) {
                        // A null list appends nothing, but the empty check and setRefreshList
                        // still run.
                        mPollingrepairListBean.addAll(it.list!!)
                        pollingrepairTaskAdapter.setData(mPollingrepairListBean)
                    }
                    if (mPollingrepairListBean.isEmpty()) {
                        // The check looks at the accumulated rows, so an empty later page keeps
                        // the earlier rows on screen.
                        showEmpty()
                    }
                    setRefreshList(it.lastPage)
                },
                this
            )
        } else if (title == "报修审核") {
            //报修审核
            requireViewModel().appRepairsApprovalList(position.toString() + "", pageNum, action = {
                if (it.pageNumber == 1) {
                    mRepairReviewBean.clear()
                    requireViewBinding().smartrefreshList.setEnableLoadMore(true)
                }
                if (it.list != null) {
                    mRepairReviewBean.addAll(it.list!!)
                    repairReviewAdapter.setData(mRepairReviewBean)
                }
                if (mRepairReviewBean.isEmpty()) {
                    showEmpty()
                }
                setRefreshList(it.lastPage)
            }, this)
        } else if (title == "维修派单") {
            // Position 0 calls appAllotMaintenanceList into mDispatchListBean; any other position
            // calls appAllotMaintenanceList2 into mMaintenanceBean.
            if (position==0){
                //维修派单
                requireViewModel().appAllotMaintenanceList(
                    position.toString() + "",
                    pageNum,
                    action = {
                        if (it.pageNumber == 1) {
                            mDispatchListBean.clear()
                            requireViewBinding().smartrefreshList.setEnableLoadMore(true)
                        }
                        if (it.list != null) {
                            mDispatchListBean.addAll(it.list!!)
                            maintenanceDispatchAdapter.setData(mDispatchListBean)
                        }
                        if (mDispatchListBean.isEmpty()) {
                            showEmpty()
                        }
                        setRefreshList(it.lastPage)
                    },
                    this
                )
            }else{
                //维修派单
                requireViewModel().appAllotMaintenanceList2(
                    position.toString() + "",
                    pageNum,
                    action = {
                        if (it.pageNumber == 1) {
                            mMaintenanceBean.clear()
                            requireViewBinding().smartrefreshList.setEnableLoadMore(true)
                        }
                        if (it.list != null) {
                            mMaintenanceBean.addAll(it.list!!)
                            maintenanceDispatchAdapter2.setData(mMaintenanceBean)
                        }
                        if (mMaintenanceBean.isEmpty()) {
                            showEmpty()
                        }
                        setRefreshList(it.lastPage)
                    },
                    this
                )
            }

        } else if (title == "维修处理") {
            //维修处理
            val type = when(position){
                // The position is mapped to a type code rather than sent as is: position 0 sends
                // "0", position 1 sends "2", and position 2 or any higher value sends "1".
                0->"0"
                1->"2"
                else ->{
                    "1"
                }
            }
            // Only this branch sends the mapped type; the others send the position as a decimal
            // string, for example 1 becomes "1".
            requireViewModel().appMaintenanceDealList(
                type,
                pageNum,
                action = {
                    if (it.pageNumber == 1) {
                        mMiantainListBean.clear()
                        requireViewBinding().smartrefreshList.setEnableLoadMore(true)
                    }
                    if (it.list != null) {
                        mMiantainListBean.addAll(it.list!!)
                        pollingrepairMaintainAdapter.setData(mMiantainListBean)
                    }
                    if (mMiantainListBean.isEmpty()) {
                        showEmpty()
                    }
                    setRefreshList(it.lastPage)
                },
                this
            )
        } else if (title == "维修审核") {
            //维修审核
            requireViewModel().appMaintenanceApprovalList(
                position.toString() + "",
                pageNum,
                action = {
                    if (it.pageNumber == 1) {
                        mMaintenanceAuditBean.clear()
                        requireViewBinding().smartrefreshList.setEnableLoadMore(true)
                    }
                    if (it.list != null) {
                        mMaintenanceAuditBean.addAll(it.list!!)
                        maintenanceAuditAdapter.setData(mMaintenanceAuditBean)
                    }
                    if (mMaintenanceAuditBean.isEmpty()) {
                        showEmpty()
                    }
                    setRefreshList(it.lastPage)
                },
                this
            )
        }


    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // A pull resets to page 1, so the whole list is reloaded and replaced.
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            pageNum = 1
            getData()
            // The indicator is closed right after the request is issued, and setRefreshList closes
            // it again inside the response callback.
            finishRefresh(requireViewBinding().smartrefreshList)
        }
        requireViewBinding().smartrefreshList.setOnLoadMoreListener {
            // The page number is incremented before the request. After page 1 the next pull asks
            // for page 2, and because that response reports pageNumber 2, its rows are appended.
            pageNum++
            getData()
            finishLoadMore(requireViewBinding().smartrefreshList)
        }
    }

    /**
     * z is the response's lastPage flag. Both indicators are closed whatever its value.
     */
    private fun setRefreshList(z: Boolean) {
        requireViewBinding().smartrefreshList.finishRefresh()
        requireViewBinding().smartrefreshList.finishLoadMore()
        if (z) {
            // Once turned off here, load-more comes back on only after a response that reports
            // page 1.
            requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        }
    }

    /**
     * 显示空数据
     */
    private fun showEmpty() {
        // setShowEmpty puts the message and icon into tvEmpty, and the list is hidden so the two
        // never show at once.
        setShowEmpty(requireViewBinding().tvEmpty, "暂无数据", R.mipmap.ic_empty)
        requireViewBinding().recyclerViewList.visibility = View.GONE
    }

    /**
     * 显示网络异常界面
     */
    private fun showNetErrow() {
        // Same layout as showEmpty, but with the network-error message and icon.
        setShowEmpty(requireViewBinding().tvEmpty, "网路链接异常", R.mipmap.ic_net_errow)
        requireViewBinding().recyclerViewList.visibility = View.GONE
    }

    /**
     * netError true marks a failed request; the error view replaces the list only when the list
     * for the active title has no items yet, so rows already loaded stay visible.
     */
    override fun onNetResult(netError: Boolean) {
        // A call with false leaves the screen as it is.
        if (netError) {
            if (title == "巡检任务" && mPollingrepairListBean.size == 0) {
                showNetErrow()
            } else if (title == "报修审核" && mRepairReviewBean.size == 0) {
                showNetErrow()
            } else if (title == "维修派单") {
                // Positions 0 and 1 check mDispatchListBean and mMaintenanceBean respectively;
                // this branch acts on no other position.
                when(position){
                    0->{
                        if (mDispatchListBean.size == 0){
                            showNetErrow()
                        }
                    }
                    1->{
                        if (mMaintenanceBean.size == 0){
                            showNetErrow()
                        }
                    }
                }
            } else if (title == "维修处理" && mMiantainListBean.size == 0) {
                showNetErrow()
            } else if (title == "维修审核" && mMaintenanceAuditBean.size == 0) {
                showNetErrow()
            }
        }
    }


}
