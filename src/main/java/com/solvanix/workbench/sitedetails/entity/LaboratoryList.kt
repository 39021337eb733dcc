/*
 * Holds one laboratory test record of readings, times and remarks, and implements DataType so that
 * a list can pick its row layout and type code. Several readings are typed Any, so their runtime
 * type is not fixed here.
 */
package com.solvanix.workbench.sitedetails.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class LaboratoryList(
    val ammonia_nitrogen: Double,
    val assay_user_name: String,
    val bod_value: Any,
    val cod_value: Double,
    val create_time: String,
    val escherichia_coli: Any,
    val laboratory_time: String,
    val let_flag_value: String,
    val nitrogen: Any,
    val ph_value: Any,
    val laboratory_remak: String,
    val phosphorus: Any,
    val ss_value: Any
):DataType {

    override fun layoutId(): Int {
        return R.layout.item_fragment_laboratory_data
    }
    /**
     * Returns the same code 1 for every instance, so all records share one row type.
     */
    override fun dataType(): Int {
        return 1
    }
}
