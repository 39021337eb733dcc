/*
 * Groups the approval Forms for each detail with an overall approval state for one repair id.
 */
package com.solvanix.workbench.RepairReview.entity

data class RepairBean(
    val approval_state: String,
    val form: List<Form>,
    val repairs_id: String
)
