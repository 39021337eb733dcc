/*
 * Describes one repair item in a review record, with its content, images, level and approval
 * state, and presents itself as a list entry through DataType.
 */
package com.solvanix.workbench.RepairReview.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class RepairsDetail(
    val attribute_name: String,
    val is_maintenance_itself: Int,
    val patrol_detail_id: String,
    val repairs_content: String,
    var isPress: Int? = 2,
    val repairs_detail_approval_state: Int,
    val repairs_detail_id: String,
    val repairs_detail_type: Int,
    val repairs_img: List<String>,
    val repairs_level: Int //维修级别
) : DataType {

    /**
     * Every instance returns this same layout and type 1, so all items share one view type.
     */
    override fun layoutId(): Int = R.layout.item_repair_review_details

    override fun dataType(): Int = 1

}
