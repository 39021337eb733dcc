/*
 * Lists station alarms in a paged, pull-to-refresh list and offers an alarm-type tag popup.
 * onResume resets pageNum to 1 and calls getData, which requests a page from the view model and
 * merges it into dataList. The refresh and load-more listeners adjust pageNum and call getData
 * again. Tapping a row opens AlarminDetailsActivity with that row's warning_id, and network
 * failures come back through onNetResult because this class passes itself as the NetStatusResult.
 */
package com.solvanix.workbench.gzt.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.getTordaTiaResources
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.StatusBarUtil
import com.tordatia.baselibrary.widget.popwindow.LayoutPopWindow
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityAlarminFormationBinding
import com.solvanix.workbench.gzt.aac.AlarminformationModel
import com.solvanix.workbench.gzt.adapter.AlarminformationAdapter
import com.solvanix.workbench.gzt.entity.AlarminBean
import com.solvanix.workbench.home.entity.StatusSelectBean
import com.solvanix.workbench.home.widget.FlowViewGroup
import com.solvanix.workbench.home.widget.MyTagAdapter

/**
 * 报警信息
 */
class AlarminformationActivity :
    BaseViewModelActivity<ActivityAlarminFormationBinding, AlarminformationModel>(),
    BaseViewModel.NetStatusResult {

    /**
     * These are the filter options, read from the view model in initData and replaced by
     * getStatusList after each choice or clear; they must be set before lyQy is tapped.
     */
    private var dataQy: MutableList<StatusSelectBean>? =null

    private var qyPopWindow: LayoutPopWindow? = null
    private val selectQyAdapter: MyTagAdapter by lazy { MyTagAdapter(this) }

    /**
     * This is the page to request next: set to 1 on refresh and resume, and incremented by
     * load-more.
     */
    private var pageNum: Int = 1
    private val listdapter: AlarminformationAdapter by lazy { AlarminformationAdapter() }
    /**
     * Rows accumulate here across pages, and this same list is handed to the adapter after each
     * merge, so row click positions index into it.
     */
    private val dataList = mutableListOf<AlarminBean>()

    private fun getData() {

        requireViewBinding().tvEmpty.visibility = View.GONE
        requireViewBinding().recyclerViewList.visibility = View.VISIBLE
        // The first argument is the literal "1", whatever type is picked in the popup.
        requireViewModel().stationWarningPage("1", pageNum, {
            // A page-1 response drops the old rows and re-enables load-more, because an earlier
            // last page may have disabled it.
            if (it.pageNumber == 1) {
                dataList.clear()
                requireViewBinding().smartrefreshList.setEnableLoadMore(true)
            }
            // A null list adds nothing, but the empty check below still runs, so a null first page
            // shows the empty placeholder.
            it.list?.let { list ->
                listdapter.setTotalRow(it.totalRow)
                dataList.addAll(list)
                listdapter.setData(dataList)
            }
            if (dataList.isEmpty()) {
                setShowEmpty(requireViewBinding().tvEmpty, "暂无数据", R.mipmap.ic_empty)
                requireViewBinding().recyclerViewList.visibility = View.GONE
            }
            // For example, page 3 of 3 arrives with lastPage true and turns load-more off until
            // the next page-1 response turns it back on.
            if (it.lastPage) {
                requireViewBinding().smartrefreshList.setEnableLoadMore(false)
            }
            // Both indicators are stopped whichever gesture, or onResume, started the request.
            requireViewBinding().smartrefreshList.finishRefresh()
            requireViewBinding().smartrefreshList.finishLoadMore()
        }, this)
    }

    private fun initData() {
        dataQy = requireViewModel().dataList
    }

    private fun initEvent() {
        //返回键
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        requireViewBinding().lyQy.onClick {
            selectStatusColor()
            // dataQy!! would throw if dataQy were null; onCreate calls initData before initEvent
            // registers this click, so dataQy has been assigned from the view model by then.
            selectPopwindowQy(dataQy!!)
        }
        listdapter.setOnItemClickListener { position ->
            val bundle = bundleOf("warning_id" to dataList[position].warning_id)
            val intent = Intent(this@AlarminformationActivity, AlarminDetailsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun initRecyle() {
        // Load-more stays off until the first page-1 response enables it.
        dataList.clear()
        //加载更多
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        requireViewBinding().recyclerViewList.layoutManager = GridLayoutManager(this, 1)
        requireViewBinding().tvEmpty.visibility = View.GONE
        requireViewBinding().recyclerViewList.adapter = listdapter
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            pageNum = 1
            getData()
            // The refresh indicator is finished right after the request is sent, and again when
            // the response arrives.
            finishRefresh(requireViewBinding().smartrefreshList)
        }
        requireViewBinding().smartrefreshList.setOnLoadMoreListener {
            pageNum++
            getData()
            finishLoadMore(requireViewBinding().smartrefreshList)
        }
    }


    /**
     * 选择报警类型PopupWindow
     */
    private fun selectPopwindowQy(statusList: MutableList<StatusSelectBean>) {
        // A new popup is built on every tap, anchored to lySelectType, while the same tag adapter
        // instance is reused across popups.
        qyPopWindow = LayoutPopWindow(
            this, R.layout.popwindow_select_content,
            requireViewBinding().lySelectType
        )
        qyPopWindow!!.setText(R.id.tv_type, "报警类型")
        qyPopWindow!!.setOnClickListener(R.id.tv_clean) {
            selectStatusColor()
            // Clearing passes position 0 with isClean true and an empty name, so setSelectData
            // restores the "报警类型" label.
            setSelectData(statusList, 0, true, "")
            selectQyAdapter.setData(statusList)
        }
        qyPopWindow!!.setOnClickListener(R.id.ly_close) { qyPopWindow!!.dismissPopupWindow() }
        val flowViewGroup = qyPopWindow!!.getView(R.id.list_content) as FlowViewGroup
        flowViewGroup.adapter = selectQyAdapter
        selectQyAdapter.setData(statusList)
        selectQyAdapter.setOnItemClickListener(object : MyTagAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                selectStatusColor()
                // The tapped item's name becomes the label, the list is redrawn, and then the
                // popup closes.
                setSelectData(statusList, position, false, statusList[position].name)
                selectQyAdapter.setData(statusList)
                qyPopWindow!!.dismissPopupWindow()
            }

        })
    }

    /**
     * This resets the filter chip's text colour and background and runs before every open, clear
     * and pick.
     */
    private fun selectStatusColor() {
        requireViewBinding().tvQy.setTextColor(getTordaTiaResources().getColor(R.color.color_64))
        requireViewBinding().lyQy.setBackgroundResource(R.drawable.shape_white_home_bg)
    }
    private fun setSelectData(
        list: MutableList<StatusSelectBean>, position: Int, isClean: Boolean,
        name: String
    ) {
        // The view model's result replaces dataQy, so the next popup opens with the updated
        // selection state.
        dataQy = requireViewModel().getStatusList(list, position, isClean)
        if (name.isNotEmpty()) {
            requireViewBinding().tvQy.text = name
        } else {
            requireViewBinding().tvQy.text = "报警类型"
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置导航栏背景颜色（根据图标浅深调整黑底白色 或者 白底黑色）
        StatusBarUtil.setDarkMode(this)
        requireViewBinding().tabLayout.tvBaseTitle.text = "报警信息"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        initRecyle()
        initData()
        initEvent()
    }


    override fun onNetResult(netError: Boolean) {
        // The error placeholder for a network failure appears only when nothing has been loaded
        // yet, so a failed refresh never hides rows already shown.
        if (netError && dataList.isEmpty()) {
            setShowEmpty(requireViewBinding().tvEmpty, "网路链接异常", R.mipmap.ic_net_errow)
            requireViewBinding().recyclerViewList.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches from the first page, including when returning from the detail
        // screen.
        pageNum = 1
        getData()
    }
}
