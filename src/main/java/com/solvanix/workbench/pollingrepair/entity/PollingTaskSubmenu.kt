/*
 * Pairs two integer counts, one for not_overtime and one for overtime.
 */
package com.solvanix.workbench.pollingrepair.entity

data class PollingTaskSubmenu(
    val not_overtime: Int,
    val overtime: Int
)
