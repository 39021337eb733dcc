/*
 * Holds the home screen's station state. Repository callbacks push the district list and the
 * station page into LiveData with postValue, and the fetched access token is stored in the
 * UserDefault singleton. The rest is local list work with no network access. getAreaDataList
 * filters station rows by district, power state and work state, and it uses getAreaData to test
 * the two filters that are not primary. The getDataList overloads build option lists, and
 * getStatusList changes the selection flags on an existing list in place.
 */
package com.solvanix.workbench.home.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.utils.StringUtil
import com.solvanix.workbench.home.entity.HomeNewBean
import com.solvanix.workbench.home.entity.HomeNewDataBean
import com.solvanix.workbench.home.entity.StatusSelectBean
import com.solvanix.workbench.home.entity.WaterAreaList
import com.solvanix.workbench.home.entity.WaterAreaListItem

class HomeViewModel : BaseViewModel() {
    /**
     * Created on first use and given this view model, so the repository is not built until one of
     * the request methods runs.
     */
    private val homeRepo: HomeRepo by lazy {
        HomeRepo(this)
    }

    private val _homeNewBean = MutableLiveData<HomeNewBean>()
    /**
     * Observers see only the read-only type, and writes go through _homeNewBean.
     */
    val homeNewBean: LiveData<HomeNewBean> by lazy { _homeNewBean }

    private val _areaList = MutableLiveData<WaterAreaList>()
    val areaList: LiveData<WaterAreaList> by lazy { _areaList }

    /**
     *
     * 获取AccessToken
     */
    fun getAccessToken() {
        // The token is written only when the repository invokes this callback.
        homeRepo.getAccessToken {
            UserDefault.getInstance().accessToken = it.accessToken
        }
    }

    /**
     * 区域查询
     */
    fun stationDistrict() {
        homeRepo.stationDistrict {
            // postValue can be called off the main thread. If two values are posted before the
            // main thread runs, observers get only the last one.
            _areaList.postValue(it)
        }
    }

    /**
     * 站点首页
     */
    fun stationNewList(showLoading: Boolean, mNetStatusResult: NetStatusResult) {
        // showLoading and mNetStatusResult are passed through unchanged, and this method only
        // routes the result into _homeNewBean.
        homeRepo.stationNewList({
            _homeNewBean.postValue(it)
        }, showLoading, mNetStatusResult)
    }

    /**
     * Applies the two secondary filters to one row, where an empty filter means it is not set.
     * With type 0, area is compared as an int with mStatus and noState with the equipment status.
     * With type 1, area is compared with district_id and noState with the equipment status. With
     * type 2, area is compared with district_id and noState as an int with mStatus. Returns item
     * when every filter that is set matches, else null.
     */
    private fun getAreaData(
        item: HomeNewDataBean, area: String, noState: String,
        mStatus: Int, station_equipment_status: String, type: Int
    ): HomeNewDataBean? {
        // Both filters are set, so the row must match both.
        if (area.isNotEmpty() && noState.isNotEmpty()) {
            val dataAreaBean = if (type == 0) {
                if (mStatus == area.toInt() && station_equipment_status == noState)
                    item
                else
                    null
            } else if (type == 1) {
                if (item.district_id == area && station_equipment_status == noState)
                    item
                else
                    null
            } else {
                if (item.district_id == area && mStatus == noState.toInt())
                    item
                else
                    null
            }
            return dataAreaBean
        } else {
            // When neither filter is set, every row passes. Otherwise exactly one is set, and only
            // that one is tested below.
            if (area.isNullOrEmpty() && noState.isNullOrEmpty()) {
                return item
            } else if (type == 0) {
                // For example, with area "2" and noState "", a row whose water_station_state
                // parses to 2 passes and any other row is dropped.
                if (area.isNotEmpty() && mStatus == area.toInt()) {
                    //有选择到站点状态
                    return item
                } else if (noState!!.isNotEmpty() && station_equipment_status == noState) {
                    //有选择到设备状态
                    return item
                }
            } else if (type == 1) {
                if (area.isNotEmpty() && item.district_id == area) {
                    //区域选中
                    return item
                } else if (noState!!.isNotEmpty() && station_equipment_status == noState) {
                    //有选择到设备状态
                    return item
                }
            } else {
                if (area.isNotEmpty() && item.district_id == area)
                //区域选中
                    return item
                else if (noState!!.isNotEmpty() && mStatus == noState.toInt()) {
                    //有选择到站点状态
                    return item
                }
            }
        }
        return null
    }

    /**
     * id1---areaId
     * id2---powerState
     * id3---WorKState
     * type---0-area，1-powerState，2-WorKState
     */
    fun getAreaDataList(
        homeNewBean: List<HomeNewDataBean>, id1: String,
        id2: String, id3: String, type: Int
    ): MutableList<HomeNewDataBean> {
        // type picks the primary filter: 0 for district id1, 1 for power state id2, 2 for work
        // state id3. The primary filter is checked here, and rows that pass go to getAreaData with
        // the other two ids. Input order is kept and rows are not copied.
        val dataAList: MutableList<HomeNewDataBean> = ArrayList()
        homeNewBean.forEachIndexed { _, item ->
            //区域ID
            val mDistId = item.district_id
            //获取站点状态
            val mStatus = if (item.water_station_state != null
                && item.water_station_state.toString().isNotEmpty()
            ) {
                val temp = item.water_station_state
                StringUtil.getStringtoInt(temp.toString())
            } else {
                // A missing or empty water_station_state counts as 3, so such rows match the 离线
                // power option.
                3
            }
            //获取设备状态
            val station_equipment_status = if (item.station_equipment_status != null &&
                item.station_equipment_status.toString().isNotEmpty()
            ) {
                item.station_equipment_status.toString()
            } else {
                "3"
            }
            // subItem stays null when the primary filter fails. A missing equipment status was set
            // to "3" above, so such rows match the 离线 work option.
            var subItem: HomeNewDataBean? = null
            if (type == 0) {
                // An empty id1 means no district filter, and the next branch handles that case.
                if (id1.isNotEmpty() && mDistId == id1) {
                    subItem = getAreaData(
                        item,
                        id2,
                        id3,
                        mStatus,
                        station_equipment_status,
                        type
                    )
                } else if (id1.isNullOrEmpty()) {
                    subItem = getAreaData(
                        item,
                        id2,
                        id3,
                        mStatus,
                        station_equipment_status,
                        type
                    )
                }
            } else if (type == 1) {
                // id2 is parsed with toInt, so an id that is not numeric throws
                // NumberFormatException instead of filtering.
                if (id2.isNotEmpty()) {
                    // 0 运行 2-断电 3 离线
                    val intStatus = id2.toInt()
                    if (mStatus == intStatus) {
                        subItem = getAreaData(
                            item,
                            id1,
                            id3,
                            mStatus,
                            station_equipment_status,
                            type
                        )
                    }
                } else {
                    subItem = getAreaData(item, id1, id3, mStatus, station_equipment_status, type)
                }
            } else {
                // Work state is compared as a string, so "03" would not match "3".
                if (id3.isNotEmpty()) {
                    // 0 运行 2-停止 1 异常 3 离线
                    if (station_equipment_status == id3) {
                        subItem = getAreaData(
                            item,
                            id1,
                            id2,
                            mStatus,
                            station_equipment_status,
                            type
                        )
                    }
                } else {
                    subItem = getAreaData(item, id1, id2, mStatus, station_equipment_status, type)
                }
            }
            if (subItem != null) {
                dataAList.add(subItem)
            }
        }

        return dataAList
    }

    /**
     * These codes must match the values getAreaDataList compares. Type 1 gives the power options,
     * type 2 gives the work options, and any other type returns an empty list. Every option starts
     * unselected.
     */
    fun getDataList(type: Int): MutableList<StatusSelectBean> {
        val dataList: MutableList<StatusSelectBean> = ArrayList()
        if (type == 1) {
            dataList.add(StatusSelectBean("0", "运行", false))
            dataList.add(StatusSelectBean("2", "断电", false))
            dataList.add(StatusSelectBean("3", "离线", false))
        } else if (type == 2) {
            dataList.add(StatusSelectBean("0", "运行", false))
            dataList.add(StatusSelectBean("2", "停止", false))
            dataList.add(StatusSelectBean("1", "异常", false))
            dataList.add(StatusSelectBean("3", "离线", false))
        }
        return dataList
    }

    fun getDataList(WaterAreaList: ArrayList<WaterAreaListItem>, type: Int): MutableList<StatusSelectBean> {
        val data_list: MutableList<StatusSelectBean> = ArrayList()

        // The type argument is an index, and the area at that position starts selected, so type 0
        // selects the first district. A negative or too large index selects none.
        WaterAreaList.forEachIndexed { index, item ->
            if (type == index) {
                data_list.add(StatusSelectBean(item.district_id, item.district_name, true))
            } else {
                data_list.add(StatusSelectBean(item.district_id, item.district_name, false))
            }
        }
        return data_list
    }

    /**
     * Changes isSelect on the given objects in place and returns the same list, so callers holding
     * those items see the change. With isAllData every item is cleared. Otherwise only the item at
     * index type is selected, and an out-of-range type clears all of them.
     */
    fun getStatusList(data: List<StatusSelectBean>, type: Int, isAllData: Boolean):
            List<StatusSelectBean> {
        //1.全部的不选择时
        if (isAllData) {
            data.forEachIndexed { _, item ->
                item.isSelect = false
            }
            return data
        }
        data.forEachIndexed { index, item ->
            item.isSelect = type == index
        }
        return data
    }

}
