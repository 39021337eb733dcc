/*
 * Groups named PatrolSvBean rows with a button flag and a mutable edit flag; patrolSv can be
 * replaced as a whole.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class PatrolSvListBean(
    val name : String,
    val isBtn : Boolean,
    var isEdit :Boolean,
    var patrolSv : List<PatrolSvBean>
) : DataType {

    override fun layoutId(): Int = R.layout.item_operation_inspection_details

    override fun dataType(): Int = 1
}
