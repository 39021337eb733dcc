/*
 * Tab title entry, shown with the base_item_tab layout as data type 1; isSelect is a var, so it
 * can change after the entry is created.
 */
package com.solvanix.workbench.operationinspection.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class OpreationInspectionTitle(
    var isSelect: Boolean,
    val title_name: String
):DataType{
    override fun layoutId()= R.layout.base_item_tab

    override fun dataType() = 1

}
