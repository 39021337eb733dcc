/*
 * Builds a list row that uses item_operation_inspection_details, with a name, a button flag, an
 * editable flag and a reassignable patrolDo list of Agentiaean rows.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class AgentiaListBean(
    val name: String,
    val isBtn: Boolean,
    var isEdit: Boolean,
    var patrolDo: List<Agentiaean>
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details
    }

    /**
     * Returns 1, the same type code its Agentiaean children use.
     */
    override fun dataType(): Int {
        return 1
    }
}
