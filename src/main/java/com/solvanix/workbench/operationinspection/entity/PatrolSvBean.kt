/*
 * Has the same fields as PatrolSv, all read-only, but works as a list item with its own row
 * layout.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class PatrolSvBean(
    val sv_detection_time: String,
    val sv_aerobic_pool: Double,
    val sv_mbr: Double,
    val sv_sort: Int
) : DataType {
    override fun layoutId(): Int = R.layout.item_operation_inspection_details_item

    override fun dataType(): Int = 1
}
