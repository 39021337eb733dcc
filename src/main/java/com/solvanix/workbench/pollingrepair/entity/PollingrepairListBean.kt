/*
 * Describes one inspection repair task row and, through DataType, supplies the item layout
 * resource and type number used to render it.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class PollingrepairListBean(
    val overtime_flag: Boolean,
    val patrol_result_state: Int,
    val patrol_scheme_id: String,
    val patrol_time: String,
    val practical_patrol_time: String,//实际巡检时间
    val repair_approval_state: Int,
    val repairs_flag: Int,
    val repairs_id: String,
    val repairs_state: Int,
    val repairs_time: String,
    val water_station_name: String
):DataType{
    override fun layoutId(): Int {
        return R.layout.item_polling_repair_task
    }

    /**
     * Returns 1, the same value RepairReviewBean uses.
     */
    override fun dataType(): Int {
       return 1
    }
}
