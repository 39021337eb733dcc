/*
 * Holds one repair report: its station, reporter, time, approval and repair states, and its
 * RepairsAgainDetails entries.
 */
package com.solvanix.workbench.pollingrepair.entity

data class AgainReportListBean(
    val patrol_serial_number: String,
    val repair_approval_state: Int, //审批状态
    val repairsDetailsList: List<RepairsAgainDetails>,
    val repairs_id: String,
    val repairs_state: Int, //是否派单
    val repairs_time: String,
    val repairs_user_name: String,
    val water_station_name: String
)
