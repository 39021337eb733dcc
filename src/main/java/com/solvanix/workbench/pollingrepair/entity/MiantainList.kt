/*
 * Paged result shaped like MaintenanceList, but list defaults to empty, so callers may omit it.
 */
package com.solvanix.workbench.pollingrepair.entity

data class MiantainList(
    val list: List<MiantainListBean> = listOf(),
    val firstPage: Boolean,
    val lastPage: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
