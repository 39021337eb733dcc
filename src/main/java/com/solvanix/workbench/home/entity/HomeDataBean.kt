/*
 * Describes one water station record whose fields are all strings, and lets it serve as a DataType
 * for list display.
 */
package com.solvanix.workbench.home.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class HomeDataBean(
    val deviceSecret: String,
    val gateway_name: String,
    val product_key: String,
    val region_name: String,
    val service_households: String,
    val service_people: String,
    val service_village: String,
    val station_site: String,
    val status: String,
    val water_station_id: String,
    val water_station_name: String,
) : DataType {
    /**
     * Every record uses the same item layout, item_fragment_home.
     */
    override fun layoutId() = R.layout.item_fragment_home

    /**
     * Returns the constant 1 for every instance.
     */
    override fun dataType() = 1
}
