package com.solvanix.workbench.operationinspection.entity

/**
 * describe:生产巡检数据类
 */
data class OpreationInspectionDetails(
    val additional_record_flag: Int,
    val create_time: String,
    val operation_detatil: String,
    val operation_patrol_id: String,
    val operation_patrol_time: String,
    val patrol_do: MutableList<PatrolDo>,
    val patrol_sv: MutableList<PatrolSv>,
    val sewage_capacity: Double,
    val user_realname: String,
    val water_quality: MutableList<WaterQuality>,
    val water_station_id: String,
    val water_station_name: String
)
