/*
 * Holds one sortable, timed reading for aerobic pool, facultative tank and MBR.
 */
package com.solvanix.workbench.debugdata.entity

data class DebugDoX(
    val aerobic_pool: Double,
    var detection_time: String,
    val do_sort: Int,
    val do_type: Int,
    val facultative_tank: Double,
    val mbr: Double
)
