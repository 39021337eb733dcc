/*
 * Builds one debug-data record for a water station, shown as an item_laboratory row.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DebugDataBean(
    val create_time: String,
    val debug_data_id: String,
    val debug_time: String,
    val sludge_load: Double,
    val water_station_name: String
):DataType {
    override fun layoutId(): Int {
        return R.layout.item_laboratory
    }

    /**
     * Returns 1, like AgentiaListBean and Agentiaean, so this code alone does not tell these rows
     * apart.
     */
    override fun dataType(): Int {
        return 1
    }
}
