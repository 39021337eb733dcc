/*
 * Describes one repair task entry and, through DataType, supplies the row layout
 * item_polling_repair_task and a type code.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class MaintenanceBean(
    val attribute_name: String,
    val maintenance_allot_id: String,
    val maintenance_allot_time: String,
    val repairs_detail_type: Int,
    val repairs_level: Int,
    val water_station_name: String
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_polling_repair_task
    }

    /**
     * Returns the same constant 1 as MenuBean and MenuBeanItem.
     */
    override fun dataType(): Int {
        return 1
    }
}
