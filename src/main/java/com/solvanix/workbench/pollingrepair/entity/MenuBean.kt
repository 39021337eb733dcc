/*
 * A titled menu group whose list of MenuBeanItem entries is shown with the item_polling_repair
 * layout.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class MenuBean(
    val title: CharSequence,
    val list: List<MenuBeanItem>
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_polling_repair
    }

    override fun dataType(): Int {
        return 1
    }
}
