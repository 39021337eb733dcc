/*
 * Models one patrol detail entry as a list row.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

/**
 * Only normal_flag can change after creation; it and detail_remark accept any type and default to
 * null.
 */
data class Equipment(
    val attribute_name: String,
    val detail_remark: Any? = null,
    var normal_flag: Any? = null,
    val patrol_detail_id: String,
    val patrol_detail_type: Int
):DataType{
    override fun dataType(): Int = 1
    override fun layoutId(): Int= R.layout.item_polling_repair_task_details
}
