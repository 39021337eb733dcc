/*
 * Carries one patrol record: an Equipment list, nested Other and WaterQuality objects, and string
 * fields for times, states and identifiers.
 */
package com.solvanix.workbench.pollingrepair.entity

data class PollingrepairDetailsBean(
    val equipment: List<Equipment>,
    val other: Other,
    val practical_patrol_time: String,
    val patrol_result_state: String,
    val repairs_flag: String,
    val patrol_scheme_id: String,
    val patrol_serial_number: String,
    val patrol_state: String,
    val patrol_time: String,
    val patrol_user_name: String,
    val waterQuality: WaterQuality,
    val water_station_name: String,
    val overtime_flag: Boolean
)
