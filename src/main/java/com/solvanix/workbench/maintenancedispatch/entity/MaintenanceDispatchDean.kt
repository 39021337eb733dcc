package com.solvanix.workbench.maintenancedispatch.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 院负责派单模式实体
 */
@Parcelize
data class MaintenanceDispatchDean(
    val allot_state: Int,
    val approval_date: String,
    val approval_person_name: String,
    val attribute_name: String,
    val dispose_end_time: String,
    val is_maintenance_itself: Int,
    val maintenance_allot_id: String,
    val maintenance_allot_time: String,
    val maintenance_allot_user_name: String,
    val maintenance_user: String,
    val patrol_serial_number: String,
    val repairs_content: String,
    val repairs_detail_type: Int,
    val repairs_img: List<RepairsImg>,
    val repairs_level: Int,
    val repairs_user_id: String,
    val water_station_name: String
) : Parcelable
