/*
 * Wraps a list of RepairsBeans in one field, repairsDetailsList.
 */
package com.solvanix.workbench.pollingrepair.entity

data class ReportListBean(
    val repairsDetailsList: List<RepairsBeans>
)
