/*
 * Holds fifteen text values and one Int as an immutable data class, whose equality, hashing and
 * copy are built from all sixteen.
 */
package com.solvanix.workbench.sitedetails.entity

/**
 * No parameter is nullable or has a default, so every value must be supplied.
 */
data class Record(
    val area_id: String,
    val city_id: String,
    val dictionary_details_name: String,
    val principal_user: String,
    val province_id: String,
    val service_households: String,
    val service_people: String,
    val service_village: String,
    val start_time: String,
    val station_area: String,
    val station_intro: String,
    val station_site: String,
    val user_tel: String,
    val process_size: Int,
    val water_standard: String,
    val water_station_name: String
)
