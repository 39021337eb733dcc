/*
 * Holds one warning entry and, through DataType, tells an adapter which item layout draws it.
 */
package com.solvanix.workbench.gzt.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class AlarminBean(
    val warning_content: String,
    val warning_id: String,
    val warning_time: String,
    val warning_type: Int,
    val warning_read: Int,
    val water_station_name: String,
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_alarminformation

    }

    /**
     * Returns a fixed 1, the same view type every bean here reports.
     */
    override fun dataType(): Int {
        return 1
    }
}
