/*
 * Carries one page of laboratory records along with the paging counters that place it within the
 * full result.
 */
package com.solvanix.workbench.Laboratory.entity

data class LaboratoryData(
    val list: List<list> = listOf(),
    val firstPage: Boolean,
    val lastPage: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
