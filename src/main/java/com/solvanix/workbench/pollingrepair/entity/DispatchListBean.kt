/*
 * Models one dispatch record for a station as a list row, with allot_details empty when not
 * supplied.
 */
package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class DispatchListBean (
    val allot_details: List<AllotDetail> = listOf(),
    val approval_date: String,
    val water_station_name: String
): DataType{
    override fun dataType(): Int = 1
    override fun layoutId(): Int= R.layout.item_maintenance_dispatch
}
