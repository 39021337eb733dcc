/*
 * Models one maintenance approval record for a station, shown as a repair task list row.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class MaintenanceAuditBean(
    val attribute_name: String,
    val maintian_approval_date: String,
    val dispose_maintenance_time: String,
    val maintian_approval_state: Int,
    val maintenance_id: String,
    val repairs_detail_type: Int,
    val repairs_level: Int,
    val water_station_name: String
):DataType{
    /**
     * Always returns 1, the same type the other row models here report.
     */
    override fun dataType(): Int = 1
    override fun layoutId(): Int= R.layout.item_polling_repair_task
}
