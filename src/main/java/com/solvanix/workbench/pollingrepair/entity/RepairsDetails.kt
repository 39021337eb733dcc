/*
 * Holds one repair entry of a report and, as a DataType, gives the item layout resource used to
 * show it.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class RepairsDetails(
    val attribute_name: String,
    val is_maintenance_itself: Int,
    val patrol_detail_id: String,
    val repairs_content: String,
    val repairs_detail_approval_state: Int, //审批状态
    val repairs_detail_id: String,
    val repairs_detail_type: Int,//修复类型
    val repairs_img: List<String>,
    val repairs_level: Int
): DataType {
    override fun layoutId(): Int = R.layout.item_epair_report_details

    /**
     * Every instance reports the same type code, 1.
     */
    override fun dataType(): Int = 1
}
