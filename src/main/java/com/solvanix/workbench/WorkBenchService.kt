package com.solvanix.workbench

import com.tordatia.baselibrary.http.HttpConfig
import com.tordatia.baselibrary.http.flow.HttpFlow

import l4.f_2
import l4.o_2
import l4.t_2

/**
 * One method per server path, all returning HttpFlow. Paging arguments are Int on most methods but
 * String on stationLaboratoryDataPage, stationWarningPage and appDaySumFlow, so callers of those
 * three must convert page numbers themselves.
 */
interface WorkBenchService {
    /**
     * patrolView and getMaintainForm carry a different method annotation from every other endpoint
     * here, so copying a neighbour's annotation onto them would change how they are sent.
     */
    companion object {
        /**
         * A plain val on the companion, so the service is built once when the companion is first
         * touched and that one instance is shared by every caller. Callers reach endpoints through
         * WorkBenchService.invoke rather than constructing anything.
         */
        val invoke =
            HttpConfig.retrofit.b(WorkBenchService::class.java)
    }


    /**
     * 获取通行token
     */
    @o_2("/applet/waterStation/getAccessToken")
    fun getAccessToken(): HttpFlow

    /**
     * 获取运维站列表
     */
    @o_2("/applet/laboratoryData/getWaterStationList")
    fun getWaterStationList(): HttpFlow

    /**
     * 实验室数据详情接口
     */
    @o_2("/applet/laboratoryData/laboratoryDataView")
    fun laboratoryDataView(@t_2("laboratory_data_id") laboratory_data_id: String): HttpFlow

    /**
     * 获取实验室数据列表
     */
    @o_2("/applet/laboratoryData/laboratoryDataIndex")
    fun laboratoryDataIndex(
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 保存实验室数据
     */
    @o_2("/applet/laboratoryData/laboratoryDataSave")
    fun laboratoryDataSave(
        @t_2("water_station_id") water_station_id: String,
        @t_2("laboratory_time") laboratory_time: String,
        @t_2("let_flag") let_flag: Int,
        @t_2("cod_value") cod_value: String,
        @t_2("ammonia_nitrogen") ammonia_nitrogen: String,
        @t_2("bod_value") bod_value: String,
        @t_2("phosphorus") phosphorus: String,
        @t_2("nitrogen") nitrogen: String,
        @t_2("ss_value") ss_value: String,
        @t_2("ph_value") ph_value: String,
        @t_2("escherichia_coli") escherichia_coli: String,
        @t_2("laboratory_remak") laboratory_remak: String
    ): HttpFlow

    /**
     * 巡检详情接口
     */
    @f_2("/applet/patrola/patrolView")
    fun patrolView(
        @t_2("patrol_scheme_id") patrol_scheme_id: String,
        @t_2("type") type: String
    ): HttpFlow

    /**
     * 获取巡检方案列表接口
     */
    @o_2("/applet/patrola/appPatrolSchemeList")
    fun appPatrolSchemeList(
        @t_2("patrol_state") patrol_state: String,
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 获取维护分配列表接口
     */
    @o_2("/applet/patrola/appAllotMaintenanceList")
    fun appAllotMaintenanceList(
        @t_2("allot_state") allot_state: String,
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * APP端首页巡检预警数量接口
     */
    @o_2("/applet/patrola/appIndexPatrolWarnNum")
    fun appIndexPatrolWarnNum(): HttpFlow

    /**
     * APP端首页巡检预警列表接口
     */
    @o_2("/applet/patrola/appPatrolWarnList")
    fun appPatrolWarnList(): HttpFlow

    /**
     * APP端巡检内容提交接口
     */
    @o_2("/applet/patrola/appSubmitSavePatrolScheme")
    fun appSubmitSavePatrolScheme(
        @t_2("patrol_scheme_id") patrol_scheme_id: String,
        @t_2("patrolDetails") patrolDetails: String
    ): HttpFlow

    /**
     * APP端维修内容提交接口
     */
    @o_2("/applet/patrola/appSubmitSaveRepairs")
    fun appSubmitSaveRepairs(
        @t_2("patrol_scheme_id") patrol_scheme_id: String,
        @t_2("repairsDetails") repairsDetails: String,
        @t_2("repairs_id") repairs_id: String
    ): HttpFlow

    /**
     * APP巡检方案详情接口
     */
    @o_2("/applet/patrola/getAppSchemeDetails")
    fun getAppSchemeDetails(
        @t_2("patrol_scheme_id") patrol_scheme_id: String
    ): HttpFlow

    /**
     * APP巡检维修审批详情接口
     */
    @o_2("/applet/patrola/getAppSchemeCompleteRepairsDetails")
    fun getAppSchemeCompleteRepairsDetails(
        @t_2("patrol_scheme_id") patrol_scheme_id: String
    ): HttpFlow

    /**
     * 巡检方案审批提交接口
     */
    @o_2("/applet/patrola/appCompleteRepairsApprovalFlow")
    fun appCompleteRepairsApprovalFlow(
        @t_2("data") data: String
    ): HttpFlow

    /**
     * 获取维修审批列表
     */
    @o_2("/applet/patrola/appRepairsApprovalList")
    fun appRepairsApprovalList(
        @t_2("repairs_state") repairs_state: String,
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 根据维修ID查询维修审批详情
     */
    @o_2("/applet/patrola/appRepairsApprovalDetails")
    fun appRepairsApprovalDetails(
        @t_2("repairs_id") repairs_id: String
    ): HttpFlow

    /**
     * 查询维护记录详情
     */
    @o_2("/applet/patrola/appAllotMaintenanceDetails")
    fun appAllotMaintenanceDetails(
        @t_2("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * 查询维护详情
     */
    @o_2("/applet/patrola/appMaintenanceDetails")
    fun appMaintenanceDetails(
        @t_2("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * 查询维护审批列表
     */
    @o_2("/applet/patrola/appMaintenanceApprovalList")
    fun appMaintenanceApprovalList(
        @t_2("approval_state") approval_state: String,
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 查询维护审批详情
     */
    @o_2("/applet/patrola/appMaintenanceApprovalDetails")
    fun appMaintenanceApprovalDetails(
        @t_2("maintenance_id") maintenance_id: String
    ): HttpFlow

    /**
     * 维护审批接口提交
     */
    @o_2("/applet/patrola/saveApprovalMaintain")
    fun saveApprovalMaintain(
        @t_2("data") data: String
    ): HttpFlow

    /**
     * 保存/修改调试数据接口
     */
    @o_2("/applet/debugData/saveOrUpdateDebugData")
    fun saveOrUpdateDebugData(
        @t_2("debugData") debugData: String
    ): HttpFlow

    /**
     * 调试数据详情接口
     */
    @o_2("/applet/debugData/debugDataDetails")
    fun debugDataDetails(
        @t_2("debug_data_id") debug_data_id: String
    ): HttpFlow

    /**
     * 调试数据列表接口
     */
    @o_2("/applet/debugData/showDebugDataList")
    fun showDebugDataList(
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 判断调试数据是否存在接口
     */
    @o_2("/applet/debugData/verityDebugDataIsExist")
    fun verityDebugDataIsExist(
        @t_2("water_station_id") water_station_id: String,
        @t_2("debug_time") debug_time: String
    ): HttpFlow

    /**
     * 保存/修改运维记录接口
     */
    @o_2("/applet/opeartionPatrol/saveOrUpdateOperationPatrolData")
    fun saveOrUpdateOperationPatrolData(
        @t_2("opeartionPatrol") opeartionPatrol: String
    ): HttpFlow

    /**
     * 判断水站和巡检时间是否存在
     */
    @o_2("/applet/opeartionPatrol/verityOpeartionPatrolData")
    fun verityOpeartionPatrolData(
        @t_2("water_station_id") water_station_id: String,
        @t_2("operation_patrol_time") operation_patrol_time: String
    ): HttpFlow

    /**
     * 查询巡检日志详情
     */
    @o_2("/applet/opeartionPatrol/opeartionPatrolDetails")
    fun opeartionPatrolDetails(
        @t_2("operation_patrol_id") operation_patrol_id: String
    ): HttpFlow


    /**
     * 日常检查记录列表接口
     */
    @o_2("/applet/opeartionPatrol/showOperationPatrolList")
    fun showOperationPatrolList(
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 根据区县查询运维站接口
     */
    @o_2("/applet/waterStation/queryDistrictWaterStationList")
    fun queryDistrictWaterStationList(): HttpFlow

    /**
     * 根据运维站分页查询实验室数据
     */
    @o_2("/applet/waterStation/stationLaboratoryDataPage")
    fun stationLaboratoryDataPage(
        @t_2("water_station_id") water_station_id: String,
        @t_2("pageSize") pageSize: String,
        @t_2("pageNumber") pageNumber: String
    ): HttpFlow

    /**
     * APP端保存维护分配人员
     */
    @o_2("/applet/patrola/appSaveMaintenanceUser")
    fun appSaveMaintenanceUser(
        @t_2("maintenance_allot_id") maintenance_allot_id: String,
        @t_2("maintenanceAllotUserList") maintenanceAllotUserList: String,
        @t_2("dispose_end_time") dispose_end_time: String
    ): HttpFlow

    /**
     * 保存维护内容接口
     */
    @o_2("/applet/patrola/appSaveMaintenanaceDeal")
    fun appSaveMaintenanaceDeal(
        @t_2("maintenance_allot_id") maintenance_allot_id: String,
        @t_2("maintenance_content") maintenance_content: String,
        @t_2("maintenance_img") maintenance_img: String
    ): HttpFlow

    /**
     * APP端查询维护分配人员
     */
    @o_2("/applet/patrola/appQueryMaintenanceUser")
    fun appQueryMaintenanceUser(
        @t_2("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * APP端维护处理分页列表
     */
    @o_2("/applet/patrola/appMaintenanceDealList")
    fun appMaintenanceDealList(
        @t_2("maintenance_state") maintenance_state: String,
        @t_2("pageNumber") pageNumber: Int,
        @t_2("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * APP端查询维护表单
     */
    @f_2("/applet/maintainApproval/getMaintainForm")
    fun getMaintainForm(
        @t_2("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * APP端查询维护完成详情
     */
    @o_2("/applet/maintainApproval/MaintainEndDatails")
    fun MaintainEndDatails(
        @t_2("maintenance_state_flag") maintenance_state_flag: String,
        @t_2("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * APP运维站水量情况
     */
    @o_2("/applet/waterStation/appWaterStationFlow")
    fun appWaterStationFlow(
        @t_2("station_number") station_number: String,
        @t_2("hour") hour: String
    ): HttpFlow

    /**
     * APP运维站监控视频
     */
    @o_2("/applet/waterStation/surveillanceVideo")
    fun surveillanceVideo(
        @t_2("water_station_id") water_station_id: String
    ): HttpFlow

    /**
     * APP首页预警信息
     */
    @o_2("/applet/stationWarning/stationWarningPage")
    fun stationWarningPage(
        @t_2("warning_type") warning_type: String,
        @t_2("pageSize") pageSize: String,
        @t_2("pageNumber") pageNumber: String
    ): HttpFlow

    /**
     * APP首页预警信息详情
     */
    @o_2("/applet/stationWarning/stationWarningDetails")
    fun stationWarningDetails(
        @t_2("warning_id") warning_id: String
    ): HttpFlow

    /**
     * APP首页预警信息已读状态修改
     */
    @o_2("/applet/stationWarning/updateWarningMessageStatus")
    fun updateWarningMessageStatus(
        @t_2("warning_id") warning_id: String
    ): HttpFlow

    /**
     * App端获取所有站点数据接口
     */
    @o_2("/applet/waterStation/stationList")
    fun stationList(): HttpFlow


    /**
     * App端获取所有站点数据接口
     */
    @o_2("/applet/waterStation/stationListApp")
    fun stationListApp(): HttpFlow



    /**
     * APP站点区县列表
     */
    @o_2("/applet/waterStation/stationDistrict")
    fun stationDistrict(): HttpFlow

    /**
     * APP站点详情
     */
    @o_2("/applet/waterStation/stationView")
    fun stationView(
        @t_2("water_station_id") water_station_id: String
    ): HttpFlow

    /**
     * APP站点设备状态
     */
    @o_2("/applet/waterStation/stationEquipmentStatus")
    fun stationEquipmentStatus(
        @t_2("water_data") water_data: String
    ): HttpFlow

    /**
     * APP站点实验室数据
     */
    @o_2("/applet/waterStation/stationLaboratoryData")
    fun stationLaboratoryData(
        @t_2("water_station_id") water_station_id: String,
        @t_2("start_time") start_time: String,
        @t_2("end_time") end_time: String,
        @t_2("laboratory_time") laboratory_time: String
    ): HttpFlow

    /**
     * APP运维站设备状态
     */
    @o_2("/applet/waterStation/appWaterStationEquipentStatus")
    fun appWaterStationEquipentStatus(
        @t_2("water_station_id") water_station_id: String
    ): HttpFlow


    /**
     * APP站点设备
     */
    @o_2("/applet/waterStation/equipment")
    fun equipment(
        @t_2("water_station_id") water_station_id: String
    ): HttpFlow

    /**
     * APP运维站每日水量汇总
     */
    @o_2("/applet/waterStation/appDaySumFlow")
    fun appDaySumFlow(
        @t_2("station_number") station_number: String,
        @t_2("pageSize") pageSize: String,
        @t_2("pageNumber") pageNumber: String
    ): HttpFlow
}
