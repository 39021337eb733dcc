/*
 * Describes one repair review record with its approval state and times, reusing the repair task
 * item layout and type 1.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class RepairReviewBean(
    val approval_date: String,//审核时间
    val repair_approval_state: Int,
    val repairs_id: String,//报修id
    val repairs_time: String,//报修时间
    val water_station_name: String//站名
):DataType{
    /**
     * Same layout as PollingrepairListBean.
     */
    override fun layoutId(): Int {
        return R.layout.item_polling_repair_task
    }

    override fun dataType(): Int {
       return 1
    }
}
