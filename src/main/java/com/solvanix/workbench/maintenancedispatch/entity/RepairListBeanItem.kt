/*
 * Holds one user's id and name as an immutable value pair.
 */
package com.solvanix.workbench.maintenancedispatch.entity

data class RepairListBeanItem(
    val user_id: String,
    val user_name: String
)
