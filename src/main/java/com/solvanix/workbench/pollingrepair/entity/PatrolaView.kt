/*
 * Read-only record of one patrol, holding repair and approval states as integer codes and dates
 * and names as strings.
 */
package com.solvanix.workbench.pollingrepair.entity

data class PatrolaView(

    val approval_date: String,

    val approval_person_name: String,

    val patrol_scheme_id: String,

    val patrol_serial_number: String,

    val repair_approval_state: Int,

    val repairs_state: Int,

    val repairs_time: String,

    val repairs_user_name: String,

    val water_station_name: String
)
