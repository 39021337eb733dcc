/*
 * Holds one page of repair review records plus paging counters; list is empty if not passed.
 */
package com.solvanix.workbench.pollingrepair.entity

data class RepairReviewList(
    val list: List<RepairReviewBean> = emptyList(),
    val firstPage: Boolean,
    val lastPage: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
