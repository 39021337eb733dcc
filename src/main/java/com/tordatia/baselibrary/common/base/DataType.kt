/*
 * Contract for list data: each item gives its row layout and a view-type id above zero.
 */
package com.tordatia.baselibrary.common.base

import androidx.annotation.IntRange
import androidx.annotation.LayoutRes

interface DataType {

    @LayoutRes
    fun layoutId(): Int

    /**
     * 返回的类型必须大于 0
     */
    @IntRange(from = 1)
    fun dataType(): Int

}
