/*
 * Builds a read-only dosing row that uses item_operation_inspection_details_item; it has the same
 * fields as AerobicPool, but medicate_time cannot be reassigned here.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class Agentiaean(
    val medicate_time: String,
    val medicate_quantity: Double,
    val pond_type: Int,
    val agentia_sort: Int
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details_item
    }

    /**
     * Returns 1, the same type code as the AgentiaListBean that holds it.
     */
    override fun dataType(): Int {
        return 1
    }
}
