/*
 * Holds one page of MaintenanceBean results with paging flags and totals; every field is required.
 */
package com.solvanix.workbench.pollingrepair.entity

data class MaintenanceList(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<MaintenanceBean>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
