/*
 * Groups menu items under a title; its layout draws the section, while each ToolsNewMenuItemBean
 * in mData names its own item layout.
 */
package com.solvanix.workbench.gzt.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class ToolsNewMenuBean(
    val title: CharSequence,
    val mData: List<ToolsNewMenuItemBean>
):DataType{
    override fun layoutId(): Int {
        return R.layout.item_fragment_new_gzt
    }

    override fun dataType(): Int {
        return 1
    }
}
