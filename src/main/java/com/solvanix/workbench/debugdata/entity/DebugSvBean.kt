/*
 * Pairs one timed aerobic pool and MBR reading with the row layout and type code used to show it.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DebugSvBean(
    val sv_detection_time: String,
    val sv_aerobic_pool: Double,
    val sv_mbr: Double,
    val sv_sort: Int
) : DataType {
    override fun layoutId(): Int = R.layout.item_operation_inspection_details_item
    /**
     * Same type code as DebugSvListBean returns.
     */
    override fun dataType(): Int = 1
}
