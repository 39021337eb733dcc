/*
 * A date string paired with a float daily value; as a DataType it renders with
 * item_data_monitoring and reports type 1.
 */
package com.solvanix.workbench.sitedetails.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DataMonList(
    val sdmd_date: String,
    val sdmd_value_day: Float
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_data_monitoring
    }

    override fun dataType(): Int {
        return 1
    }
}
