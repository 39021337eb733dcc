/*
 * Holds one timed operation row, with the same fields as EnterWater, and implements DataType by
 * returning a fixed item layout and a fixed type value.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class ManipulateDataBean(
    val start_time: String,
    val end_time: String,
    val duration: Int,
    val manipulate_type: Int,
    val manipulate_sort: Int
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details_item
    }

    /**
     * Returns 1, the same value ManipulateDataBeanlListBean returns, so this value alone does not
     * tell the two apart.
     */
    override fun dataType(): Int {
        return 1
    }
}
