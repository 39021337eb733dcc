/*
 * Carries one piece of station equipment's fields as strings, and implements DataType with a fixed
 * item layout and type code.
 */
package com.solvanix.workbench.sitedetails.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class EquipmentList(
    val equipment_name: String,
    val equipment_status: String,
    val high_level_parameter: String,
    val lower_level_parameter: String,
    val openStopParameter: String,
    val station_equipment_id: String,
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_equipment_monitoring
    }

    /**
     * Returns type code 1 for every instance, whatever its field values.
     */
    override fun dataType(): Int {
        return 1
    }
}
