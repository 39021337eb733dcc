/*
 * Shows a list of station items fetched through HomeViewModel and lets the user narrow it with
 * three filters (area, water-station status and device status), each picked in a popup. onLazyLoad
 * sets everything up once: it requests a token, loads the filter data and its LiveData observers,
 * sets up pull-to-refresh and attaches the click handlers. A filter click sets `type`, resets the
 * header styling and opens a popup. The popup's tag list, backed by one shared MyTagAdapter,
 * stores the chosen index and requests a new list. When homeNewBean emits, screenData either
 * filters the list through getAreaDataList or shows it as is, and request failures come back
 * through onNetResult because the fragment passes itself as the NetStatusResult.
 */
package com.solvanix.workbench.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.getTordaTiaResources
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.widget.popwindow.LayoutPopWindow
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentHomeBinding
import com.solvanix.workbench.home.aac.HomeViewModel
import com.solvanix.workbench.home.adapter.HomeAdapter
import com.solvanix.workbench.home.entity.HomeNewDataBean
import com.solvanix.workbench.home.entity.StatusSelectBean
import com.solvanix.workbench.home.widget.FlowViewGroup
import com.solvanix.workbench.home.widget.MyTagAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 首页
 */
class HomeFragment :
    BaseViewModelFragment<FragmentHomeBinding, HomeViewModel>(),
    BaseViewModel.NetStatusResult {

    //水站状态数据
    private var szData: List<StatusSelectBean>? = null

    //设备状态数据
    private var decData: List<StatusSelectBean>? = null

    //区域列表
    private var dataQy: List<StatusSelectBean>? = null

    /**
     * Latest list from homeNewBean. It stays null until the first emission, which onNetResult uses
     * to tell that nothing has loaded yet; after a filter pass it holds the filtered list, because
     * showWaterData writes the result back here.
     */
    private var mHomeNewBean: List<HomeNewDataBean>? = null

    /**
     * Popup built most recently. Its click handlers dismiss through this field, which is assigned
     * as soon as construction and the also block return, before any click can fire.
     */
    private var qyPopWindow: LayoutPopWindow? = null

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * Lazy, so the activity is read at first use in showViewData, when the fragment is already
     * attached.
     */
    private val mAdapter: HomeAdapter by lazy {
        HomeAdapter(activity!! as AppCompatActivity)
    }

    /**
     * One instance serves every popup, so opening a filter replaces both its data and its item
     * listener with those of that filter.
     */
    private val selectQyAdapter: MyTagAdapter by lazy {
        MyTagAdapter(activity!!)
    }

    //0为地区，1为水站，2为设备
    private var type = -1

    //当前选中下标
    private var selectQyItem = -1
    /**
     * Indices into szData and decData, with -1 meaning no choice; showWaterData turns -1 into an
     * empty id.
     */
    private var selectWaterItem = -1
    private var selectDecItem = -1

    /**
     *  初始化列表适配器
     */
    private fun bindFansTables() {
        // A one-column grid lays items out as a vertical list.
        requireViewBinding().recyclerViewList.layoutManager = GridLayoutManager(context, 1)
        requireViewBinding().smartrefreshList.setEnableLoadMore(false);
        //下拉刷新
        requireViewBinding().smartrefreshList.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads the list and the area list. finishRefresh is called right after the
                // requests are issued, and the homeNewBean observer also finishes the refresh when
                // data arrives.
                getData(true)
                requireViewModel().stationDistrict()
                finishRefresh(requireViewBinding().smartrefreshList)
            }
        })
    }

    private fun initEvent() {
        // If areaList has not emitted yet, a popup with only the empty-area title and no clean
        // button is shown instead.
        requireViewBinding().lyQy.onClick {
            if (dataQy != null){
                type = 0
                selectStatusColor()
                selectPopwindowQy(dataQy!!)
            }else{
                type = 0
                selectStatusColor()
                selectEmptyPopwindowQy()
            }
        }
        // szData and decData are filled in initSelectData, which onLazyLoad runs before initEvent
        // attaches these handlers.
        requireViewBinding().lySzStatus.onClick {
            type = 1
            selectStatusColor()
            selectPopwindowQy(szData!!)
        }
        requireViewBinding().lyDecStatus.onClick {
            type = 2
            selectStatusColor()
            selectPopwindowQy(decData!!)
        }
    }

    private fun initSelectData() {
        // The area list arrives later through areaList, while both status lists come straight back
        // from getDataList(1) and getDataList(2).
        requireViewModel().stationDistrict()
        szData = requireViewModel().getDataList(1)
        decData = requireViewModel().getDataList(2)
        observerNotNull(requireViewModel().areaList) {
            // getDataList receives the current area index together with the new list.
            dataQy = requireViewModel().getDataList(it, selectQyItem)
        }
        observerNotNull(requireViewModel().homeNewBean) {
            mHomeNewBean = it
            // Each new list goes through the filter routing before the refresh animation is
            // stopped.
            screenData()
            requireViewBinding().smartrefreshList.finishRefresh()
        }
    }

    /**
     *  筛选数据展示
     */
    private fun screenData() {
        // All three filter cases call showWaterData; `type` only records the filter opened last
        // and is also passed on to getAreaDataList, while -1 (no filter opened yet) shows the list
        // unfiltered.
        when (type) {
            0 -> {
                //区域筛选
                showWaterData()
            }
            1 -> {
                //水站筛选
                showWaterData()
            }
            2 -> {
                //设备筛选
                showWaterData()
            }
            else -> {
                showViewData()
            }
        }
    }

    /**
     *  选择区域popwindow
     */
    private fun selectEmptyPopwindowQy() {
        // Only the close area is wired here, since there is no list to choose from.
        qyPopWindow = LayoutPopWindow(
            activity!!, R.layout.popwindow_select_content, requireViewBinding().lySelectType
        )
            .also { popup ->
                val tvClean = popup.getView(R.id.tv_clean) as TextView
                popup.setText(R.id.tv_type, "暂无区域")
                tvClean.visibility = View.GONE
                popup.setOnClickListener(R.id.ly_close) { qyPopWindow!!.dismissPopupWindow() }
            }
    }

    /**
     *  选择区域popwindow
     */
    private fun selectPopwindowQy(data: List<StatusSelectBean>) {
        // The title depends on `type`; only the area popup (type 0) switches the clean button's
        // visibility by whether the list is empty.
        qyPopWindow = LayoutPopWindow(
            activity!!, R.layout.popwindow_select_content, requireViewBinding().lySelectType
        )
            .also { popup ->
                if (type == 0) {
                    val tvClean = popup.getView(R.id.tv_clean) as TextView
                    if (data.isNotEmpty()){
                        popup.setText(R.id.tv_type, "区域")
                        tvClean.visibility = View.VISIBLE
                    }else{
                        popup.setText(R.id.tv_type, "暂无区域")
                        tvClean.visibility = View.GONE
                    }
                } else if (type == 1) {
                    popup.setText(R.id.tv_type, "水站状态")
                } else if (type == 2) {
                    popup.setText(R.id.tv_type, "设备状态")
                }
                // Clean calls setSelectData with clean=true and an empty name, which resets this
                // filter's index to -1 and restores its default label; the list is then reloaded
                // through getData.
                popup.setOnClickListener(R.id.tv_clean) {
                    selectStatusColor()
                    setSelectData(type, data, 0, true, "")
                    selectQyAdapter.setData(data)
                    getData(true)
                    qyPopWindow!!.dismissPopupWindow()
                }
                popup.setOnClickListener(R.id.ly_close) { qyPopWindow!!.dismissPopupWindow() }
                val flowList: FlowViewGroup = popup.getView(R.id.list_content) as FlowViewGroup
                flowList.setAdapter(selectQyAdapter)
                selectQyAdapter.setData(data)
                selectQyAdapter.setOnItemClickListener(object : MyTagAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        selectStatusColor()
                        // Example: picking position 2 in the area popup calls getStatusList(data,
                        // 2, false), shows data[2].name in tvQy and stores selectQyItem = 2; when
                        // the new list arrives, showWaterData reads dataQy[2].id.
                        setSelectData(type, data, position, false, data[position].name)
                        selectQyAdapter.setData(data)

                        //当前选择的下标
                        if (type == 0) {
                            selectQyItem = position
                        }
                        if (type == 1) {
                            selectWaterItem = position
                        }
                        if (type == 2) {
                            selectDecItem = position
                        }
                        // The fragment is passed as the NetStatusResult, so a failure reaches
                        // onNetResult.
                        requireViewModel().stationNewList(true, this@HomeFragment)
                        qyPopWindow!!.dismissPopupWindow()
                    }
                })
            }
    }

    /**
     * Resets all three headers to the same colour and background and is called before every filter
     * change; nothing in this class sets a different selected style.
     */
    private fun selectStatusColor() {
        requireViewBinding().tvQy.setTextColor(getTordaTiaResources().getColor(R.color.color_64))
        requireViewBinding().lyQy.setBackgroundResource(R.drawable.shape_white_home_bg)

        requireViewBinding().tvSzStatus.setTextColor(getTordaTiaResources().getColor(R.color.color_64))
        requireViewBinding().lySzStatus.setBackgroundResource(R.drawable.shape_white_home_bg)

        requireViewBinding().tvDecStatus.setTextColor(getTordaTiaResources().getColor(R.color.color_64))
        requireViewBinding().lyDecStatus.setBackgroundResource(R.drawable.shape_white_home_bg)
    }

    /**
     *  重新赋值选中的数据
     */
    private fun setSelectData(
        type: Int,
        data: List<StatusSelectBean>,
        position: Int,
        clean: Boolean,
        name: String
    ) {
        // Each branch replaces its list with the result of getStatusList and updates its header.
        // An empty name marks the clean path, which resets the matching index to -1 and restores
        // the default label.
        when (type) {
            0 -> {
                dataQy = requireViewModel().getStatusList(data, position, clean)
                if (name.isNotEmpty()) {
                    requireViewBinding().tvQy.setText(name)
                } else {
                    selectQyItem = -1
                    requireViewBinding().tvQy.setText("区域")
                }
            }
            1 -> {
                szData = requireViewModel().getStatusList(data, position, clean)
                if (name.isNotEmpty()) {
                    requireViewBinding().tvSzStatus.setText(name)
                } else {
                    selectWaterItem = -1
                    requireViewBinding().tvSzStatus.setText("水站状态")
                }
            }
            2 -> {
                decData = requireViewModel().getStatusList(data, position, clean)
                if (name.isNotEmpty()) {
                    requireViewBinding().tvDecStatus.setText(name)
                } else {
                    selectDecItem = -1
                    requireViewBinding().tvDecStatus.setText("设备状态")
                }
            }
        }
    }

    /**
     *  制水展示
     */
    private fun showViewData() {
        // The adapter is reattached on every non-empty call, and setData then supplies the current
        // list.
        if (mHomeNewBean!!.isNotEmpty()) {
            requireViewBinding().tvEmpty.visibility = View.GONE
            requireViewBinding().recyclerViewList.visibility = View.VISIBLE
            requireViewBinding().recyclerViewList.adapter = mAdapter
            mAdapter.setData(mHomeNewBean!!)
        } else {
            setShowEmpty(requireViewBinding().tvEmpty,
                "暂无数据",
                R.mipmap.ic_empty
            )
            // The list is hidden so that only the empty view shows.
            requireViewBinding().recyclerViewList.visibility = View.GONE
        }
    }

    /**
     *  筛选后数据展示
     */
    private fun showWaterData() {
        // Each filter contributes an id, or an empty string when nothing is chosen; for example
        // selectQyItem = 1 with both others at -1 gives (dataQy[1].id, "", ""). The local dataQy
        // shadows the field.
        val dataQy = if (selectQyItem == -1) "" else dataQy!![selectQyItem].id
        val dataSz = if (selectWaterItem == -1) "" else szData!![selectWaterItem].id
        val dataDec = if (selectDecItem == -1) "" else decData!![selectDecItem].id

        // Filtering starts from mHomeNewBean, and a non-empty result replaces it, so a later pass
        // without a fresh list runs on data that is already filtered.
        val mNList = requireViewModel().getAreaDataList(mHomeNewBean!!, dataQy, dataSz, dataDec, type)
        if (mNList.isNotEmpty()) {
            mHomeNewBean = mNList
            showViewData()
        } else {
            // On an empty result mHomeNewBean keeps its previous contents.
            setShowEmpty(requireViewBinding().tvEmpty,
                "暂无数据",
                R.mipmap.ic_empty
            )
            requireViewBinding().recyclerViewList.visibility = View.GONE
        }
    }

    fun getData(isFirst: Boolean) {
        // A token is requested only when none is stored; the list request below is sent in either
        // case without waiting for it.
        if (UserDefault.instance.accessToken.isEmpty()) {
            requireViewModel().getAccessToken()
        }
        // The empty view is hidden while a new list is requested.
        requireViewBinding().tvEmpty.visibility = View.GONE
        requireViewModel().stationNewList(isFirst, this)
    }

    /**
     *  第一次加载,只加载一次
     */
    override fun onLazyLoad() {
        // initSelectData must run before initEvent, because the status handlers read the lists it
        // fills.
        super.onLazyLoad()
        //获accessToken
        requireViewModel().getAccessToken()
        //加载筛选数据
        initSelectData()
        //初始化列表
        bindFansTables()
        //初始化点击
        initEvent()
    }

    override fun onNetResult(netError: Boolean) {
        // The network-error empty view is shown only when a request fails and no list has been
        // received yet.
        if (netError && mHomeNewBean == null) {
            setShowEmpty(requireViewBinding().tvEmpty,
                "网路链接异常",
                R.mipmap.ic_net_errow
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on resume only when selectIndxe equals 1; any other value leaves
        // the shown list unchanged.
        if (LocalData.instance.selectIndxe == 1) {
            getData(true)
        }
    }
}
