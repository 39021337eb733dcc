/*
 * Shows a paged list of laboratory records for the water station whose id arrives as an intent
 * extra. The page counter, `dataList` and the adapter are shared state. onResume and
 * pull-to-refresh reset the counter to 1, load-more increments it, and each then calls getData.
 * getData asks the view model for that page, appends the rows it receives and toggles load-more.
 * onNetResult handles failures: it stops both spinners, rolls the page counter back and shows an
 * error placeholder when nothing has loaded.
 */
package com.solvanix.workbench.Laboratory.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.gone
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.ktx.visible
import com.solvanix.workbench.Laboratory.aac.LaboratoryViewModel
import com.solvanix.workbench.Laboratory.adapter.LaboratoryAdapter
import com.solvanix.workbench.Laboratory.entity.list
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityLaboratoryBinding

class SingleLaboratoryActivity : BaseViewModelActivity<ActivityLaboratoryBinding, LaboratoryViewModel>(),
    BaseViewModel.NetStatusResult {

    private val mAdapter by lazy {
        LaboratoryAdapter(this)
    }

    /**
     * Falls back to an empty string when the extra is absent, so the request always gets a
     * non-null id.
     */
    private val water_station_id by lazy {
        intent.getStringExtra("water_station_id") ?: ""
    }

    /**
     * Next page to request. If page 3 fails, onNetResult drops this back to 2, so the next
     * load-more asks for page 3 again.
     */
    private var pageNum = 1
    /**
     * Holds rows from every page loaded so far, and the adapter is handed this same list.
     */
    private val dataList = ArrayList<list>()

    private fun getData() = requireViewBinding().smartrefreshLayout.run {
        tvEmpty.gone()
        recyclerViewList.visible()
        requireViewModel().stationLaboratoryDataPage(
            water_station_id,
            pageNum,
            {
                // The list is cleared only when the response reports page 1, so a refresh replaces
                // the rows while later pages append to them.
                if (it.pageNumber == 1) {
                    dataList.clear()
                    smartrefreshList.setEnableLoadMore(true)
                }
                it.list?.let { list ->
                    dataList.addAll(list)
                    mAdapter.totalRow = it.totalRow
                    mAdapter.setData(dataList)
                }
                // This check runs after appending, so the empty placeholder appears only when no
                // page has produced any rows.
                if (dataList.isEmpty()) {
                    setShowEmpty(tvEmpty, "暂无数据", R.mipmap.ic_empty)
                    recyclerViewList.gone()
                }
                // Load-more stays off after the last page until the next page-1 response turns it
                // back on.
                if (it.lastPage) {
                    smartrefreshList.setEnableLoadMore(false)
                }
                // Both calls are made because either a refresh or a load-more may have started
                // this request.
                smartrefreshList.finishRefresh()
                smartrefreshList.finishLoadMore()
            }, this@SingleLaboratoryActivity
        )
    }

    private fun initEvent() = requireViewBinding().run {
        btnAdd.onLongIntervalClick {
            startActivity(Intent(this@SingleLaboratoryActivity, LaboratoryFormFirstActivity::class.java).apply {
                putExtras(Bundle.EMPTY)
            })
        }
        tabLayout.ivBaseLeft.onClick { finish() }

    }

    private fun initRecyclerView() = requireViewBinding().smartrefreshLayout.run {
        dataList.clear()
        // Load-more stays off until the first page-1 response enables it.
        smartrefreshList.setEnableLoadMore(false)
        recyclerViewList.layoutManager = GridLayoutManager(this@SingleLaboratoryActivity, 1)
        tvEmpty.gone()
        recyclerViewList.adapter = mAdapter
        smartrefreshList.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        smartrefreshList.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        requireViewBinding().run {
            tabLayout.tvBaseTitle.text = "化验室"
            tabLayout.ivBaseLeft.visible()
            // The add button is hidden here, so its click handler in initEvent never fires
            // while it stays gone.
            btnAdd.gone()
        }
        initEvent()
    }

    /**
     * The first fetch also happens here, right after onCreate, and page 1 is reloaded every time
     * the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        getData()
    }

    override fun onNetResult(netError: Boolean) {
        if (netError) {
            requireViewBinding().smartrefreshLayout.run {
                smartrefreshList.finishRefresh()
                smartrefreshList.finishLoadMore()
            }
            // The guard keeps the counter from going below 1.
            if (pageNum > 1) pageNum--
        }
        // With rows already shown, a failure leaves the list visible, and the error placeholder
        // appears only when nothing has loaded.
        if (netError && dataList.size == 0) {
            requireViewBinding().smartrefreshLayout.run {
                setShowEmpty(tvEmpty, "网路链接异常", R.mipmap.ic_net_errow)
                recyclerViewList.gone()
            }
        }
    }
}
