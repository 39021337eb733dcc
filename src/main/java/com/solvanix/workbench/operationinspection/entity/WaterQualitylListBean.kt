/*
 * Groups a named list of WaterQualityBean readings into one DataType row with the outer details
 * layout. The isEdit and waterQuality fields are var, so they can change after construction.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class WaterQualitylListBean(
    val name: String,
    val isBtn: Boolean,
    var isEdit: Boolean,
   var waterQuality:List<WaterQualityBean>
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details
    }

    override fun dataType(): Int {
        return 1
    }
}
