/*
 * Wraps a named group of DebugDoBean rows for display through DataType.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DebugDoListBean(
    val name: String,
    val isBtn:Boolean,
    var isEdit:Boolean ,
    var  patrolDo:List<DebugDoBean>
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details
    }
    override fun dataType(): Int {
        return 1;
    }
}
