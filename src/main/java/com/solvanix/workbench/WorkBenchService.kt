/*
 * Declares the backend HTTP endpoints used by the workbench screens as a Retrofit interface, with
 * paths grouped under /applet/ prefixes such as laboratoryData, patrola, debugData,
 * opeartionPatrol, waterStation, stationWarning and maintainApproval. The companion creates one
 * proxy from the shared HttpConfig.retrofit. Callers invoke methods on that proxy, and each method
 * builds one request and is declared to return HttpFlow. Every argument is bound with @Query, so
 * even the POST calls carry all their data in the URL query string and send an empty body. String
 * parameters such as data, debugData or patrolDetails travel this way too. All methods except
 * patrolView and getMaintainForm use POST.
 */
package com.solvanix.workbench

import com.tordatia.baselibrary.http.HttpConfig
import com.tordatia.baselibrary.http.flow.HttpFlow

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment that the base URL carries. Paging is not uniform. Most list calls
 * take pageNumber then pageSize as Int. stationLaboratoryDataPage, stationWarningPage and
 * appDaySumFlow instead take pageSize then pageNumber, both as String, so callers must check each
 * signature's parameter order. Unless eager validation is enabled on the shared Retrofit instance,
 * Retrofit checks a method's annotations only when that method is first called, so a malformed
 * declaration fails at that point rather than at create.
 */
interface WorkBenchService {
    /**
     * invoke here is a plain property, not an operator function. Callers read it as
     * WorkBenchService.invoke; it cannot be called as WorkBenchService().
     */
    companion object {
        /**
         * Evaluated once, when the companion is first accessed, so HttpConfig.retrofit must
         * already be configured by then. The resulting proxy is shared by every caller from that
         * point on.
         */
        val invoke =
            HttpConfig.retrofit.create(WorkBenchService::class.java)
    }


    /**
     * 获取通行token
     */
    @POST("/applet/waterStation/getAccessToken")
    fun getAccessToken(): HttpFlow

    /**
     * 获取运维站列表
     */
    @POST("/applet/laboratoryData/getWaterStationList")
    fun getWaterStationList(): HttpFlow

    /**
     * 实验室数据详情接口
     */
    @POST("/applet/laboratoryData/laboratoryDataView")
    fun laboratoryDataView(@Query("laboratory_data_id") laboratory_data_id: String): HttpFlow

    /**
     * 获取实验室数据列表
     */
    @POST("/applet/laboratoryData/laboratoryDataIndex")
    fun laboratoryDataIndex(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 保存实验室数据
     */
    @POST("/applet/laboratoryData/laboratoryDataSave")
    fun laboratoryDataSave(
        @Query("water_station_id") water_station_id: String,
        @Query("laboratory_time") laboratory_time: String,
        @Query("let_flag") let_flag: Int,
        @Query("cod_value") cod_value: String,
        @Query("ammonia_nitrogen") ammonia_nitrogen: String,
        @Query("bod_value") bod_value: String,
        @Query("phosphorus") phosphorus: String,
        @Query("nitrogen") nitrogen: String,
        @Query("ss_value") ss_value: String,
        @Query("ph_value") ph_value: String,
        @Query("escherichia_coli") escherichia_coli: String,
        @Query("laboratory_remak") laboratory_remak: String
    ): HttpFlow

    /**
     * 巡检详情接口
     */
    @GET("/applet/patrola/patrolView")
    fun patrolView(
        @Query("patrol_scheme_id") patrol_scheme_id: String,
        @Query("type") type: String
    ): HttpFlow

    /**
     * 获取巡检方案列表接口
     */
    @POST("/applet/patrola/appPatrolSchemeList")
    fun appPatrolSchemeList(
        @Query("patrol_state") patrol_state: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 获取维护分配列表接口
     */
    @POST("/applet/patrola/appAllotMaintenanceList")
    fun appAllotMaintenanceList(
        @Query("allot_state") allot_state: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * APP端首页巡检预警数量接口
     */
    @POST("/applet/patrola/appIndexPatrolWarnNum")
    fun appIndexPatrolWarnNum(): HttpFlow

    /**
     * APP端首页巡检预警列表接口
     */
    @POST("/applet/patrola/appPatrolWarnList")
    fun appPatrolWarnList(): HttpFlow

    /**
     * APP端巡检内容提交接口
     */
    @POST("/applet/patrola/appSubmitSavePatrolScheme")
    fun appSubmitSavePatrolScheme(
        @Query("patrol_scheme_id") patrol_scheme_id: String,
        @Query("patrolDetails") patrolDetails: String
    ): HttpFlow

    /**
     * APP端维修内容提交接口
     */
    @POST("/applet/patrola/appSubmitSaveRepairs")
    fun appSubmitSaveRepairs(
        @Query("patrol_scheme_id") patrol_scheme_id: String,
        @Query("repairsDetails") repairsDetails: String,
        @Query("repairs_id") repairs_id: String
    ): HttpFlow

    /**
     * APP巡检方案详情接口
     */
    @POST("/applet/patrola/getAppSchemeDetails")
    fun getAppSchemeDetails(
        @Query("patrol_scheme_id") patrol_scheme_id: String
    ): HttpFlow

    /**
     * APP巡检维修审批详情接口
     */
    @POST("/applet/patrola/getAppSchemeCompleteRepairsDetails")
    fun getAppSchemeCompleteRepairsDetails(
        @Query("patrol_scheme_id") patrol_scheme_id: String
    ): HttpFlow

    /**
     * 巡检方案审批提交接口
     */
    @POST("/applet/patrola/appCompleteRepairsApprovalFlow")
    fun appCompleteRepairsApprovalFlow(
        @Query("data") data: String
    ): HttpFlow

    /**
     * 获取维修审批列表
     */
    @POST("/applet/patrola/appRepairsApprovalList")
    fun appRepairsApprovalList(
        @Query("repairs_state") repairs_state: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 根据维修ID查询维修审批详情
     */
    @POST("/applet/patrola/appRepairsApprovalDetails")
    fun appRepairsApprovalDetails(
        @Query("repairs_id") repairs_id: String
    ): HttpFlow

    /**
     * 查询维护记录详情
     */
    @POST("/applet/patrola/appAllotMaintenanceDetails")
    fun appAllotMaintenanceDetails(
        @Query("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * 查询维护详情
     */
    @POST("/applet/patrola/appMaintenanceDetails")
    fun appMaintenanceDetails(
        @Query("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * 查询维护审批列表
     */
    @POST("/applet/patrola/appMaintenanceApprovalList")
    fun appMaintenanceApprovalList(
        @Query("approval_state") approval_state: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 查询维护审批详情
     */
    @POST("/applet/patrola/appMaintenanceApprovalDetails")
    fun appMaintenanceApprovalDetails(
        @Query("maintenance_id") maintenance_id: String
    ): HttpFlow

    /**
     * 维护审批接口提交
     */
    @POST("/applet/patrola/saveApprovalMaintain")
    fun saveApprovalMaintain(
        @Query("data") data: String
    ): HttpFlow

    /**
     * 保存/修改调试数据接口
     */
    @POST("/applet/debugData/saveOrUpdateDebugData")
    fun saveOrUpdateDebugData(
        @Query("debugData") debugData: String
    ): HttpFlow

    /**
     * 调试数据详情接口
     */
    @POST("/applet/debugData/debugDataDetails")
    fun debugDataDetails(
        @Query("debug_data_id") debug_data_id: String
    ): HttpFlow

    /**
     * 调试数据列表接口
     */
    @POST("/applet/debugData/showDebugDataList")
    fun showDebugDataList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 判断调试数据是否存在接口
     */
    @POST("/applet/debugData/verityDebugDataIsExist")
    fun verityDebugDataIsExist(
        @Query("water_station_id") water_station_id: String,
        @Query("debug_time") debug_time: String
    ): HttpFlow

    /**
     * 保存/修改运维记录接口
     */
    @POST("/applet/opeartionPatrol/saveOrUpdateOperationPatrolData")
    fun saveOrUpdateOperationPatrolData(
        @Query("opeartionPatrol") opeartionPatrol: String
    ): HttpFlow

    /**
     * 判断水站和巡检时间是否存在
     */
    @POST("/applet/opeartionPatrol/verityOpeartionPatrolData")
    fun verityOpeartionPatrolData(
        @Query("water_station_id") water_station_id: String,
        @Query("operation_patrol_time") operation_patrol_time: String
    ): HttpFlow

    /**
     * 查询巡检日志详情
     */
    @POST("/applet/opeartionPatrol/opeartionPatrolDetails")
    fun opeartionPatrolDetails(
        @Query("operation_patrol_id") operation_patrol_id: String
    ): HttpFlow


    /**
     * 日常检查记录列表接口
     */
    @POST("/applet/opeartionPatrol/showOperationPatrolList")
    fun showOperationPatrolList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * 根据区县查询运维站接口
     */
    @POST("/applet/waterStation/queryDistrictWaterStationList")
    fun queryDistrictWaterStationList(): HttpFlow

    /**
     * 根据运维站分页查询实验室数据
     */
    @POST("/applet/waterStation/stationLaboratoryDataPage")
    fun stationLaboratoryDataPage(
        @Query("water_station_id") water_station_id: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNumber") pageNumber: String
    ): HttpFlow

    /**
     * APP端保存维护分配人员
     */
    @POST("/applet/patrola/appSaveMaintenanceUser")
    fun appSaveMaintenanceUser(
        @Query("maintenance_allot_id") maintenance_allot_id: String,
        @Query("maintenanceAllotUserList") maintenanceAllotUserList: String,
        @Query("dispose_end_time") dispose_end_time: String
    ): HttpFlow

    /**
     * 保存维护内容接口
     */
    @POST("/applet/patrola/appSaveMaintenanaceDeal")
    fun appSaveMaintenanaceDeal(
        @Query("maintenance_allot_id") maintenance_allot_id: String,
        @Query("maintenance_content") maintenance_content: String,
        @Query("maintenance_img") maintenance_img: String
    ): HttpFlow

    /**
     * APP端查询维护分配人员
     */
    @POST("/applet/patrola/appQueryMaintenanceUser")
    fun appQueryMaintenanceUser(
        @Query("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * APP端维护处理分页列表
     */
    @POST("/applet/patrola/appMaintenanceDealList")
    fun appMaintenanceDealList(
        @Query("maintenance_state") maintenance_state: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): HttpFlow

    /**
     * APP端查询维护表单
     */
    @GET("/applet/maintainApproval/getMaintainForm")
    fun getMaintainForm(
        @Query("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * APP端查询维护完成详情
     */
    @POST("/applet/maintainApproval/MaintainEndDatails")
    fun MaintainEndDatails(
        @Query("maintenance_state_flag") maintenance_state_flag: String,
        @Query("maintenance_allot_id") maintenance_allot_id: String
    ): HttpFlow

    /**
     * APP运维站水量情况
     */
    @POST("/applet/waterStation/appWaterStationFlow")
    fun appWaterStationFlow(
        @Query("station_number") station_number: String,
        @Query("hour") hour: String
    ): HttpFlow

    /**
     * APP运维站监控视频
     */
    @POST("/applet/waterStation/surveillanceVideo")
    fun surveillanceVideo(
        @Query("water_station_id") water_station_id: String
    ): HttpFlow

    /**
     * APP首页预警信息
     */
    @POST("/applet/stationWarning/stationWarningPage")
    fun stationWarningPage(
        @Query("warning_type") warning_type: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNumber") pageNumber: String
    ): HttpFlow

    /**
     * APP首页预警信息详情
     */
    @POST("/applet/stationWarning/stationWarningDetails")
    fun stationWarningDetails(
        @Query("warning_id") warning_id: String
    ): HttpFlow

    /**
     * APP首页预警信息已读状态修改
     */
    @POST("/applet/stationWarning/updateWarningMessageStatus")
    fun updateWarningMessageStatus(
        @Query("warning_id") warning_id: String
    ): HttpFlow

    /**
     * App端获取所有站点数据接口
     */
    @POST("/applet/waterStation/stationList")
    fun stationList(): HttpFlow


    /**
     * App端获取所有站点数据接口
     */
    @POST("/applet/waterStation/stationListApp")
    fun stationListApp(): HttpFlow



    /**
     * APP站点区县列表
     */
    @POST("/applet/waterStation/stationDistrict")
    fun stationDistrict(): HttpFlow

    /**
     * APP站点详情
     */
    @POST("/applet/waterStation/stationView")
    fun stationView(
        @Query("water_station_id") water_station_id: String
    ): HttpFlow

    /**
     * APP站点设备状态
     */
    @POST("/applet/waterStation/stationEquipmentStatus")
    fun stationEquipmentStatus(
        @Query("water_data") water_data: String
    ): HttpFlow

    /**
     * APP站点实验室数据
     */
    @POST("/applet/waterStation/stationLaboratoryData")
    fun stationLaboratoryData(
        @Query("water_station_id") water_station_id: String,
        @Query("start_time") start_time: String,
        @Query("end_time") end_time: String,
        @Query("laboratory_time") laboratory_time: String
    ): HttpFlow

    /**
     * APP运维站设备状态
     */
    @POST("/applet/waterStation/appWaterStationEquipentStatus")
    fun appWaterStationEquipentStatus(
        @Query("water_station_id") water_station_id: String
    ): HttpFlow


    /**
     * APP站点设备
     */
    @POST("/applet/waterStation/equipment")
    fun equipment(
        @Query("water_station_id") water_station_id: String
    ): HttpFlow

    /**
     * APP运维站每日水量汇总
     */
    @POST("/applet/waterStation/appDaySumFlow")
    fun appDaySumFlow(
        @Query("station_number") station_number: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNumber") pageNumber: String
    ): HttpFlow
}
