/*
 * Holds one page of inspection entries with its page number, size, totals and first/last-page
 * flags.
 */
package com.solvanix.workbench.operationinspection.entity

data class OpreationInspectionListBean(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: MutableList<OpreationInspectionBean>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
