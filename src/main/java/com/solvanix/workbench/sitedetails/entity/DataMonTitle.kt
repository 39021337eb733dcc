/*
 * A title entry with a mutable selection flag, rendered with base_item_title. It reports the same
 * type 1 as DataMonList and DateChart, differing only in layout id.
 */
package com.solvanix.workbench.sitedetails.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DataMonTitle(
    var isSelect: Boolean,
    val title_name: String) : DataType {
    override fun layoutId(): Int {
        return R.layout.base_item_title
    }

    override fun dataType(): Int {
        return 1
    }
}
