/*
 * Holds one set of water-quality readings as a DataType row that uses the inner details item
 * layout and reports data type 1.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class WaterQualityBean(
    val codcr: Double,//化学需氧量
    val ammonia_nitrogen: Double,
    val mlss: Double,
    val water_quality_type: Int
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details_item
    }

    override fun dataType(): Int {
        return 1
    }
}
