/*
 * Carries a person's id, name and a mutable isSelect flag, which, as a constructor property, also
 * changes equals and hashCode.
 */
package com.solvanix.workbench.maintenancedispatch.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

/**
 * 选择人员数据类
 */
data class User(
    val user_id: String,
    var isSelect: Boolean = false,
    val user_name: String
) : DataType {
    override fun layoutId(): Int {
        return R.layout.item_select_user
    }

    /**
     * Every instance returns 1, so all Users share one type code.
     */
    override fun dataType(): Int {
        return 1
    }
}
