/*
 * One water area (district), tied to a company by its id.
 */
package com.solvanix.workbench.home.entity

data class WaterAreaListItem(
    val company_id: String,
    val district_id: String,
    val district_name: String
)
