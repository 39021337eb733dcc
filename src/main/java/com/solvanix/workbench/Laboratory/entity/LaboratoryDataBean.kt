/*
 * Holds one set of laboratory readings for a water station as read-only values, mostly plain
 * strings; ammonia nitrogen and COD use their own types.
 */
package com.solvanix.workbench.Laboratory.entity

data class LaboratoryDataBean(
    val ammonia_nitrogen: AmmoniaNitrogen,
    val bod_value: String,
    val cod_value: CodValue,
    val create_time: String,
    val escherichia_coli: String,
    val laboratory_remak: String,
    val laboratory_time: String,
    val let_flag: String,
    val nitrogen: String,
    val ph_value: String,
    val phosphorus: String,
    val ss_value: String,
    val user_realname: String,
    val water_station_name: String
)
