/*
 * Gives a named list type for HomeNewDataBean records; every override only forwards to ArrayList.
 */
package com.solvanix.workbench.home.entity

class HomeNewBean: ArrayList<HomeNewDataBean>() {
    /**
     * These overrides leave ArrayList behaviour unchanged, so lookups and removal still rely on
     * data class equality.
     */
    override fun contains(bean: HomeNewDataBean) = super.contains(bean)

    override val size: Int
        get() = super.size

    override fun indexOf(bean: HomeNewDataBean) = super.indexOf(bean)

    override fun lastIndexOf(bean: HomeNewDataBean) = super.lastIndexOf(bean)

    override fun removeAt(index: Int) = super.removeAt(index)

    override fun remove(bean: HomeNewDataBean)  = super.remove(bean)
}
