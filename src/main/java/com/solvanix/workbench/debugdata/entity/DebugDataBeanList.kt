/*
 * Holds one page of debug data records, with page flags, position, size and totals.
 */
package com.solvanix.workbench.debugdata.entity

data class DebugDataBeanList(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<DebugDataBean>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
