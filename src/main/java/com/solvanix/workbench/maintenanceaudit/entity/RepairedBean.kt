package com.solvanix.workbench.maintenanceaudit.entity

/**
 *     desc   : 维修审批信息
 */
data class RepairedBean(
    val approval_content: String,
    val approval_img: String,
    val maintenance_id: String,
    val maintian_approval_state: String
)
