/*
 * Describes one menu tile by icon, title and number, and names the layout that renders it.
 */
package com.solvanix.workbench.gzt.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class ToolsMenuBean(
    val icon: Int,
    val title: CharSequence,
    val number :Int
):DataType{
    override fun layoutId(): Int {
        return R.layout.item_fragment_gzt
    }

    override fun dataType(): Int {
        return 1
    }
}
