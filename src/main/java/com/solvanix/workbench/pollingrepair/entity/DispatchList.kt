/*
 * Wraps one page of DispatchListBean results with paging flags and totals; list defaults to empty.
 */
package com.solvanix.workbench.pollingrepair.entity

data class DispatchList(
	val firstPage: Boolean,
	val lastPage: Boolean,
	val list: List<DispatchListBean> = emptyList(),
	val pageNumber: Int,
	val pageSize: Int,
	val totalPage: Int,
	val totalRow: Int
)
