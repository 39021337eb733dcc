/*
 * Gives a named list type for PatrolDoBean items. Each override passes the call straight to
 * ArrayList, so it behaves as a plain ArrayList.
 */
package com.solvanix.workbench.operationinspection.entity

import java.util.ArrayList

class patrol_do : ArrayList<PatrolDoBean>() {
    override val size: Int
        get() = super.size

    override fun contains(element: PatrolDoBean): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PatrolDoBean): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PatrolDoBean): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): PatrolDoBean {
        return super.removeAt(index)
    }

    override fun remove(element: PatrolDoBean): Boolean {
        return super.remove(element)
    }

}
