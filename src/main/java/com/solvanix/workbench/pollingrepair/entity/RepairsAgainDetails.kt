/*
 * Carries one repair item's editable fields and, through DataType, gives a list the row layout to
 * inflate and a view type code.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class RepairsAgainDetails(
    var attribute_name: String? = null,
    var is_maintenance_itself: Int,
    var patrol_detail_id: String,
    var repairs_content: String,
    var repairs_detail_approval_state: Int,
    var repairs_detail_id: String,
    var repairs_detail_type: Int,
    var repairs_img: MutableList<String>? = null,
    var repairs_level: Int,
    var add_type: Int = 0,
    var isDelete: Boolean = false
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_epair_report_submit
    }

    override fun dataType(): Int {
        // This is a constant 1 for every instance, the same as RepairsBeans, so both classes
        // report one view type.
        return 1
    }
}
