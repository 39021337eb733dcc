/*
 * Reading pair with a sort order; only the detection time can be reassigned.
 */
package com.solvanix.workbench.operationinspection.entity

data class PatrolSv(
    var sv_detection_time: String,
    val sv_aerobic_pool: Double,
    val sv_mbr: Double,
    val sv_sort: Int
)
