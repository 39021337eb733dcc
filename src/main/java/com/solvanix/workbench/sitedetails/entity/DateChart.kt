/*
 * A calendar cell holding a count and a time string, rendered with item_custome_calendar and
 * reporting type 1.
 */
package com.solvanix.workbench.sitedetails.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DateChart(
    val laboratory_number: Int,
    val laboratory_time: String,
    var isSelect: Boolean
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_custome_calendar
    }

    override fun dataType(): Int {
        return 1
    }
}
