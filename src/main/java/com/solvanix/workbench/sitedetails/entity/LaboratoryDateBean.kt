/*
 * Bundles a count string, chart date entries and laboratory list rows.
 */
package com.solvanix.workbench.sitedetails.entity

data class LaboratoryDateBean(
    val count_number: String,
    val date_chart: List<DateChart>,
    val list: List<LaboratoryList>,
)
