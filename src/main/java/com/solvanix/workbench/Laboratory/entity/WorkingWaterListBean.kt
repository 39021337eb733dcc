/*
 * Declares a named ArrayList of WaterStation. Each override only calls the ArrayList version, so
 * it behaves exactly like a plain list and holds no extra state.
 */
package com.solvanix.workbench.Laboratory.entity

class WorkingWaterListBean :ArrayList<WaterStation>(){

    override val size: Int
        get() = super.size

    override fun contains(element: WaterStation): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: WaterStation): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WaterStation): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): WaterStation {
        return super.removeAt(index)
    }

    override fun remove(element: WaterStation): Boolean {
        return super.remove(element)
    }
}
