/*
 * Shows the workbench title and a list of tools built from two counts stored in LocalData, and
 * asks the view model to refresh those counts. On lazy load it sets up the list, fills it from the
 * stored counts, then wires pull-to-refresh and an observer. The observer ignores the value it
 * receives and rereads LocalData, so the list shows whatever LocalData holds at that moment.
 */
package com.solvanix.workbench.gzt.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.data.LocalData
import com.solvanix.workbench.databinding.FragmentGztBinding
import com.solvanix.workbench.gzt.aac.GztViewModel
import com.solvanix.workbench.gzt.adapter.NewGztAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GztFragment : BaseViewModelFragment<FragmentGztBinding, GztViewModel>() {


    override fun onLazyLoad() {
        super.onLazyLoad()
        requireViewBinding().baseToolsBar.tvBaseTitle.text = "工作台"
        initRecyle()
        setupTools(
            LocalData.getInstance().pollingrePariNumber,
            LocalData.getInstance().policeNumber
        )
        initEvent()
    }

    private fun initRecyle() {
        // With a span count of 1, the grid lays out one item per row.
        requireViewBinding().rvTools.layoutManager = GridLayoutManager(this.requireContext(), 1)
    }

    override fun onResume() {
        super.onResume()
        // Counts are refetched on resume only when selectIndxe is 2.
        if (LocalData.getInstance().selectIndxe == 2) {
            getData()
        }
    }

    private fun initEvent() {
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        requireViewBinding().smartrefreshList.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
                // The refresh indicator is closed as soon as getData returns, not when new counts
                // arrive.
                finishRefresh(requireViewBinding().smartrefreshList)
            }
        })
        // Rebuild the tool list from the locally stored counts whenever new counts arrive
        requireViewModel().pollingrePariNumbern.observerNotNull {
            setupTools(
                LocalData.getInstance().pollingrePariNumber,
                LocalData.getInstance().policeNumber
            )
        }
    }

    private fun setupTools(pollingNumber: Int, policeNumber: Int) {
        val stiList = requireViewModel().getToolsList(pollingNumber, policeNumber);
        // Each call replaces the adapter, and activity!! throws if the fragment is not attached.
        requireViewBinding().rvTools.adapter = NewGztAdapter(activity!! as AppCompatActivity).apply {
            setData(stiList)
        }
    }

    /**
     * It is public, so the host can also trigger a count request.
     */
    fun getData() {
        requireViewModel().appIndexPatrolWarnNum()
    }

    companion object {

        @JvmStatic
        fun newInstance(): GztFragment {
            return GztFragment()
        }
    }
}
