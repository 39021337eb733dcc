/*
 * Shows a list of water stations that can be narrowed by three filters: area, water-station status
 * and device status. onLazyLoad runs initSelectData, bindFansTables and initEvent in that order.
 * The view model's list LiveData feeds mHomeNewBean, and screenData then either shows the raw list
 * or filters it with the chosen ids. A shared popup picks a filter value: it writes the chosen
 * index and marked option list back into fields keyed by type, then requests a new list. Row taps
 * open SiteDetailsActivity with the tapped station's fields.
 */
package com.solvanix.workbench.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.tordaTiaResources
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.StringUtil
import com.tordatia.baselibrary.widget.popwindow.LayoutPopWindow
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentListHomeBinding
import com.solvanix.workbench.home.aac.HomeViewModel
import com.solvanix.workbench.home.adapter.HomeListAdapter
import com.solvanix.workbench.home.entity.HomeNewDataBean
import com.solvanix.workbench.home.entity.StatusSelectBean
import com.solvanix.workbench.home.widget.FlowViewGroup
import com.solvanix.workbench.home.widget.MyTagAdapter
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity

class HomeListFragment : BaseViewModelFragment<FragmentListHomeBinding, HomeViewModel>(),
    BaseViewModel.NetStatusResult, HomeListAdapter.OnItemClick {
    /**
     * Lazy because it needs activity; it is first touched in bindFansTables, after the fragment is
     * attached. Passing this routes row taps to itemClick.
     */
    private val mAdapter: HomeListAdapter by lazy {
        HomeListAdapter(
            activity!! as AppCompatActivity,
            R.layout.item_fragment_new_home, this
        )
    }
    /**
     * A single tag adapter is shared by every popup, so each popup build re-points its data and
     * click listener.
     */
    private val selectQyAdapter: MyTagAdapter by lazy {
        MyTagAdapter(activity!!)
    }
    /**
     * Stays -1 until a filter tab is first tapped, so screenData shows the unfiltered list on
     * first load. Afterwards it holds the last popup's type even if nothing was picked.
     */
    private var type = -1 // 区域类型 0 区域 1水站状态 2设备状态
    private var selectQyItem = -1 // 区域选中索引
    private var selectWaterItem = -1 // 水状态选中索引
    private var selectDecItem = -1 // 设备状态选中索引
    private var dataQy: List<StatusSelectBean>? = null // 区域选中数据
    private var szData: List<StatusSelectBean>? = null // 水状态选中数据
    private var decData: List<StatusSelectBean>? = null // 设备状态选中数据
    private var qyPopWindow: LayoutPopWindow? = null // 选中区域弹窗
    /**
     * Latest list shown; showWaterData replaces it with the filtered result, so itemClick indexes
     * the same rows the adapter shows.
     */
    private var mHomeNewBean: List<HomeNewDataBean>? = null
    /**
     * Last tapped row, handed back to the adapter on every redraw.
     */
    private var selectPosition:Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): HomeListFragment {
            return HomeListFragment()
        }
    }

    /**
     * 绑定列表
     */
    private fun bindFansTables() {
        requireViewBinding().recyclerViewList.adapter = mAdapter
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        // A pull reloads both the station list and the districts; the areaList observer then
        // remaps the area choice. Only refresh is used because load-more is turned off above.
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            getData(true)
            requireViewModel().stationDistrict()
            finishRefresh(requireViewBinding().smartrefreshList)
        }
    }

    private fun initEvent() {
        requireViewBinding().lyQy.onClick {
            // dataQy stays null until the first areaList emission, so an early tap gets the "暂无区域"
            // popup with no options.
            if (dataQy != null) {
                type = 0
                selectStatusColor()
                selectPopwindowQy(dataQy!!)
            } else {
                type = 0
                selectStatusColor()
                selectEmptyPopwindowQy()
            }
        }
        requireViewBinding().lySzStatus.onClick {
            type = 1
            selectStatusColor()
            // Relies on initSelectData having filled szData and decData, which onLazyLoad
            // guarantees by running it before initEvent.
            selectPopwindowQy(szData!!)
        }
        requireViewBinding().lyDecStatus.onClick {
            type = 2
            selectStatusColor()
            selectPopwindowQy(decData!!)
        }
    }

    private fun initSelectData() {
        // Area options come from the network, while the two status lists are built locally and are
        // ready at once.
        requireViewModel().stationDistrict()
        szData = requireViewModel().getDataList(1)
        decData = requireViewModel().getDataList(2)
        requireViewModel().areaList.observerNotNull {
            // The chosen area is looked up again by id in the new list, and the index is reset
            // when it is gone, so the rebuilt area list keeps the earlier choice marked after a
            // refresh.
            if (selectQyItem != -1) {
                val selectedId = dataQy?.getOrNull(selectQyItem)?.id
                selectQyItem = requireViewModel().getDataList(it, -1)
                    .indexOfFirst { bean -> selectedId != null && bean.id == selectedId }
                if (selectQyItem == -1) requireViewBinding().tvQy.setText("区域")
            }
            dataQy = requireViewModel().getDataList(it, selectQyItem)
        }
        // Every new list, whether from refresh, resume or a filter pick, is filtered again with
        // the current indices before display.
        requireViewModel().homeNewBean.observerNotNull {
            mHomeNewBean = it
            screenData()
            requireViewBinding().smartrefreshList.finishRefresh()
        }

    }

    private fun screenData() {
        // All three filter types take the same path; only type -1 skips filtering.
        if (type == 0) {
            showWaterData()
        } else if (type == 1) {
            showWaterData()
        } else if (type == 2) {
            showWaterData()
        } else {
            showViewData()
        }
    }

    /**
     * 选择空区域
     */
    private fun selectEmptyPopwindowQy() {
        // A new popup is built on every tap, anchored under the filter bar; the close area only
        // dismisses it.
        qyPopWindow = LayoutPopWindow(
            activity!!,
            R.layout.popwindow_select_content,
            requireViewBinding().lySelectType
        )
        val tvClean = qyPopWindow!!.getView(R.id.tv_clean) as TextView
        qyPopWindow!!.setText(R.id.tv_type, "暂无区域")
        tvClean.visibility = View.GONE
        qyPopWindow!!.setOnClickListener(
            R.id.ly_close,
            View.OnClickListener { view -> qyPopWindow!!.dismissPopupWindow() })

    }

    private fun selectPopwindowQy(data: List<StatusSelectBean>) {
        qyPopWindow = LayoutPopWindow(
            activity!!,
            R.layout.popwindow_select_content,
            requireViewBinding().lySelectType
        )
        // For areas, the clear button is shown only when options exist. The other types leave it
        // as the layout defines it.
        if (type == 0) {
            val tvClean = qyPopWindow!!.getView(R.id.tv_clean) as TextView
            if (data.isNotEmpty()) {
                qyPopWindow!!.setText(R.id.tv_type, "区域")
                tvClean.visibility = View.VISIBLE
            } else {
                qyPopWindow!!.setText(R.id.tv_type, "暂无区域")
                tvClean.visibility = View.GONE
            }

        } else if (type == 1) {
            qyPopWindow!!.setText(R.id.tv_type, "水站状态")
        } else if (type == 2) {
            qyPopWindow!!.setText(R.id.tv_type, "设备状态")
        }
        // Clearing passes position 0 with isClean true and an empty title, so setSelectData resets
        // the index to -1 and restores the tab label. The list is then reloaded through getData.
        qyPopWindow!!.setOnClickListener(R.id.tv_clean) {
            selectStatusColor()
            setSelectData(type, data, 0, true, "")
            selectQyAdapter.setData(data)
            getData(true)
            qyPopWindow!!.dismissPopupWindow()
        }
        qyPopWindow!!.setOnClickListener(
            R.id.ly_close,
            View.OnClickListener { view -> qyPopWindow!!.dismissPopupWindow() })
        val flowView: FlowViewGroup =
            qyPopWindow!!.getView(R.id.list_content) as FlowViewGroup
        flowView.setAdapter(selectQyAdapter)
        selectQyAdapter.setData(data)
        selectQyAdapter.setOnItemClickListener(object : MyTagAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                selectStatusColor()
                // The option name becomes the tab label. The index is stored afterwards and read
                // by showWaterData when the new list arrives.
                setSelectData(type, data, position, false, data[position].name)
                selectQyAdapter.setData(data)
                if (type == 0) { // 区域
                    selectQyItem = position
                }
                if (type == 1) { // 水站状态
                    selectWaterItem = position
                }
                if (type == 2) { // 设备状态
                    selectDecItem = position
                }
                // Calls the view model directly, so unlike getData it neither checks the token nor
                // hides the empty view.
                requireViewModel().stationNewList(true, this@HomeListFragment)
                qyPopWindow!!.dismissPopupWindow()
            }
        })

    }

    /**
     * 选择状态
     */
    private fun selectStatusColor() {
        // Gives all three tabs the same text color and white background, whatever the type.
        requireViewBinding().tvQy.setTextColor(tordaTiaResources.getColor(R.color.color_64))
        requireViewBinding().lyQy.setBackgroundResource(R.drawable.shape_white_home_bg)
        requireViewBinding().tvSzStatus.setTextColor(tordaTiaResources.getColor(R.color.color_64))
        requireViewBinding().lySzStatus.setBackgroundResource(R.drawable.shape_white_home_bg)
        requireViewBinding().tvDecStatus.setTextColor(tordaTiaResources.getColor(R.color.color_64))
        requireViewBinding().lyDecStatus.setBackgroundResource(R.drawable.shape_white_home_bg)
    }

    private fun setSelectData(
        type: Int,
        data: List<StatusSelectBean>,
        position: Int,
        isClean: Boolean,
        title: String
    ) {
        // For each type, the list returned by getStatusList replaces the stored options. A
        // non-empty title shows the choice, while an empty one clears the index and restores the
        // default label.
        when (type) {
            0 -> {
                dataQy = requireViewModel().getStatusList(data, position, isClean)
                if (title.isNotEmpty()) {
                    requireViewBinding().tvQy.setText(title)
                } else {
                    selectQyItem = -1
                    requireViewBinding().tvQy.setText("区域")
                }
            }

            1 -> {
                szData = requireViewModel().getStatusList(data, position, isClean)
                if (title.isNotEmpty()) {
                    requireViewBinding().tvSzStatus.setText(title)
                } else {
                    selectWaterItem = -1
                    requireViewBinding().tvSzStatus.setText("水站状态")
                }
            }

            2 -> {
                decData = requireViewModel().getStatusList(data, position, isClean)
                if (title.isNotEmpty()) {
                    requireViewBinding().tvDecStatus.setText(title)
                } else {
                    selectDecItem = -1
                    requireViewBinding().tvDecStatus.setText("设备状态")
                }
            }
        }
    }

    /**
     * 显示列表数据
     */
    private fun showViewData() {
        // Assumes a list has already arrived; it is only reached from the homeNewBean observer
        // path.
        if (mHomeNewBean!!.isNotEmpty()) {
            requireViewBinding().tvEmpty.visibility = View.GONE
            requireViewBinding().recyclerViewList.visibility = View.VISIBLE
            mAdapter.setDatas(
                mHomeNewBean!!,
                selectPosition,
                requireViewBinding().recyclerViewList
            )
        } else {
            setShowEmpty(
                requireViewBinding().tvEmpty,
                "暂无数据",
                R.mipmap.ic_empty
            )
            requireViewBinding().recyclerViewList.visibility = View.GONE
        }
    }

    private fun showWaterData() {
        // An index of -1 means no filter on that field and maps to an empty id. For example,
        // selectQyItem 2 sends dataQy[2].id.
        val areaId = if (selectQyItem == -1) "" else dataQy!![selectQyItem].id
        val szId = if (selectWaterItem == -1) "" else szData!![selectWaterItem].id
        val decId = if (selectDecItem == -1) "" else decData!![selectDecItem].id
        val data = requireViewModel().getAreaDataList(mHomeNewBean!!, areaId, szId, decId, type)
        // An empty filter result keeps mHomeNewBean unfiltered but hides the list, so the empty
        // view is what the user sees.
        if (data.isNotEmpty()) {
            mHomeNewBean = data
            showViewData()
        } else {
            setShowEmpty(
                requireViewBinding().tvEmpty,
                "暂无数据",
                R.mipmap.ic_empty
            )
            requireViewBinding().recyclerViewList.visibility = View.GONE
        }
    }

    fun getData(refresh: Boolean) {
        // A missing access token is requested before the list request; both calls are made in the
        // same pass.
        if (UserDefault.instance.accessToken.isEmpty()) {
            requireViewModel().getAccessToken()
        }
        requireViewBinding().tvEmpty.visibility = View.GONE
        requireViewModel().stationNewList(refresh, this)
    }

    override fun itemClick(position: Int) {
        // The index points into mHomeNewBean, which after filtering is the filtered list the
        // adapter shows.
        selectPosition = position
        val info = mHomeNewBean!![position]
        val bundle = bundleOf(
            Pair(
                "water_status",
                if (info.water_station_state != null && info.water_station_state.toString().isNotEmpty()) StringUtil.getStringtoInt(
                    info.water_station_state.toString()
                ).toString() else "-1"
            ),
            Pair("water_station_id", info.water_station_id),
            Pair("station_number", info.station_number),
            Pair("water_station_name", info.water_station_name),
        )
        val intent = Intent(requireContext(), SiteDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onLazyLoad() {
        // The order matters: observers and option lists must exist before the tab click handlers
        // can read them.
        super.onLazyLoad()
        initSelectData()
        bindFansTables()
        initEvent()
    }

    override fun onNetResult(netError: Boolean) {
        // The network error placeholder appears only before any list has arrived; after that, the
        // old list stays on screen.
        if (netError && mHomeNewBean == null) {
            setShowEmpty(
                requireViewBinding().tvEmpty,
                "网路链接异常",
                R.mipmap.ic_net_errow
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume reload keeps type and all selection indices, so the returned list is filtered
        // the same way as before.
        if (LocalData.instance.selectIndxe == 1) {
            getData(true)
        }
    }
}
