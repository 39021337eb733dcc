/*
 * Holds one aeration step; only its start and end time strings can be reassigned.
 */
package com.solvanix.workbench.debugdata.entity

data class Aeration(
    val duration: Int,
    var end_time: String,
    val manipulate_sort: Int,
    val manipulate_type: Int,
    var start_time: String
)
