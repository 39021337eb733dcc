/*
 * Groups the equipment list and function list with a station state string.
 */
package com.solvanix.workbench.sitedetails.entity

data class EquipemtItemBean(
    val equipment_list: List<EquipmentList>,
    val function_list: List<FunctionList>,
    val water_station_state: String
)
