/*
 * Holds one page of PollingrepairListBean items plus its paging counters.
 */
package com.solvanix.workbench.pollingrepair.entity

data class PollingrepairList(
    val list: List<PollingrepairListBean> = emptyList(),
    val firstPage: Boolean,
    val lastPage: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
