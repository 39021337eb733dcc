/*
 * Holds flow data values and their time labels as two string lists.
 */
package com.solvanix.workbench.sitedetails.entity

data class FlowBean(
    val data_list: List<String>,
    val time_list: List<String>
)
