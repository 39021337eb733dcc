/*
 * Carries one patrol detail's remark and its normal flag, both as strings.
 */
package com.solvanix.workbench.pollingrepair.entity

data class PollingItem(
    val detail_remark: String,
    val normal_flag: String,
    val patrol_detail_id: String
)
