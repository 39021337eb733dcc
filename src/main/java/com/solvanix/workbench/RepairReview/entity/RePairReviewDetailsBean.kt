/*
 * Holds one repair record under review, including who reported and approved it, its water station,
 * numeric states and the detail items it contains.
 */
package com.solvanix.workbench.RepairReview.entity

data class RePairReviewDetailsBean(
    val approval_date: String,
    val approval_person_name: String,
    val patrol_serial_number: String,
    val repair_approval_state: Int,
    val repairsDetails: List<RepairsDetail>,
    val repairs_id: String,
    val repairs_state: Int,
    val repairs_time: String,
    val repairs_user_name: String,
    val water_station_name: String
)
