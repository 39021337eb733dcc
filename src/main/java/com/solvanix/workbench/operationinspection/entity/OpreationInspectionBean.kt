/*
 * Summarizes one inspection for a list row, giving the station name, create and patrol times, id
 * and capacity.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class OpreationInspectionBean(
    val create_time: String,
    val water_station_name: String,
    val operation_patrol_id: String,
    val operation_patrol_time: String,
    val sewage_capacity: Double
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_laboratory
    }

    override fun dataType(): Int {
        return 1
    }
}
