/*
 * Holds one medicate record: agentia sort code, quantity as a Double, time string and pond type
 * code.
 */
package com.solvanix.workbench.debugdata.entity

data class Mbr(
    val agentia_sort: Int,
    val medicate_quantity: Double,
    val medicate_time: String,
    val pond_type: Int
)
