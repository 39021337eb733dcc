/*
 * Repair entry with every field a String; repairs_img alone is var and holds one String, not a
 * list.
 */
package com.solvanix.workbench.pollingrepair.entity

data class ReportItem(
    val add_type: String,
    val is_maintenance_itself: String,
    val patrol_detail_id: String,
    val repairs_content: String,
    val repairs_detail_id: String,
    val repairs_detail_type: String,
    var repairs_img: String,
    val repairs_level: String
)
