/*
 * Groups a named list of ManipulateDataBean rows with a button flag and an edit flag, and
 * implements DataType with its own layout.
 */
package com.solvanix.workbench.debugdata.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class ManipulateDataBeanlListBean(
    val name: String,
    val isBtn: Boolean,
    var isEdit: Boolean,
    var manipulateDataBean: List<ManipulateDataBean>
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_operation_inspection_details
    }

    override fun dataType(): Int {
        return 1
    }
}
