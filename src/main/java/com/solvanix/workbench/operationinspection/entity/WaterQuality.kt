/*
 * Holds codcr, ammonia_nitrogen and mlss values tagged by an integer water_quality_type.
 */
package com.solvanix.workbench.operationinspection.entity

data class WaterQuality(
    val codcr: Double,
    val ammonia_nitrogen: Double,
    val mlss: Double,
    val water_quality_type : Int
)
