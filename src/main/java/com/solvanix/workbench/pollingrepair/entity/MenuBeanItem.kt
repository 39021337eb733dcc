/*
 * One menu entry with an Int icon, a title and a number, shown with the
 * item_polling_repair_recycler row layout.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class MenuBeanItem(
    val icon: Int,
    val title: CharSequence,
    val number: Int
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_polling_repair_recycler
    }

    override fun dataType(): Int {
        return 1
    }
}
