/*
 * Holds one sortable, timed reading for aerobic pool and MBR.
 */
package com.solvanix.workbench.debugdata.entity

data class DebugSv(
    val sv_aerobic_pool: Double,
    var sv_detection_time: String,
    val sv_mbr: Double,
    val sv_sort: Int
)
