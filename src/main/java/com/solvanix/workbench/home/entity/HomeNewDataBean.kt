/*
 * Describes one water station record with treatment process, scale, district and station code
 * fields. The run state accepts any type or null, and equipment status defaults to an empty
 * string.
 */
package com.solvanix.workbench.home.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class HomeNewDataBean(
    val gateway_name: String,
    val product_key: String,
    val service_households: String,
    val service_people: String,
    val service_village: String,
    val station_site: String,
    val water_station_id: String,
    val treatment_process_name: String, //治理工艺
    val process_size: Int, //规模
    val district_id: String, //区县
    // 水站运行状态
    val water_station_state: Any? = null,
    //水站状态
    val station_equipment_status: String? = "",
    val station_number: String, //水站编码
    val water_station_name: String,
) : DataType {
    /**
     * Uses item_fragment_new_home rather than the older record's layout.
     */
    override fun layoutId() = R.layout.item_fragment_new_home

    /**
     * Returns 1, the same value HomeDataBean returns.
     */
    override fun dataType() = 1

}
