/*
 * Patrol detail entry; its untyped remark and mutable normal_flag default to null.
 */
package com.solvanix.workbench.pollingrepair.entity

data class Other(

    val attribute_name: String,

    val detail_remark: Any? = null,

    var normal_flag: Any? = null,

    val patrol_detail_id: String,

    val patrol_detail_type: Int
)
