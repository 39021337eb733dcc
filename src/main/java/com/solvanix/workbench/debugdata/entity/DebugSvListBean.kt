/*
 * Groups named DebugSvBean readings into one section with its own layout.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

/**
 * The edit flag and reading list can be reassigned after construction.
 */
data class DebugSvListBean(
    val name: String,
    val isBtn: Boolean,
    var isEdit: Boolean,
    var patrolSv:List<DebugSvBean>
) : DataType {

    override fun layoutId(): Int = R.layout.item_operation_inspection_details

    override fun dataType(): Int = 1
}
