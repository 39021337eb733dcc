/*
 * Data holder wrapping the list of User entries under one field.
 */
package com.solvanix.workbench.maintenancedispatch.entity

data class UserListBean(
    val user_list: List<User>
)
