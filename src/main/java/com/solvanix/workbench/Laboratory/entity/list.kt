/*
 * One laboratory record as the list screen receives it; as a DataType it renders with
 * item_laboratory under view type 1.
 */
package com.solvanix.workbench.Laboratory.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class list(
    val ammonia_nitrogen: AmmoniaNitrogen,
    val cod_value: CodValue,
    val create_time: String,
    val laboratory_data_id: String,
    val laboratory_time: String,
    val water_station_name: String
):DataType {
    override fun layoutId(): Int = R.layout.item_laboratory
    override fun dataType(): Int = 1
}
