/*
 * Pairs a repair detail id with the approval state chosen for it.
 */
package com.solvanix.workbench.RepairReview.entity

data class Form(
    val repairs_detail_approval_state: String,
    val repairs_detail_id: String
)
