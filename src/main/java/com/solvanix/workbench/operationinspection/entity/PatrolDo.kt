/*
 * Patrol reading with three pool values; only detection_time is mutable.
 */
package com.solvanix.workbench.operationinspection.entity

data class PatrolDo(
    var detection_time: String,
    val aerobic_pool: Double,
    val facultative_tank: Double,
    val mbr: Double,
    val do_type: Int,
    val sort: Int
)
