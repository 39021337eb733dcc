/*
 * Pairs a list of station records, empty by default, with a StationStatus.
 */
package com.solvanix.workbench.home.entity

data class HomeBean(
    val mapData:List<HomeDataBean> = emptyList(),
    val stationStatus: StationStatus
)
