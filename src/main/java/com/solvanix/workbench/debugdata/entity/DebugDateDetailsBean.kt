/*
 * Carries the full detail of one debug record: nested DebugDo readings, DebugSv entries and the
 * station, user and timing fields.
 */
package com.solvanix.workbench.debugdata.entity

data class DebugDateDetailsBean(
    val additional_record_flag: Int,
    val agentia: Agentia,
    val create_time: String,
    val debug_data_id: String,
    val debug_detatil: String,
    val debug_do: DebugDo,
    val debug_sv: MutableList<DebugSv>,
    val debug_time: String,
    val manipulate_data: ManipulateData,
    val sludge_load: Double,
    val user_realname: String,
    val water_station_name: String,
    val water_station_id: String,
)
