/*
 * Same fields as DebugDoX, but every field here is read-only.
 */
package com.solvanix.workbench.debugdata.entity

data class DebugTemperature(
    val aerobic_pool: Double,
    val detection_time: String,
    val do_sort: Int,
    val do_type: Int,
    val facultative_tank: Double,
    val mbr: Double
)
