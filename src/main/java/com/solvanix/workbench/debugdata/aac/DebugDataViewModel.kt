/*
 * Backs a debugging-data screen by forwarding list, save, detail, existence-check and station
 * queries to a lazily built DebugDataBepos, and by reshaping four record kinds (operation times,
 * dosing, DO and temperature, SV30) into titled groups and label/value input rows. For each kind
 * the methods form a chain: an empty-list builder gives the fixed groups, a detail builder groups
 * server data per source list, a flattener merges those lists into one, a shared builder regroups
 * a flat list by type code with has-data flags, and an input builder turns one record into rows.
 * The label lists are held once per instance and serve both as row titles and as keys for the
 * value lookups, so builders and lookups depend on the same strings. Station lists arrive through
 * LiveData; every other result comes back through a callback.
 */
package com.solvanix.workbench.debugdata.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.Laboratory.entity.WorkingWaterListBean
import com.solvanix.workbench.debugdata.entity.Aeration
import com.solvanix.workbench.debugdata.entity.AerobicPool
import com.solvanix.workbench.debugdata.entity.Agentia
import com.solvanix.workbench.debugdata.entity.AgentiaListBean
import com.solvanix.workbench.debugdata.entity.Agentiaean
import com.solvanix.workbench.debugdata.entity.DebugDataBeanList
import com.solvanix.workbench.debugdata.entity.DebugDateDetailsBean
import com.solvanix.workbench.debugdata.entity.DebugDo
import com.solvanix.workbench.debugdata.entity.DebugDoBean
import com.solvanix.workbench.debugdata.entity.DebugDoListBean
import com.solvanix.workbench.debugdata.entity.DebugDoX
import com.solvanix.workbench.debugdata.entity.DebugSv
import com.solvanix.workbench.debugdata.entity.DebugSvBean
import com.solvanix.workbench.debugdata.entity.DebugSvListBean
import com.solvanix.workbench.debugdata.entity.ManipulateData
import com.solvanix.workbench.debugdata.entity.ManipulateDataBean
import com.solvanix.workbench.debugdata.entity.ManipulateDataBeanlListBean
import com.solvanix.workbench.operationinspection.entity.InputBeanItem
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionTitle

class DebugDataViewModel : BaseViewModel() {


    /**
     * Written only by queryWorkingtWaterStationList through postValue; the public
     * workingWaterListBean exposes it read-only.
     */
    private val _workingWaterListBean = MutableLiveData<WorkingWaterListBean>()
    /**
     * The lazy delegate returns the same backing object on every read, so observers attached
     * before or after the first query watch the same stream.
     */
    val workingWaterListBean: LiveData<WorkingWaterListBean> by lazy {
        _workingWaterListBean
    }
    /**
     * Six tab titles in display order; getToolsList turns them into title beans with only the
     * first marked selected.
     */
    private val toolsStringArray by lazy {
        ArrayList<String>().apply {
            add("基础数据")
            add("操作数据")
            add("药剂")
            add("DO&温度")
            add("SV30")
            add("调试概述")
        }
    }

    /**
     * Labels for the two rows of one operation record. getManipulateDoValue matches "开始" exactly,
     * so these strings act as lookup keys as well as titles and must stay in step with it.
     */
    private val tab1Array by lazy {
        ArrayList<String>().apply {
            add("开始")
            add("结束")
        }
    }
    /**
     * Row labels for a dosing record: index 0 is the time row, index 1 the quantity row that
     * builders suffix with " (kg)". getAgentiaValue matches the bare "时间".
     */
    private val tab2Array by lazy {
        ArrayList<String>().apply {
            add("时间")
            add("投加量")
        }
    }
    /**
     * Time row plus three tank columns for DO and temperature records; getDebugDoValue maps each
     * bare label to a field, and any label it does not name falls through to mbr.
     */
    private val tab3Array by lazy {
        ArrayList<String>().apply {
            add("时间")
            add("好氧池")
            add("兼养池")
            add("MBR池")
        }
    }
    /**
     * Time row plus two columns for SV30 records; getDebugSvValue treats anything other than "时间"
     * or "好氧池" as the MBR column.
     */
    private val tab4Array by lazy {
        ArrayList<String>().apply {
            add("时间")
            add("好氧池")
            add("MBR池")
        }
    }

    /**
     * Built on first use with this view model passed in; every network method below forwards to
     * it, and results come back only through callbacks or the LiveData.
     */
    private val mDebugDataBepos by lazy {
        DebugDataBepos(this)
    }

    /**
     * 数据化调试管理列表
     */
    fun showDebugDataList(
        page: Int,
        action: (debugDataBean: DebugDataBeanList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // Page size comes from the shared LocalData setting, so callers pass only the page number.
        mDebugDataBepos.showDebugDataList(page, LocalData.instance.PAGESIZE, action, mNetStatusResult)
    }

    /*
      * 保存
      * */
    fun saveOrUpdateDebugData(
        debugData: String,
        action: (result: ResultBean) -> Unit
    ) {
        // debugData is forwarded unchanged as a string; nothing is built or checked here.
        mDebugDataBepos.saveOrUpdateDebugData(debugData, action)
    }

    /**
     * 调试数据详情
     */
    fun debugDataDetails(
        debug_data_id: String,
        action: (result: DebugDateDetailsBean) -> Unit
    ) {
        // Forwards the id as given; the detail result arrives only through action.
        mDebugDataBepos.debugDataDetails(debug_data_id, action)
    }

    /**
     * 查询工作中水厂列表
     */
    fun queryWorkingtWaterStationList() {
        // The result goes to the LiveData instead of a callback. postValue allows this callback to
        // run off the main thread, and if several values are posted before delivery, observers
        // receive only the latest.
        mDebugDataBepos.queryWorkingtWaterStationList({
            _workingWaterListBean.postValue(it)
        })
    }

    /*
      * 验证调试数据是否存在
      * */
    fun verityDebugDataIsExist(
        water_station_id: String,
        debug_time: String,
        action: (result: ResultBean) -> Unit
    ) {
        // Forwards station id and time as given; the answer is whatever ResultBean the call hands
        // to action.
        mDebugDataBepos.verityDebugDataIsExist(water_station_id, debug_time, action)
    }

    /**
     * 获取对应页签的空输入项
     */
    fun getInputTypeListItem(indexable: Int, indexableInnerPosition: Int): MutableList<InputBeanItem> {
        // Builds blank rows for a new record, so every value is an empty string. indexable 0 to 3
        // picks operation, dosing, DO&temperature or SV30 labels; any other value returns an empty
        // list.
        val list = mutableListOf<InputBeanItem>()
        when (indexable) {
            0 ->  //操作数据
                tab1Array.forEachIndexed { index, it ->
                    list.add(InputBeanItem(it, ""))
                }

            // Only the quantity row carries a unit; the time row keeps its bare label.
            1 ->  //药剂
                tab2Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        list.add(InputBeanItem(it, ""))
                    } else {
                        // Adds the unit to the label here, so "投加量" becomes "投加量 (kg)".
                        list.add(InputBeanItem("$it (kg)", ""))
                    }
                }

            2 -> { //DO&温度
                tab3Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        list.add(InputBeanItem(it, ""))
                    } else {
                        // Inner position 0 is the DO sub-list and gets mg/L; any other inner
                        // position, such as 1 for temperature, gets ℃ on all three tank rows.
                        if (indexableInnerPosition == 0) {
                            list.add(InputBeanItem("$it (mg/L)", ""))
                        } else {
                            list.add(InputBeanItem("$it (℃)", ""))
                        }
                    }
                }
            }

            3 ->  //SV30
                tab4Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        list.add(InputBeanItem(it, ""))
                    } else {
                        // Both tank columns are percentages, giving the rows 时间, 好氧池 (%) and MBR池
                        // (%).
                        list.add(InputBeanItem("$it (%)", ""))
                    }
                }

        }
        return list
    }

    /**
     * 获取页签标题列表，第一个为选中状态
     */
    fun getToolsList(): MutableList<OpreationInspectionTitle> {
        // Returns a new list on each call, so the selection flags of a list handed out earlier are
        // not shared with this one.
        val list = mutableListOf<OpreationInspectionTitle>()
        toolsStringArray.forEachIndexed { index, it ->
            if (index == 0)
                list.add(OpreationInspectionTitle(true, it))
            else
                list.add(OpreationInspectionTitle(false, it))
        }
        return list
    }

    /**
     * 操作数据的空数据源
     */
    fun getManipulateDataEmptyList(): MutableList<ManipulateDataBeanlListBean> {
        // Returns four empty groups in the fixed order inflow, aeration, backflow, drain.
        // getSharedManipulateDataList given an empty list returns the same shape, because all of
        // its has-data flags stay false.
        val list = mutableListOf<ManipulateDataBeanlListBean>()
        val itemBeans1 = mutableListOf<ManipulateDataBean>()
        val itemBeans2 = mutableListOf<ManipulateDataBean>()
        val itemBeans3 = mutableListOf<ManipulateDataBean>()
        val itemBeans4 = mutableListOf<ManipulateDataBean>()

        list.add(ManipulateDataBeanlListBean("进水时间", true, false, itemBeans1))
        list.add(ManipulateDataBeanlListBean("曝气时间", true, false, itemBeans2))
        list.add(ManipulateDataBeanlListBean("回流时间", true, false, itemBeans3))
        list.add(ManipulateDataBeanlListBean("排水时间", true, false, itemBeans4))
        return list
    }

    /**
     * 按进水、曝气、回流、排水时间分组的操作数据
     */
    fun getManipulateDataBeanList(
        data: ManipulateData,
    ): List<ManipulateDataBeanlListBean> {
        // Groups server operation data per source list and keeps each list's order. Both flags are
        // false here, where the empty and shared builders pass true and a has-data flag.
        val list = mutableListOf<ManipulateDataBeanlListBean>()
        val itemBeans1 = mutableListOf<ManipulateDataBean>()
        val itemBeans2 = mutableListOf<ManipulateDataBean>()
        val itemBeans3 = mutableListOf<ManipulateDataBean>()
        val itemBeans4 = mutableListOf<ManipulateDataBean>()

        // A null source list drops its group entirely, so the result holds zero to four entries
        // and positions shift: with aeration null, the backflow group sits at index 1. An empty
        // but non-null list still yields a group with no items.
        if (data.enterWater != null) {
            data.enterWater!!.forEachIndexed { index, it ->
                itemBeans1.add(
                    ManipulateDataBean(
                        it.start_time,
                        it.end_time,
                        it.duration,
                        it.manipulate_type,
                        it.manipulate_sort
                    )
                )
            }
            list.add(ManipulateDataBeanlListBean("进水时间", false, false, itemBeans1))
        }

        if (data.aeration != null) {
            data.aeration!!.forEachIndexed { index, it ->
                itemBeans2.add(
                    ManipulateDataBean(
                        it.start_time,
                        it.end_time,
                        it.duration,
                        it.manipulate_type,
                        it.manipulate_sort
                    )
                )
            }
            list.add(ManipulateDataBeanlListBean("曝气时间", false, false, itemBeans2))
        }

        if (data.backflow != null) {
            data.backflow!!.forEachIndexed { index, it ->
                itemBeans3.add(
                    ManipulateDataBean(
                        it.start_time,
                        it.end_time,
                        it.duration,
                        it.manipulate_type,
                        it.manipulate_sort
                    )
                )
            }
            list.add(ManipulateDataBeanlListBean("回流时间", false, false, itemBeans3))
        }

        if (data.drainWater != null) {
            data.drainWater!!.forEachIndexed { index, it ->
                itemBeans4.add(
                    ManipulateDataBean(
                        it.start_time,
                        it.end_time,
                        it.duration,
                        it.manipulate_type,
                        it.manipulate_sort
                    )
                )
            }
            list.add(ManipulateDataBeanlListBean("排水时间", false, false, itemBeans4))
        }

        return list
    }

    /**
     * 操作数据的输入项
     */
    fun getManipulateData(
        indexInner: Int, mPatrolDo: ManipulateDataBean
    ): MutableList<InputBeanItem> {
        // All four inner indexes build the same two rows, start and end time, taken from mPatrolDo
        // through getManipulateDoValue; an index outside 0 to 3 yields an empty list.
        val optionList = mutableListOf<InputBeanItem>()
        when (indexInner) {
            0 -> //进水
                tab1Array.forEachIndexed { index, it ->
                    optionList.add(
                        InputBeanItem(
                            it, getManipulateDoValue(it, mPatrolDo)
                        )
                    )
                }
            1 -> //曝气
                tab1Array.forEachIndexed { index, it ->
                    optionList.add(
                        InputBeanItem(
                            it, getManipulateDoValue(it, mPatrolDo)
                        )
                    )
                }
            2 ->  //回流
                tab1Array.forEachIndexed { index, it ->
                    optionList.add(
                        InputBeanItem(
                            it, getManipulateDoValue(it, mPatrolDo)
                        )
                    )
                }
            3 ->  //排水
                tab1Array.forEachIndexed { index, it ->
                    optionList.add(
                        InputBeanItem(
                            it, getManipulateDoValue(it, mPatrolDo)
                        )
                    )
                }
        }
        return optionList
    }

    /**
     * Only the exact label "开始" returns start_time; "结束" and any other string return end_time.
     */
    fun getManipulateDoValue(name: String, mPatrolDo: ManipulateDataBean): String {
        return when (name) {
            "开始" -> {
                mPatrolDo.start_time
            }
            else -> {
                mPatrolDo.end_time
            }
        }
    }

    /**
     * 按操作类型分组的操作数据列表
     * 进水、曝气、回流、排水各一个
     */
    fun getSharedManipulateDataList(agentia: MutableList<Aeration>): MutableList<ManipulateDataBeanlListBean> {
        // Regroups a flat operation list, such as the one from getManipulateDataBean, into the
        // four fixed groups by manipulate_type and keeps input order inside each group. All four
        // groups are always returned, each flagged by whether it received at least one item.
        val itemBeanList = mutableListOf<ManipulateDataBeanlListBean>()
        val itemBeans1 = mutableListOf<ManipulateDataBean>()
        val itemBeans2 = mutableListOf<ManipulateDataBean>()
        val itemBeans3 = mutableListOf<ManipulateDataBean>()
        val itemBeans4 = mutableListOf<ManipulateDataBean>()

        var enterWaterHasData = false
        var aerationHasData = false
        var backflowHasData = false
        var drainWaterHasData = false

        // Type 0 is inflow, 1 aeration and 2 backflow; every other value, including 3 or negative
        // codes, falls into the drain group. Grouping follows manipulate_type, not which source
        // list an item came from.
        agentia.forEachIndexed { index, it ->
            when (it.manipulate_type) {
                0 -> {
                    itemBeans1.add(
                        ManipulateDataBean(
                            it.start_time,
                            it.end_time,
                            it.duration,
                            it.manipulate_type,
                            it.manipulate_sort
                        )
                    )
                    enterWaterHasData = true
                }
                1 -> {
                    itemBeans2.add(
                        ManipulateDataBean(
                            it.start_time,
                            it.end_time,
                            it.duration,
                            it.manipulate_type,
                            it.manipulate_sort
                        )
                    )
                    aerationHasData = true
                }
                2 -> {
                    itemBeans3.add(
                        ManipulateDataBean(
                            it.start_time,
                            it.end_time,
                            it.duration,
                            it.manipulate_type,
                            it.manipulate_sort
                        )
                    )
                    backflowHasData = true
                }
                else -> {
                    itemBeans4.add(
                        ManipulateDataBean(
                            it.start_time,
                            it.end_time,
                            it.duration,
                            it.manipulate_type,
                            it.manipulate_sort
                        )
                    )
                    drainWaterHasData = true

                }
            }

        }
        // Groups are added in the same order as getManipulateDataEmptyList, so index i names the
        // same group in both lists.
        itemBeanList.add(
            ManipulateDataBeanlListBean(
                "进水时间",
                true,
                enterWaterHasData,
                itemBeans1
            )
        )
        itemBeanList.add(
            ManipulateDataBeanlListBean(
                "曝气时间",
                true,
                aerationHasData,
                itemBeans2
            )
        )
        itemBeanList.add(
            ManipulateDataBeanlListBean(
                "回流时间",
                true,
                backflowHasData,
                itemBeans3
            )
        )
        itemBeanList.add(
            ManipulateDataBeanlListBean(
                "排水时间",
                true,
                drainWaterHasData,
                itemBeans4
            )
        )
        return itemBeanList
    }

    /**
     * 汇总全部操作数据
     */
    fun getManipulateDataBean(
        data: ManipulateData,
    ): MutableList<Aeration> {
        // Flattens the four operation lists into one: inflow first, then aeration, backflow and
        // drain. A null list adds nothing; for example, two inflow items and one drain item give
        // three entries with the drain item last. The Aeration constructor takes duration,
        // end_time, sort, type and start_time in that order, which differs from
        // ManipulateDataBean's argument order.
        val list = mutableListOf<Aeration>()

        data.enterWater?.forEachIndexed { index, it ->
            list.add(
                Aeration(
                    it.duration,
                    it.end_time,
                    it.manipulate_sort,
                    it.manipulate_type, it.start_time
                )
            )
        }

        data.aeration?.forEachIndexed { index, it ->
            list.add(
                Aeration(
                    it.duration,
                    it.end_time,
                    it.manipulate_sort,
                    it.manipulate_type, it.start_time
                )
            )
        }

        data.backflow?.forEachIndexed { index, it ->
            list.add(
                Aeration(
                    it.duration,
                    it.end_time,
                    it.manipulate_sort,
                    it.manipulate_type, it.start_time
                )
            )
        }

        data.drainWater?.forEachIndexed { index, it ->
            list.add(
                Aeration(
                    it.duration,
                    it.end_time,
                    it.manipulate_sort,
                    it.manipulate_type, it.start_time
                )
            )
        }
        return list
    }

    /**
     * 药剂数据
     *
     */
    fun getAgentiaDataEmptyList(): MutableList<AgentiaListBean> {
        // Two empty groups, aerobic tank then MBR tank; getSharedAgentiaDataList given an empty
        // list returns the same shape.
        val list = mutableListOf<AgentiaListBean>()
        val itemBeans1 = mutableListOf<Agentiaean>()
        val itemBeans2 = mutableListOf<Agentiaean>()

        list.add(AgentiaListBean("好氧池", true, false, itemBeans1))
        list.add(AgentiaListBean("MBR池", true, false, itemBeans2))
        return list
    }

    /*
      * 获取数据显示
      * */
    fun getAgentiaListBean(data: Agentia): MutableList<AgentiaListBean> {
        // A null pond list drops its group, so with aerobicPool null the MBR group sits at index
        // 0.
        val list = mutableListOf<AgentiaListBean>()
        val itemBeans1 = mutableListOf<Agentiaean>()
        val itemBeans2 = mutableListOf<Agentiaean>()
        if (data.aerobicPool != null) {
            data.aerobicPool!!.forEachIndexed { index, it ->
                itemBeans1.add(
                    Agentiaean(
                        it.medicate_time,
                        it.medicate_quantity,
                        it.pond_type,
                        it.agentia_sort
                    )
                )
            }
            list.add(AgentiaListBean("好氧池", false, false, itemBeans1))
        }

        if (data.mbr != null) {
            data.mbr!!.forEachIndexed { index, it ->
                itemBeans2.add(
                    Agentiaean(
                        it.medicate_time,
                        it.medicate_quantity,
                        it.pond_type,
                        it.agentia_sort
                    )
                )
            }
            list.add(AgentiaListBean("MBR池", false, false, itemBeans2))
        }
        return list
    }

    /**
     * 药剂的数据列表
     * 好氧池一个 MBR池一个
     */
    fun getSharedAgentiaDataList(agentia: MutableList<AerobicPool>): MutableList<AgentiaListBean> {

        val itemBeanList = mutableListOf<AgentiaListBean>()
        val itemBeans1 = mutableListOf<Agentiaean>()
        val itemBeans2 = mutableListOf<Agentiaean>()

        // Each flag turns true on the first item placed in its group and never resets.
        var aerobicPoolHasData = false
        var mbrHasData = false
        // pond_type 0 goes to the aerobic group and every other value goes to MBR, whatever list
        // the item was flattened from.
        agentia.forEachIndexed { index, it ->
            if (it.pond_type == 0) {
                itemBeans1.add(
                    Agentiaean(
                        it.medicate_time,
                        it.medicate_quantity,
                        it.pond_type,
                        it.agentia_sort
                    )
                )
                aerobicPoolHasData = true
            } else {
                itemBeans2.add(
                    Agentiaean(
                        it.medicate_time,
                        it.medicate_quantity,
                        it.pond_type,
                        it.agentia_sort
                    )
                )
                mbrHasData = true
            }
        }
        // Both groups are always added, aerobic first, even when they are empty.
        itemBeanList.add(AgentiaListBean("好氧池", true, aerobicPoolHasData, itemBeans1))
        itemBeanList.add(AgentiaListBean("MBR池", true, mbrHasData, itemBeans2))

        return itemBeanList
    }

    /**
     * 汇总全部药剂数据
     */
    fun getAgentiaBean(data: Agentia): MutableList<AerobicPool> {
        // Flattens aerobic items first, then MBR items; a null list adds nothing. The AerobicPool
        // constructor takes sort, quantity, time and pond type in that order. Passing the result
        // to getSharedAgentiaDataList regroups it by pond_type.
        val list = mutableListOf<AerobicPool>()
        data.aerobicPool?.forEachIndexed { index, it ->
            list.add(
                AerobicPool(
                    it.agentia_sort,
                    it.medicate_quantity,
                    it.medicate_time,
                    it.pond_type
                )
            )
        }
        data.mbr?.forEachIndexed { index, it ->
            list.add(
                AerobicPool(
                    it.agentia_sort,
                    it.medicate_quantity,
                    it.medicate_time,
                    it.pond_type
                )
            )
        }
        return list
    }

    /**
     * 药剂数据的输入项
     */
    fun getAgentiaData(
        indexInner: Int, mPatrolDo: Agentiaean
    ): MutableList<InputBeanItem> {
        // Both inner indexes build identical rows: time, then quantity with " (kg)". The bare
        // label, not the suffixed one, is passed to getAgentiaValue, and that is what lets its
        // "时间" match work. Other indexes yield an empty list.
        val optionList = mutableListOf<InputBeanItem>()
        when (indexInner) {
            0 -> //好氧池
                tab2Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        optionList.add(
                            InputBeanItem(
                                it, getAgentiaValue(it, mPatrolDo)
                            )
                        )
                    } else {//投加量
                        optionList.add(
                            InputBeanItem(
                                "$it (kg)", getAgentiaValue(it, mPatrolDo)
                            )
                        )
                    }
                }
            1 -> //MBR池
                tab2Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        optionList.add(
                            InputBeanItem(
                                it, getAgentiaValue(it, mPatrolDo)
                            )
                        )
                    } else {//投加量
                        optionList.add(
                            InputBeanItem(
                                "$it (kg)", getAgentiaValue(it, mPatrolDo)
                            )
                        )
                    }
                }
        }
        return optionList
    }

    /**
     * Returns medicate_time for "时间" and the quantity's toString() for any other label, including
     * "投加量".
     */
    fun getAgentiaValue(
        name: String, mPatrolDo: Agentiaean
    ): String {
        return when (name) {
            "时间" -> {
                mPatrolDo.medicate_time
            }
            else -> {
                mPatrolDo.medicate_quantity.toString()
            }
        }
    }

    /**
     * DO数据
     *
     */
    fun getDebugDoDataEmptyList(): MutableList<DebugDoListBean> {
        // Two empty groups, DO then temperature, in the same order getSharedDebugDoDataList uses.
        val list = mutableListOf<DebugDoListBean>()
        val itemBeans1 = mutableListOf<DebugDoBean>()
        val itemBeans2 = mutableListOf<DebugDoBean>()

        list.add(DebugDoListBean("DO", true, false, itemBeans1))
        list.add(DebugDoListBean("温度", true, false, itemBeans2))
        return list
    }

    /**
     * 获取对应页签基础数据的数据源 - DO&温度的Adapter
     */
    fun getDebugDoListBean(
        data: DebugDo
    ): MutableList<DebugDoListBean> {
        val list = mutableListOf<DebugDoListBean>()
        val itemBeans1 = mutableListOf<DebugDoBean>()
        val itemBeans2 = mutableListOf<DebugDoBean>()
        // A null debugDo or debugTemperature drops that group, which moves the temperature group
        // to index 0 when DO is null.
        if (data.debugDo != null) {
            data.debugDo!!.forEachIndexed { index, it ->
                itemBeans1.add(
                    DebugDoBean(
                        it.detection_time,
                        it.aerobic_pool,
                        it.facultative_tank,
                        it.mbr,
                        it.do_type,
                        it.do_sort
                    )
                )
            }
            list.add(DebugDoListBean("DO", false, false, itemBeans1))
        }

        if (data.debugTemperature != null) {
            data.debugTemperature!!.forEachIndexed { index, it ->
                itemBeans2.add(
                    DebugDoBean(
                        it.detection_time,
                        it.aerobic_pool,
                        it.facultative_tank,
                        it.mbr,
                        it.do_type,
                        it.do_sort
                    )
                )
            }
            list.add(DebugDoListBean("温度", false, false, itemBeans2))
        }
        return list
    }

    /**
     * DO&温度的数据列表
     * DO一个 温度一个
     */
    fun getSharedDebugDoDataList(agentia: MutableList<DebugDoX>): MutableList<DebugDoListBean> {
        val itemBeanList = mutableListOf<DebugDoListBean>()
        val itemBeans1 = mutableListOf<DebugDoBean>()
        val itemBeans2 = mutableListOf<DebugDoBean>()
        // Each flag becomes true once any record of its kind is seen.
        var doHasData = false
        var temperatureHasData = false
        // do_type 0 goes to DO and any other value goes to temperature; both kinds fill the same
        // DebugDoBean fields.
        agentia.forEachIndexed { index, it ->
            if (it.do_type == 0) {
                itemBeans1.add(
                    DebugDoBean(
                        it.detection_time,
                        it.aerobic_pool,
                        it.facultative_tank,
                        it.mbr,
                        it.do_type,
                        it.do_sort
                    )
                )
                doHasData = true
            } else {
                itemBeans2.add(
                    DebugDoBean(
                        it.detection_time,
                        it.aerobic_pool,
                        it.facultative_tank,
                        it.mbr,
                        it.do_type,
                        it.do_sort
                    )
                )
                temperatureHasData = true
            }
        }
        itemBeanList.add(DebugDoListBean("DO", true, doHasData, itemBeans1))
        itemBeanList.add(DebugDoListBean("温度", true, temperatureHasData, itemBeans2))

        return itemBeanList
    }

    /**
     * 汇总全部DO&温度数据
     */
    fun getDebugDoBean(
        data: DebugDo
    ): MutableList<DebugDoX> {
        // Flattens DO records first, then temperature records; null sublists add nothing. DebugDoX
        // takes aerobic_pool, detection_time, do_sort, do_type, facultative_tank and mbr in that
        // order.
        val list = mutableListOf<DebugDoX>()
        if (data.debugDo != null) {
            data.debugDo!!.forEachIndexed { index, it ->
                list.add(
                    DebugDoX(
                        it.aerobic_pool,
                        it.detection_time,
                        it.do_sort,
                        it.do_type,
                        it.facultative_tank,
                        it.mbr
                    )
                )
            }
        }

        if (data.debugTemperature != null) {
            data.debugTemperature!!.forEachIndexed { index, it ->
                list.add(
                    DebugDoX(
                        it.aerobic_pool,
                        it.detection_time,
                        it.do_sort,
                        it.do_type,
                        it.facultative_tank,
                        it.mbr
                    )
                )
            }
        }
        return list
    }

    /**
     * DO&温度数据的输入项
     */
    fun getDebugDoData(
        indexInner: Int, mPatrolDo: DebugDoBean
    ): MutableList<InputBeanItem> {
        // Inner index 0 labels the three tank rows in mg/L and index 1 labels them in ℃; the time
        // row has no unit. Each value comes from getDebugDoValue keyed by the bare label. Other
        // indexes return an empty list.
        val optionList = mutableListOf<InputBeanItem>()
        when (indexInner) {
            0 -> //DO
                tab3Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        optionList.add(
                            InputBeanItem(
                                it, getDebugDoValue(it, mPatrolDo)
                            )
                        )
                    } else {//DO
                        optionList.add(
                            InputBeanItem(
                                "$it (mg/L)", getDebugDoValue(it, mPatrolDo)
                            )
                        )
                    }
                }
            1 -> //温度
                tab3Array.forEachIndexed { index, it ->
                    if (index == 0) {//时间
                        optionList.add(
                            InputBeanItem(
                                it, getDebugDoValue(it, mPatrolDo)
                            )
                        )
                    } else {//温度
                        optionList.add(
                            InputBeanItem(
                                "$it (℃)", getDebugDoValue(it, mPatrolDo)
                            )
                        )
                    }
                }
        }
        return optionList
    }

    /**
     * Maps a bare label to a field: "时间", "好氧池" and "兼养池" have their own branches, and every other
     * label, including "MBR池", returns mbr as text.
     */
    fun getDebugDoValue(
        name: String, mPatrolDo: DebugDoBean
    ): String {
        return when (name) {
            "时间" -> {
                mPatrolDo.detection_time
            }
            "好氧池" -> {
                mPatrolDo.aerobic_pool.toString()
            }
            "兼养池" -> {
                mPatrolDo.facultative_tank.toString()
            }
            else -> {
                mPatrolDo.mbr.toString()
            }
        }
    }

    /**
     * SV30数据
     *
     */
    fun getDebugSvDataEmptyList(): MutableList<DebugSvListBean> {
        // A single empty SV30 group, since SV30 has no type split.
        val list = mutableListOf<DebugSvListBean>()
        val itemBeans1 = mutableListOf<DebugSvBean>()

        list.add(DebugSvListBean("SV30", true, false, itemBeans1))
        return list
    }

    /**
     * SV30的数据列表
     */
    fun getDebugSvListBean(
        mPatrolDo: MutableList<DebugSv>,
    ): MutableList<DebugSvListBean> {
        // Always returns one group, even for an empty input list. This differs from the other
        // detail builders, which drop a group when its source is null.
        val list = mutableListOf<DebugSvListBean>()
        val itemBeans1 = mutableListOf<DebugSvBean>()
        mPatrolDo.forEachIndexed { index, it ->
            itemBeans1.add(
                DebugSvBean(
                    it.sv_detection_time,
                    it.sv_aerobic_pool,
                    it.sv_mbr,
                    it.sv_sort
                )
            )
        }
        list.add(DebugSvListBean("SV30", false, false, itemBeans1))
        return list
    }

    /**
     * SV30的数据列表，只有一组
     */
    fun getSharedDebugSvDataList(agentia: MutableList<DebugSv>): MutableList<DebugSvListBean> {
        val itemBeanList = mutableListOf<DebugSvListBean>()
        val itemBeans1 = mutableListOf<DebugSvBean>()
        // Named after the aerobic tank, but it becomes true whenever the input holds any record,
        // so it reports whether the SV30 list is non-empty.
        var aerobicPoolHasData = false
        agentia.forEachIndexed { _, it ->
            itemBeans1.add(
                DebugSvBean(
                    it.sv_detection_time,
                    it.sv_aerobic_pool,
                    it.sv_mbr,
                    it.sv_sort
                )
            )
            aerobicPoolHasData = true
        }
        itemBeanList.add(DebugSvListBean("SV30", true, aerobicPoolHasData, itemBeans1))
        return itemBeanList
    }

    /**
     * SV30数据的输入项
     */
    fun getDebugSvData(
        indexInner: Int, mPatrolDo: DebugSvBean
    ): MutableList<InputBeanItem> {
        val optionList = mutableListOf<InputBeanItem>()
        // Builds the rows 时间, 好氧池 (%) and MBR池 (%); values come from getDebugSvValue keyed by the
        // bare labels.
        tab4Array.forEachIndexed { index, it ->
            if (index == 0) {//时间
                optionList.add(
                    InputBeanItem(
                        it, getDebugSvValue(it, mPatrolDo)
                    )
                )
            } else {//好氧池&MBR池
                optionList.add(
                    InputBeanItem(
                        "$it (%)", getDebugSvValue(it, mPatrolDo)
                    )
                )
            }
        }
        return optionList
    }

    /**
     * Returns the time for "时间", sv_aerobic_pool for "好氧池", and sv_mbr for any other label.
     */
    fun getDebugSvValue(
        name: String, mPatrolDo: DebugSvBean
    ): String {
        return when (name) {
            "时间" -> {
                mPatrolDo.sv_detection_time
            }
            "好氧池" -> {
                mPatrolDo.sv_aerobic_pool.toString()
            }
            else -> {
                mPatrolDo.sv_mbr.toString()
            }
        }
    }

}
