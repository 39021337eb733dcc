/*
 * Gives a named list type for PatrolSvBean items. Each override passes the call straight to
 * ArrayList, so it behaves as a plain ArrayList.
 */
package com.solvanix.workbench.operationinspection.entity

import java.util.ArrayList

class patrol_sv : ArrayList<PatrolSvBean>() {
    override val size: Int
        get() = super.size

    override fun contains(element: PatrolSvBean): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PatrolSvBean): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PatrolSvBean): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): PatrolSvBean {
        return super.removeAt(index)
    }

    override fun remove(element: PatrolSvBean): Boolean {
        return super.remove(element)
    }
}
