/*
 * Groups a repair report's header fields with its RepairsDetails entries; its state fields stay
 * raw Ints.
 */
package com.solvanix.workbench.pollingrepair.entity

data class ReportDetailsList(
    val patrol_serial_number: String,
    val repair_approval_state: Int,
    val repairsDetailsList: List<RepairsDetails>,
    val repairs_id: String,
    val repairs_state: Int,
    val repairs_time: String,
    val repairs_user_name: String,
    val water_station_name: String
)
