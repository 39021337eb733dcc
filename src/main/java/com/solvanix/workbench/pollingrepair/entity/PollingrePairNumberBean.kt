/*
 * Holds one value per submenu: three as plain strings and two as nested objects.
 */
package com.solvanix.workbench.pollingrepair.entity

data class PollingrePairNumberBean(
    val maintainAudit_submenu: String,
    val maintainDispose_submenu: MaintainDisposeSubmenu,
    val maintainOrders_submenu: String,
    val pollingTask_submenu: PollingTaskSubmenu,
    val repairsAudit_submenu: String
)
