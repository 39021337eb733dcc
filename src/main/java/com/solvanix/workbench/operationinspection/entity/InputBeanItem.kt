/*
 * Pairs a fixed name with an editable value for one input row, displayed through
 * item_input_data_item.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class InputBeanItem (
    val name: String,
    var value: String
): DataType {
    override fun layoutId(): Int {
        return R.layout.item_input_data_item
    }

    /**
     * Type code matches InputBean's, so only layoutId differs between the two.
     */
    override fun dataType(): Int {
        return 1
    }
}
