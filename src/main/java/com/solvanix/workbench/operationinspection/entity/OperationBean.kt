/*
 * Carries one inspection record's fields without any patrol id, holding its three lists as mutable
 * lists.
 */
package com.solvanix.workbench.operationinspection.entity

data class OperationBean(
    val operation_detatil: String,
    val operation_patrol_time: String,
    val patrol_do: MutableList<PatrolDo>,
    val patrol_sv: MutableList<PatrolSv>,
    val sewage_capacity: String,
    val water_quality: MutableList<WaterQuality>,
    val water_station_id: String
)
