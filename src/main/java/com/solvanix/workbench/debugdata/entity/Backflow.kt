/*
 * Holds one backflow step with Aeration's fields, none of them reassignable.
 */
package com.solvanix.workbench.debugdata.entity

data class Backflow(
    val duration: Int,
    val end_time: String,
    val manipulate_sort: Int,
    val manipulate_type: Int,
    val start_time: String
)
