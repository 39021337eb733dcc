/*
 * Wraps one page of maintenance approval records with its paging position and totals.
 */
package com.solvanix.workbench.pollingrepair.entity

data class MaintenanceAuditList(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<MaintenanceAuditBean>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
