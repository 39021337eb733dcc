/*
 * Holds one maintenance list entry; implementing DataType lets it supply its row layout and a
 * fixed type code.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class MiantainListBean(

    val approval_state: Int,

    val attribute_name: String,

    val dispose_end_time: String,

    val dispose_maintenance_time: String,

    //大修id
    val maintenance_allot_id: String,

    //审核状态
    val maintian_approval_state: Int,

    //是否超时
    val overtime_flag: Boolean,

    val repairs_detail_type: Int,

    val repairs_level: Int,

    val water_station_name: String
): DataType{
    override fun layoutId() = R.layout.item_polling_repair_task

    /**
     * Returns the constant 1 for every instance, whatever its field values.
     */
    override fun dataType() = 1
}
