/*
 * Holds the same fields as OperationBean plus operation_patrol_id, with read-only lists instead of
 * mutable ones.
 */
package com.solvanix.workbench.operationinspection.entity

data class OperationEditBean(
    val operation_patrol_id: String,
    val operation_detatil: String,
    val operation_patrol_time: String,
    val patrol_do: List<PatrolDo>,
    val patrol_sv: List<PatrolSv>,
    val sewage_capacity: String,
    val water_quality: List<WaterQuality>,
    val water_station_id: String
)
