/*
 * Same fields as PatrolDo, but all read-only, made into a list row through DataType that renders
 * with item_operation_inspection_details_item as data type 1.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class PatrolDoBean(
    val detection_time: String,
    val aerobic_pool: Double,
    val facultative_tank: Double,
    val mbr: Double,
    val do_type: Int,
    val sort: Int
):DataType{
    override fun layoutId()=R.layout.item_operation_inspection_details_item


    override fun dataType()=1
}
