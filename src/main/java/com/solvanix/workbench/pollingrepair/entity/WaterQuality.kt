/*
 * Holds one patrol detail entry; only normal_flag can change after construction.
 */
package com.solvanix.workbench.pollingrepair.entity

data class WaterQuality(

    val attribute_name: String,
    val detail_remark: Any? = null,
    var normal_flag:Any?= null,
    val patrol_detail_id: String,
    val patrol_detail_type: Int

)
