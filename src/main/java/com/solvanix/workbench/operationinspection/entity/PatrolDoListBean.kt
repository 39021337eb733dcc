/*
 * Groups named PatrolDoBean entries with a button flag and a mutable edit flag.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class PatrolDoListBean(
    val name :String,
    val isBtn : Boolean,
    var isEdit :Boolean,
    var patrolDo : List<PatrolDoBean>
) : DataType {
    /**
     * Uses the same row layout as PatrolSvListBean.
     */
    override fun layoutId(): Int = R.layout.item_operation_inspection_details

    override fun dataType(): Int = 1
}
