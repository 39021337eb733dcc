/*
 * Holds two counts that split items into overtime and not overtime.
 */
package com.solvanix.workbench.pollingrepair.entity

data class MaintainDisposeSubmenu(
    val not_overtime: Int,
    val overtime: Int
)
