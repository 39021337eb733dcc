/*
 * Data holder for one repair detail; every field is non-null, with no defaults.
 */
package com.solvanix.workbench.pollingrepairmaintain.entity

data class AbnormalMessage(
    val attribute_name: String,
    val repairs_content: String,
    val repairs_detail_id: String,
    val repairs_detail_type: String,
    val repairs_img: List<Any>,
    val repairs_level: String
)
