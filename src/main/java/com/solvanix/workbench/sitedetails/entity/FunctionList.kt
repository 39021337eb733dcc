/*
 * Describes one equipment item's status with its automatic open and stop parameters, all as
 * strings.
 */
package com.solvanix.workbench.sitedetails.entity

data class FunctionList(
    val auto_open_parameter: String,
    val auto_stop_parameter: String,
    val equipment_name: String,
    val equipment_status: String,
    val openStopParameter: String,
    val station_equipment_id: String
)
