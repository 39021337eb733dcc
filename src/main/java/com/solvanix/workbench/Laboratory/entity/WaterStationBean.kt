/*
 * Shows a WaterStation as a list item of data type 1, using the select-water-station layout.
 */
package com.solvanix.workbench.Laboratory.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class WaterStationBean(val  mWaterStation:WaterStation):DataType {
    override fun layoutId() = R.layout.item_select_water_station

    override fun dataType()=1

}
