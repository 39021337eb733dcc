/*
 * Shows the patrol and repair menu as a one-column list built from data loaded by the view model.
 * onResume and pull-to-refresh both call appPatrolWarnList with this activity as the
 * NetStatusResult, so onNetResult switches between the list and the network-error view. Each value
 * of pollingrePariNumbernBean is turned into a list by getList and shown through a new adapter.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityPollingRepairBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairModel
import com.solvanix.workbench.pollingrepair.adapter.PollingrepairAdapter

class PollingRepairActivity : BaseViewModelActivity<ActivityPollingRepairBinding, PollingrepairModel>(),
    BaseViewModel.NetStatusResult {
    private fun initEvent() {
        requireViewBinding().recyclerViewItem.visibility = View.VISIBLE
        requireViewBinding().tvEmpty.visibility = View.GONE
        // Only pull-down refresh is offered; there is no paging.
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            requireViewModel().appPatrolWarnList(this)
            // The refresh indicator is finished right after the request is issued, without waiting
            // for its result.
            finishRefresh(requireViewBinding().smartrefreshList)
        }
        // Registered once in onCreate; each non-null value builds a fresh layout manager and
        // adapter.
        requireViewModel().pollingrePariNumbernBean.observerNotNull {
            val dataList = requireViewModel().getList(it)
            requireViewBinding().recyclerViewItem.run {
                // A span count of 1 gives a single column.
                layoutManager = GridLayoutManager(this@PollingRepairActivity, 1)
                val menuAdapter = PollingrepairAdapter(this@PollingRepairActivity)
                menuAdapter.setData(dataList)
                adapter = menuAdapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text = "巡检维修"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        initEvent()
    }

    /**
     * Shows the network-error view on failure and the list again on success.
     */
    override fun onNetResult(hasError: Boolean) {
        if(hasError){
            setShowEmpty(requireViewBinding().tvEmpty, "网路链接异常", R.mipmap.ic_net_errow)
            requireViewBinding().recyclerViewItem.visibility = View.GONE
        } else {
            requireViewBinding().recyclerViewItem.visibility = View.VISIBLE
            requireViewBinding().tvEmpty.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, including the first display after onCreate.
        requireViewModel().appPatrolWarnList(this)
    }
}
