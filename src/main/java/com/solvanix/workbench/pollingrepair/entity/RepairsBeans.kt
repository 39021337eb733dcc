/*
 * Carries one inspection detail's values, mostly as strings, and through DataType tells a list
 * which row layout and view type code to use.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class RepairsBeans(
    val attribute_name: String,
    var detail_remark: String,
    var repairs_detail_type: String,
    var repairs_level: String,
    var is_maintenance_itself: String,
    var imageListUrl: MutableList<String>? = null,
    val normal_flag: Int,
    val patrol_detail_id: String,
    val patrol_detail_type: Int,
    var isDelete: Boolean = false
) : DataType {
    override fun layoutId(): Int {
        // RepairsAgainDetails returns this same layout resource.
        return R.layout.item_epair_report_submit
    }

    override fun dataType(): Int {
        return 1
    }
}
