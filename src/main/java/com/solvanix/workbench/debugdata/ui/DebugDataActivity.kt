/*
 * Shows a paged list of debug data records with pull-to-refresh and load-more, all filling one
 * list that the adapter displays. pageNum holds the page that getData requests next: refresh and
 * onResume reset it to 1, and load-more adds one. The view model callback clears the list when
 * page 1 comes back, appends the rows, gives the whole list to the adapter and turns load-more off
 * on the last page. onNetResult shows an error placeholder only while nothing has been loaded.
 */
package com.solvanix.workbench.debugdata.ui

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
import com.solvanix.workbench.databinding.ActivityDebugDataBinding
import com.solvanix.workbench.debugdata.aac.DebugDataViewModel
import com.solvanix.workbench.debugdata.adapter.DebugDataAdapter
import com.solvanix.workbench.debugdata.entity.DebugDataBean
import java.util.ArrayList

class DebugDataActivity : BaseViewModelActivity<ActivityDebugDataBinding, DebugDataViewModel>(),
    BaseViewModel.NetStatusResult {

    private val mAdapter: DebugDataAdapter by lazy { DebugDataAdapter(this) }
    /**
     * Page number sent by the next getData call, where 1 means start over from the first page.
     */
    private var pageNum = 1
    /**
     * Holds the rows of every page loaded so far, and setData always receives this whole list
     * rather than a single page.
     */
    private val dataList: MutableList<DebugDataBean> = ArrayList()

    private fun getData() {
        requireViewBinding().smartrefreshLayout.tvEmpty.visibility = View.GONE
        requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.VISIBLE
        requireViewModel().showDebugDataList(pageNum, {
            // The reset follows the page number in the response, not pageNum, so any page-1 reply
            // replaces the old rows. Load-more is switched back on because an earlier last page
            // may have turned it off.
            if (it.pageNumber == 1) {
                dataList.clear()

                requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(true)
            }
            it.list?.apply {
                this@DebugDataActivity.dataList.addAll(this)
                mAdapter.totalRow = it.totalRow
                mAdapter.setData(dataList)
            }
            // Checked after appending, so a page-1 reply with no rows, or with a null list, hides
            // the list and shows the placeholder.
            if (dataList.isEmpty()) {
                setShowEmpty(requireViewBinding().smartrefreshLayout.tvEmpty, "暂无数据", R.mipmap.ic_empty)
                requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.GONE
            }
            if (it.lastPage) {
                requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(false)
            }
            // Both calls run on every reply, so whichever indicator is active, refresh or
            // load-more, is stopped.
            requireViewBinding().smartrefreshLayout.smartrefreshList.finishRefresh()
            requireViewBinding().smartrefreshLayout.smartrefreshList.finishLoadMore()
        }, this)
    }

    private fun initEvent() {
        // The add button is shown only when the logged-in user's display flag is true, and
        // loginUser must be non-null here.
        if (UserDefault.getInstance().userInfo.loginUser!!.display) {
            requireViewBinding().btnAdd.visibility = View.VISIBLE
        } else
            requireViewBinding().btnAdd.visibility = View.GONE
        // A tap opens the input screen.
        requireViewBinding().btnAdd.onLongIntervalClick {
            val intent = Intent(this@DebugDataActivity, DebugInputDataActivity::class.java)
            intent.putExtras(Bundle.EMPTY)
            startActivity(intent)
        }

        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
    }

    private fun initRecyclerView() {

        requireViewBinding().tabLayout.tvBaseTitle.text = "调试数据"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        // Load-more stays off until the first page-1 reply turns it on.
        requireViewBinding().smartrefreshLayout.smartrefreshList.setEnableLoadMore(false)
        dataList.clear()
        // A span count of 1 lays the rows out in a single column.
        requireViewBinding().smartrefreshLayout.recyclerViewList.layoutManager = GridLayoutManager(this, 1)
        requireViewBinding().smartrefreshLayout.tvEmpty.visibility = View.GONE
        requireViewBinding().smartrefreshLayout.recyclerViewList.adapter = mAdapter

        requireViewBinding().smartrefreshLayout.smartrefreshList.setOnRefreshListener {
            pageNum = 1
            getData()
            finishRefresh(requireViewBinding().smartrefreshLayout.smartrefreshList)
        }

        requireViewBinding().smartrefreshLayout.smartrefreshList.setOnLoadMoreListener {
            // For example, after pages 1 and 2 have loaded, pageNum goes from 2 to 3 and the reply
            // is appended to the existing rows.
            pageNum += 1
            getData()
            finishLoadMore(requireViewBinding().smartrefreshLayout.smartrefreshList)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        initRecyclerView()
        if (UserDefault.getInstance().userInfo.loginUser!!.display) {
            requireViewBinding().btnAdd.visibility = View.VISIBLE
        } else
            requireViewBinding().btnAdd.visibility = View.GONE
        initEvent()
    }

    override fun onNetResult(netError: Boolean) {
        if (netError) {
            // When rows are already loaded, a network error leaves them on screen and shows no
            // placeholder.
            if (dataList.size == 0) {
                setShowEmpty(requireViewBinding().smartrefreshLayout.tvEmpty, "网路链接异常", R.mipmap.ic_net_errow)
                requireViewBinding().smartrefreshLayout.recyclerViewList.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including back from DebugInputDataActivity, and
        // reloads from the first page.
        pageNum = 1
        getData()
    }

}
