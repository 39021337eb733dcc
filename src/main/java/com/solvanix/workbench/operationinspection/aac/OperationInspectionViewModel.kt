/*
 * Builds the data for an operation-inspection screen: it fetches station lists and patrol records
 * through an OperationInspectionBepos helper, then regroups raw patrol rows into grouped beans and
 * label/value input rows. Station lists arrive asynchronously and are posted to private
 * MutableLiveData that is exposed read-only. The other helper calls hand their results straight to
 * the caller's callback. The label arrays are shared by the input-row builders and the get*Value
 * lookups, which match on the same label strings, so a label changed in one place must change in
 * the other. Each builder returns a new mutable list and keeps no state between calls.
 */
package com.solvanix.workbench.operationinspection.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.Laboratory.entity.WorkingWaterListBean
import com.solvanix.workbench.operationinspection.entity.InputBeanItem
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionDetails
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionListBean
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionTitle
import com.solvanix.workbench.operationinspection.entity.PatrolDo
import com.solvanix.workbench.operationinspection.entity.PatrolDoBean
import com.solvanix.workbench.operationinspection.entity.PatrolDoListBean
import com.solvanix.workbench.operationinspection.entity.PatrolSv
import com.solvanix.workbench.operationinspection.entity.PatrolSvBean
import com.solvanix.workbench.operationinspection.entity.PatrolSvListBean
import com.solvanix.workbench.operationinspection.entity.WaterListBean
import com.solvanix.workbench.operationinspection.entity.WaterQuality
import com.solvanix.workbench.operationinspection.entity.WaterQualityBean
import com.solvanix.workbench.operationinspection.entity.WaterQualitylListBean

class OperationInspectionViewModel : BaseViewModel() {

    /**
     * Created on first use and given this view model; every network call below goes through this
     * one instance.
     */
    private val operationInspectionBepos by lazy { OperationInspectionBepos(this) }

    /**
     * Written only through postValue in queryDistrictWaterStationList, so it can be updated from a
     * background callback; observers see the latest posted value.
     */
    private val _waterStationListBean: MutableLiveData<WaterListBean> = MutableLiveData()
    /**
     * The lazy getter returns the same backing object typed as LiveData, so callers can observe it
     * but cannot post to it.
     */
    val waterStationListBean: LiveData<WaterListBean> by lazy { _waterStationListBean }
    /**
     * Written only through postValue in queryWorkingtWaterStationList and exposed read-only in the
     * same way as the district list.
     */
    private val _workingWaterListBean: MutableLiveData<WorkingWaterListBean> = MutableLiveData()
    val workingWaterListBean: LiveData<WorkingWaterListBean> by lazy { _workingWaterListBean }

    /**
     * Titles of the five tool tabs in display order; getToolsList passes true only for index 0.
     */
    private val toolsStringArray by lazy {
        mutableListOf<String>().apply {
            add("基础数据")
            add("DO&温度")
            add("SV30")
            add("水质分析")
            add("运行概述")
        }
    }

    /**
     * Column labels for DO and temperature inputs. Index 0 is the time label and gets no unit
     * suffix. getPatrolDoValue matches these exact strings, so the text here and there must stay
     * identical.
     */
    private val tab1Array by lazy {
        mutableListOf<String>().apply {
            add("时间")
            add("好氧池")
            add("兼养池")
            add("MBR池")
        }
    }
    /**
     * Labels for SV30 inputs: time, then two pool columns. getSVValue maps these to
     * sv_aerobic_pool and, through its else branch, to sv_mbr.
     */
    private val tab2Array by lazy {
        mutableListOf<String>().apply {
            add("时间")
            add("好氧池")
            add("MBR池")
        }
    }
    /**
     * Water-quality measures. There is no time entry, so every label gets the mg/L suffix.
     * getWaterValue maps them to codcr, ammonia_nitrogen and, by default, mlss.
     */
    private val tab3Array by lazy {
        mutableListOf<String>().apply {
            add("CODcr")
            add("NH3-N")
            add("MLSS")
        }
    }

    /**
     * The result is posted to workingWaterListBean rather than returned, so callers must observe
     * that LiveData to see it.
     */
    fun queryWorkingtWaterStationList() {
        operationInspectionBepos.queryWorkingtWaterStationList {
            _workingWaterListBean.postValue(it)
        }
    }

    /**
     * The result is posted to waterStationListBean; nothing is returned to the caller.
     */
    fun queryDistrictWaterStationList() {
        operationInspectionBepos.queryDistrictWaterStationList {
            _waterStationListBean.postValue(it)
        }
    }


    /**
     * Passes the station id and patrol time straight to the helper; the ResultBean reaches the
     * caller only through action.
     */
    fun verityOpeartionPatrolData(water_station_id: String, operation_patrol_time: String, action: (bean: ResultBean) -> Unit) {
        operationInspectionBepos.verityOpeartionPatrolData(water_station_id, operation_patrol_time, action)
    }

    /**
     * Hands the already-built patrol string unchanged to the helper; this method does no
     * serialization of its own.
     */
    fun saveOrUpdateOperationPatrolData(opeartionPatrol: String, action: (bean: ResultBean) -> Unit) {
        operationInspectionBepos.saveOrUpdateOperationPatrolData(opeartionPatrol, action)
    }


    fun showOperationPatrolList(
        pageIndex: Int,
        action: (bean: OpreationInspectionListBean) -> Unit,
        mNetStatusResult: NetStatusResult
    ) {
        // Page size always comes from LocalData.instance.PAGESIZE, so callers choose only the page
        // index. The page and the network status are reported through action and mNetStatusResult.
        operationInspectionBepos.showOperationPatrolList(
            pageIndex,
            LocalData.instance.PAGESIZE, action, mNetStatusResult
        )
    }


    fun opeartionPatrolDetails(
        operation_patrol_id: String,
        action: (bean: OpreationInspectionDetails) -> Unit
    ) {
        // Fetches one patrol by id and delivers it only through action.
        operationInspectionBepos.opeartionPatrolDetails(
            operation_patrol_id,
            action
        )
    }

    /**
     * Creates one title per entry of toolsStringArray in the same order, with true only at index
     * 0. The five-entry array therefore gives true, false, false, false, false.
     */
    fun getToolsList(): MutableList<OpreationInspectionTitle> {
        var mList = mutableListOf<OpreationInspectionTitle>()
        toolsStringArray.forEachIndexed { index, title ->
            if (index == 0) {
                mList.add(OpreationInspectionTitle(true, title))
            } else {
                mList.add(OpreationInspectionTitle(false, title))
            }
        }
        return mList
    }

    // do_type: 0 = DO, 1 = temperature
    fun getPatrolDoList(mPatrolDo: MutableList<PatrolDo>): MutableList<PatrolDoListBean> {
        // Splits raw rows by do_type into two groups of copied PatrolDoBean, and drops rows with
        // any other do_type. For types [0, 1, 0, 2], the DO group holds two beans, the temperature
        // group holds one, and the type-2 row is lost. Both groups are returned even when empty,
        // with both flags false.
        var mList = mutableListOf<PatrolDoListBean>()
        var DoList = mutableListOf<PatrolDoBean>()
        var temperatureList = mutableListOf<PatrolDoBean>()
        mPatrolDo.forEachIndexed { index, patrolBean ->
            if (patrolBean.do_type == 0) {
                DoList.add(
                    PatrolDoBean(
                        patrolBean.detection_time,
                        patrolBean.aerobic_pool,
                        patrolBean.facultative_tank,
                        patrolBean.mbr,
                        patrolBean.do_type,
                        patrolBean.sort
                    )
                )
            } else if (patrolBean.do_type == 1) {
                temperatureList.add(
                    PatrolDoBean(
                        patrolBean.detection_time,
                        patrolBean.aerobic_pool,
                        patrolBean.facultative_tank,
                        patrolBean.mbr,
                        patrolBean.do_type,
                        patrolBean.sort
                    )
                )
            }
        }
        // Group order is fixed, so callers can rely on index 0 being DO and index 1 being
        // temperature.
        mList.add(PatrolDoListBean("DO", false, false, DoList))
        mList.add(PatrolDoListBean("温度", false, false, temperatureList))
        return mList
    }

    /**
     * Same two-group shape and order as getPatrolDoList, but with no rows and with the first flag
     * true instead of false.
     */
    fun getPatrolDoEmptyList(): MutableList<PatrolDoListBean> {
        var mList = mutableListOf<PatrolDoListBean>()
        var DoList = mutableListOf<PatrolDoBean>()
        var temperatureList = mutableListOf<PatrolDoBean>()
        mList.add(PatrolDoListBean("DO", true, false, DoList))
        mList.add(PatrolDoListBean("温度", true, false, temperatureList))
        return mList
    }


    /**
     * tabIndex 0 adds a mg/L suffix to the three non-time labels, and 1 adds ℃. Values come from
     * getPatrolDoValue. Both branches read tab1Array, so each yields four rows; any other tabIndex
     * yields an empty list.
     */
    fun getInputPatrolDoData(tabIndex: Int, mPatrolDo: PatrolDoBean): MutableList<InputBeanItem> {
        var mList = mutableListOf<InputBeanItem>()
        when (tabIndex) {
            0 -> {
                tab1Array.forEachIndexed { index, s ->
                    if (index == 0) {
                        mList.add(InputBeanItem(s, getPatrolDoValue(s, mPatrolDo)))
                    } else {
                        mList.add(
                            InputBeanItem(
                                "$s (mg/L)",
                                getPatrolDoValue(s, mPatrolDo)
                            )
                        )
                    }
                }
            }
            1 -> {
                tab1Array.forEachIndexed { index, s ->
                    if (index == 0) {
                        mList.add(InputBeanItem(s, getPatrolDoValue(s, mPatrolDo)))
                    } else {
                        mList.add(
                            InputBeanItem(
                                "$s (℃)",
                                getPatrolDoValue(s, mPatrolDo)
                            )
                        )
                    }
                }
            }
        }
        return mList
    }

    /**
     * Maps a tab1Array label to a field of the bean. Any label not matched, whether the MBR label
     * or an unknown string, falls into the else branch and returns mbr. Numeric fields are turned
     * into text with toString.
     */
    fun getPatrolDoValue(name: String, mPatrolDo: PatrolDoBean): String {
        var value = ""
        when (name) {
            "时间" -> {
                value = mPatrolDo.detection_time
            }
            "好氧池" -> {
                value = mPatrolDo.aerobic_pool.toString()
            }
            "兼养池" -> {
                value = mPatrolDo.facultative_tank.toString()
            }
            else -> {
                value = mPatrolDo.mbr.toString()
            }
        }
        return value
    }


    /**
     * Copies every SV row into a PatrolSvBean with no filtering and wraps them in a single SV30
     * group. The result therefore always has exactly one element, even for an empty input.
     */
    fun getPatrolSvDoList(mPatrolDo: MutableList<PatrolSv>): MutableList<PatrolSvListBean> {
        var mList = mutableListOf<PatrolSvListBean>()
        var SVoList = mutableListOf<PatrolSvBean>()
        mPatrolDo.forEachIndexed { index, bean ->
            SVoList.add(
                PatrolSvBean(
                    bean.sv_detection_time,
                    bean.sv_aerobic_pool,
                    bean.sv_mbr,
                    bean.sv_sort
                )
            )
        }
        mList.add(PatrolSvListBean("SV30", false, false, SVoList))
        return mList
    }

    /**
     * A single empty SV30 group, with the first flag true as in the other empty builders.
     */
    fun getPatrolSvDoEmptyList(): MutableList<PatrolSvListBean> {
        var mList = mutableListOf<PatrolSvListBean>()
        var SVoList = mutableListOf<PatrolSvBean>()
        mList.add(PatrolSvListBean("SV30", true, false, SVoList))
        return mList
    }

    /**
     * Builds three rows from tab2Array. The time row has no unit, and the two pool rows get a
     * percent suffix; values come from getSVValue.
     */
    fun getInputPatrolSvoData(tabIndex: Int, mPatrolDo: PatrolSvBean): MutableList<InputBeanItem> {
        var mList = mutableListOf<InputBeanItem>()
        tab2Array.forEachIndexed { index, value ->
            if (index == 0) {
                mList.add(InputBeanItem(value, getSVValue(value, mPatrolDo)))
            } else {
                mList.add(InputBeanItem("$value (%)", getSVValue(value, mPatrolDo)))
            }
        }
        return mList
    }

    // tabIndex: 0 = DO/temperature, 1 = SV30, 2 = water quality
    fun getInputTypeListItem(tabIndex: Int, unitIndex: Int): MutableList<InputBeanItem> {
        // Gives blank input rows for a new entry, with the same labels and suffixes as the
        // matching getInput*Data method. unitIndex matters only for tabIndex 0, where 0 picks mg/L
        // and any other value picks ℃. For (0, 1) the result is the time row plus three rows
        // ending in " (℃)", all with empty values. A tabIndex outside 0..2 returns an empty list.
        var mList = mutableListOf<InputBeanItem>()
        when (tabIndex) {
            0 -> {
                tab1Array.forEachIndexed { index, s ->
                    if (index == 0) {
                        mList.add(InputBeanItem(s, ""))
                    } else {
                        if (unitIndex == 0) {
                            mList.add(
                                InputBeanItem(
                                    "$s (mg/L)",
                                    ""
                                )
                            )
                        } else {
                            mList.add(
                                InputBeanItem(
                                    "$s (℃)",
                                    ""
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                tab2Array.forEachIndexed { index, s ->
                    if (index == 0) {
                        mList.add(InputBeanItem(s, ""))
                    } else {
                        mList.add(
                            InputBeanItem("$s (%)", "")
                        )
                    }
                }
            }

            2 -> {
                // Water-quality rows have no time column, so all three labels get mg/L, matching
                // getInputWaterQualityData.
                tab3Array.forEachIndexed { index, s ->
                    mList.add(InputBeanItem("$s (mg/L)", ""))
                }
            }
        }
        return mList
    }


    /**
     * Follows the same pattern as getPatrolDoValue for SV labels: any label other than the time
     * and aerobic labels returns sv_mbr.
     */
    fun getSVValue(name: String, mPatrolSv: PatrolSvBean): String {
        var value = ""
        when (name) {
            "时间" -> {
                value = mPatrolSv.sv_detection_time
            }
            "好氧池" -> {
                value = mPatrolSv.sv_aerobic_pool.toString()
            }
            else -> {
                value = mPatrolSv.sv_mbr.toString()
            }
        }
        return value
    }

    // water_quality_type: 0 = outlet, 1 = anoxic, 2 = aerobic, 3 = MBR
    fun getWaterQualitylList(mPatrolDo: MutableList<WaterQuality>): MutableList<WaterQualitylListBean> {
        // Sorts rows into four groups by water_quality_type and drops any other type value. The
        // four groups are always returned in the order outlet, anoxic, aerobic, MBR, each with
        // both flags false. For example, types [3, 0, 3] give group sizes 1, 0, 0, 2.
        var mList = mutableListOf<WaterQualitylListBean>()
        var outfallList = mutableListOf<WaterQualityBean>()
        var AnoxicList = mutableListOf<WaterQualityBean>()
        var AerobicList = mutableListOf<WaterQualityBean>()
        var MBRlList = mutableListOf<WaterQualityBean>()

        mPatrolDo.forEachIndexed { index, bean ->
            if (bean.water_quality_type == 0) {
                outfallList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
            } else if (bean.water_quality_type == 1) {
                AnoxicList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
            } else if (bean.water_quality_type == 2) {
                AerobicList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
            } else if (bean.water_quality_type == 3) {
                MBRlList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
            }
        }
        mList.add(WaterQualitylListBean("出口", false, false, outfallList))
        mList.add(WaterQualitylListBean("兼氧池", false, false, AnoxicList))
        mList.add(WaterQualitylListBean("好氧池", false, false, AerobicList))
        mList.add(WaterQualitylListBean("MBR池", false, false, MBRlList))
        return mList
    }


    /**
     * Four empty groups in the same order as getWaterQualitylList, with the first flag true.
     */
    fun getWaterQualitylEmptyList(): MutableList<WaterQualitylListBean> {
        var mList = mutableListOf<WaterQualitylListBean>()
        var outfallList = mutableListOf<WaterQualityBean>()
        var AnoxicList = mutableListOf<WaterQualityBean>()
        var AerobicList = mutableListOf<WaterQualityBean>()
        var MBRlList = mutableListOf<WaterQualityBean>()
        mList.add(WaterQualitylListBean("出口", true, false, outfallList))
        mList.add(WaterQualitylListBean("兼氧池", true, false, AnoxicList))
        mList.add(WaterQualitylListBean("好氧池", true, false, AerobicList))
        mList.add(WaterQualitylListBean("MBR池", true, false, MBRlList))
        return mList
    }

    /**
     * Like getPatrolDoList, except that every non-zero do_type goes to the temperature group
     * instead of being dropped. Each group's third flag becomes true once it gets at least one
     * row, and the first flag is always true. With types [0, 0], the DO group has two rows and
     * flag true, while the temperature group is empty with flag false.
     */
    fun getSharedPatrolDoDataList(data: MutableList<PatrolDo>): MutableList<PatrolDoListBean> {
        var mList = mutableListOf<PatrolDoListBean>()
        var DoList = mutableListOf<PatrolDoBean>()
        var temperatureList = mutableListOf<PatrolDoBean>()
        var DoSelect = false
        var TemperatureSelect = false
        data.forEachIndexed { index, patrolBean ->
            if (patrolBean.do_type == 0) {
                DoList.add(
                    PatrolDoBean(
                        patrolBean.detection_time,
                        patrolBean.aerobic_pool,
                        patrolBean.facultative_tank,
                        patrolBean.mbr,
                        patrolBean.do_type,
                        patrolBean.sort
                    )
                )
                DoSelect = true
            } else {
                temperatureList.add(
                    PatrolDoBean(
                        patrolBean.detection_time,
                        patrolBean.aerobic_pool,
                        patrolBean.facultative_tank,
                        patrolBean.mbr,
                        patrolBean.do_type,
                        patrolBean.sort
                    )
                )
                TemperatureSelect = true
            }
        }
        mList.add(PatrolDoListBean("DO", true, DoSelect, DoList))
        mList.add(PatrolDoListBean("温度", true, TemperatureSelect, temperatureList))
        return mList
    }

    /**
     * SVSelect turns true on the first row, so it is true exactly when data is non-empty; the
     * first flag is always true.
     */
    fun getSharedPatrolSvDataList(data: MutableList<PatrolSv>): MutableList<PatrolSvListBean> {
        var mList = mutableListOf<PatrolSvListBean>()
        var SVoList = mutableListOf<PatrolSvBean>()
        var SVSelect = false
        data.forEachIndexed { index, bean ->
            SVoList.add(
                PatrolSvBean(
                    bean.sv_detection_time,
                    bean.sv_aerobic_pool,
                    bean.sv_mbr,
                    bean.sv_sort
                )
            )
            SVSelect = true
        }
        mList.add(PatrolSvListBean("SV30", true, SVSelect, SVoList))
        return mList
    }

    /**
     * Grouping matches getWaterQualitylList, including dropping unknown types, but each group's
     * third flag records whether that group got any row. For types [1, 2], only the anoxic and
     * aerobic groups are flagged; the outlet and MBR groups stay empty and false.
     */
    fun getSharedWaterQualitylList(data: MutableList<WaterQuality>): MutableList<WaterQualitylListBean> {
        var mList = mutableListOf<WaterQualitylListBean>()
        var outfallList = mutableListOf<WaterQualityBean>()
        var AnoxicList = mutableListOf<WaterQualityBean>()
        var AerobicList = mutableListOf<WaterQualityBean>()
        var MBRlList = mutableListOf<WaterQualityBean>()
        var outfallSelect = false
        var AnoxicSelect = false
        var AerobicSelect = false
        var MBRSelect = false
        data.forEachIndexed { index, bean ->
            if (bean.water_quality_type == 0) {
                outfallList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
                outfallSelect = true
            } else if (bean.water_quality_type == 1) {
                AnoxicList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
                AnoxicSelect = true
            } else if (bean.water_quality_type == 2) {
                AerobicList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
                AerobicSelect = true
            } else if (bean.water_quality_type == 3) {
                MBRlList.add(
                    WaterQualityBean(
                        bean.codcr, bean.ammonia_nitrogen,
                        bean.mlss, bean.water_quality_type
                    )
                )
                MBRSelect = true
            }
        }
        // The order must match getWaterQualitylList and getWaterQualitylEmptyList, so each index
        // means the same group in every result.
        mList.add(
            WaterQualitylListBean(
                "出口",
                true,
                outfallSelect,
                outfallList
            )
        )
        mList.add(
            WaterQualitylListBean(
                "兼氧池",
                true,
                AnoxicSelect,
                AnoxicList
            )
        )
        mList.add(WaterQualitylListBean("好氧池", true, AerobicSelect, AerobicList))
        mList.add(WaterQualitylListBean("MBR池", true, MBRSelect, MBRlList))
        return mList

    }


    /**
     * Builds three rows from tab3Array, each with a mg/L suffix and a value looked up by
     * getWaterValue.
     */
    fun getInputWaterQualityData(
        tabIndex: Int,
        mPatrolDo: WaterQualityBean
    ): MutableList<InputBeanItem> {
        var mList = mutableListOf<InputBeanItem>()
        tab3Array.forEachIndexed { index, s ->
            mList.add(InputBeanItem("$s (mg/L)", getWaterValue(s, mPatrolDo)))
        }
        return mList
    }

    /**
     * The name must match a tab3Array label exactly. Any other string, including the MLSS label,
     * reaches the else branch and returns mlss as text.
     */
    fun getWaterValue(name: String, mWaterQuality: WaterQualityBean): String {
        var value = ""
        when (name) {
            "CODcr" -> {
                value = mWaterQuality.codcr.toString()
            }
            "NH3-N" -> {
                value = mWaterQuality.ammonia_nitrogen.toString()
            }
            else -> {
                value = mWaterQuality.mlss.toString()
            }
        }
        return value
    }
}
