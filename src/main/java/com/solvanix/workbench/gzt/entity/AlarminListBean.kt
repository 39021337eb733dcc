/*
 * Wraps one page of warnings with paging fields such as firstPage, lastPage and totalRow.
 */
package com.solvanix.workbench.gzt.entity

data class AlarminListBean(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<AlarminBean>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
