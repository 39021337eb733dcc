/*
 * Describes one entry inside a ToolsNewMenuBean section, with the same icon, title and number
 * fields as ToolsMenuBean but a separate item layout.
 */
package com.solvanix.workbench.gzt.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class ToolsNewMenuItemBean(
    val icon: Int,
    val title: CharSequence,
    val number: Int
):DataType{
    override fun layoutId(): Int {
        return R.layout.item_fragment_gzt_item
    }

    override fun dataType(): Int {
        return 1
    }
}
