package com.solvanix.workbench.debugdata.entity

/**
 * manipulate_data holds Aeration entries rather than ManipulateDataBean rows.
 */
data class SubmitDeBugBean(
    val debug_detatil: String,
    val debug_time: String,
    val sludge_load: String,
    val manipulate_data: List<Aeration>,
    val agentia: List<AerobicPool>,
    val debug_do: List<DebugDoX>,
    val debug_sv: List<DebugSv>,
    val water_station_id: String
)
