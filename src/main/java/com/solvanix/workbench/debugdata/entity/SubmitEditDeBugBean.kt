/*
 * Data class grouping one debug record: scalar fields are all Strings, and four nested lists hold
 * the typed entries.
 */
package com.solvanix.workbench.debugdata.entity

data class SubmitEditDeBugBean (
    val debug_data_id: String,   //参数ID
    val debug_detatil: String,   //备注
    val debug_time: String,   //调试时间
    val sludge_load: String,  //  污泥负荷
    val manipulate_data: List<Aeration>,
    val agentia: List<AerobicPool>,
    val debug_do: List<DebugDoX>,
    val debug_sv: List<DebugSv>,
    val water_station_id: String
)
