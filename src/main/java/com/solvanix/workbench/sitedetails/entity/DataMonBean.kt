/*
 * One page of DataMonList rows with first/last flags, page number, page size and total page and
 * row counts.
 */
package com.solvanix.workbench.sitedetails.entity

data class DataMonBean(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<DataMonList>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
