/*
 * Groups editable input rows for list display, with a mutable isAdd flag and a mutable item list;
 * layoutId selects item_input_data.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class InputBean (
    var isAdd: Boolean,
    var inputBeanItem: MutableList<InputBeanItem>
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_input_data
    }

    override fun dataType(): Int {
        // Returns type code 1, the same code the other DataType beans here return.
        return 1
    }
}
