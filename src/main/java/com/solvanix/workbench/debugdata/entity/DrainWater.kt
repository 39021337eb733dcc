/*
 * Records one drain operation by start time, end time, duration, type and sort.
 */
package com.solvanix.workbench.debugdata.entity

data class DrainWater(
    val duration: Int,
    val end_time: String,
    val manipulate_sort: Int,
    val manipulate_type: Int,
    val start_time: String
)
