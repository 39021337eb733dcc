/*
 * Gives a named list type for WaterQualityBean items. Each override passes the call straight to
 * ArrayList, so it behaves as a plain ArrayList.
 */
package com.solvanix.workbench.operationinspection.entity

import java.util.ArrayList

class water_quality : ArrayList<WaterQualityBean>() {
    override val size: Int
        get() = super.size

    override fun contains(element: WaterQualityBean): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: WaterQualityBean): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WaterQualityBean): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, exactly as ArrayList
     * does.
     */
    override fun removeAt(index: Int): WaterQualityBean {
        return super.removeAt(index)
    }

    override fun remove(element: WaterQualityBean): Boolean {
        return super.remove(element)
    }
}
