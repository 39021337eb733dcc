/*
 * Represents one timed reading row with three numeric values and two integer codes, and exposes a
 * fixed layout and type code through DataType.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DebugDoBean(
    val detection_time: String,
    val aerobic_pool: Double,
    val facultative_tank: Double,
    val mbr: Double,
    val do_type:Int,
    val do_sort:Int
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details_item
    }
    override fun dataType(): Int {
        // Returns 1, the same code DebugDoListBean returns.
        return 1;
    }
}
