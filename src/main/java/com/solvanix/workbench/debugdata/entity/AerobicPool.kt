/*
 * Holds one dosing entry for a pond; only medicate_time can be reassigned.
 */
package com.solvanix.workbench.debugdata.entity

data class AerobicPool(
    val agentia_sort: Int,
    val medicate_quantity: Double,
    var medicate_time: String,
    val pond_type: Int
)
