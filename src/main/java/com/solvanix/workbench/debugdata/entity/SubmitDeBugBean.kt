/*
 * Bundles the values of one debug submission: detail, time and sludge-load strings, four mutable
 * lists and the water station id.
 */
package com.solvanix.workbench.debugdata.entity

data class SubmitDeBugBean(
    val debug_detatil: String,
    val debug_time: String,
    val sludge_load: String,
    val manipulate_data: MutableList<Aeration>,
    val agentia: MutableList<AerobicPool>,
    val debug_do: MutableList<DebugDoX>,
    val debug_sv: MutableList<DebugSv>,
    val water_station_id: String
)
