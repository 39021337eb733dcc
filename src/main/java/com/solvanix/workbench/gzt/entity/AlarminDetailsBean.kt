/*
 * Carries one warning's details, without the list row's id or read flag.
 */
package com.solvanix.workbench.gzt.entity

data class AlarminDetailsBean(
    val warning_content: String,
    val warning_time: String,
    val warning_type: Int,
    val water_station_name: String,
)
