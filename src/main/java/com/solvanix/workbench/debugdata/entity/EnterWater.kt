/*
 * Plain value for one timed entry: start and end strings, an integer duration, and sort and type
 * codes.
 */
package com.solvanix.workbench.debugdata.entity

data class EnterWater(
    val duration: Int,
    val end_time: String,
    val manipulate_sort: Int,
    val manipulate_type: Int,
    val start_time: String
)
