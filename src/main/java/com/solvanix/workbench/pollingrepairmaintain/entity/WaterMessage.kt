/*
 * Holds one water-station maintenance message as eight read-only, non-null strings, including its
 * time fields.
 */
package com.solvanix.workbench.pollingrepairmaintain.entity

/**
 * Equality, hashing and copy come from the data class and cover all eight fields.
 */
data class WaterMessage(
    val allot_serial_number: String,
    val dispose_end_time: String,
    val maintenance_allot_time: String,
    val maintenance_allot_user_name: String,
    val maintenance_id: String,
    val maintenance_user_name: String,
    val repairs_detail_id: String,
    val water_station_name: String
)
