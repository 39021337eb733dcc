/*
 * One push message entry, identified only by its warning id.
 */
package com.solvanix.android.my.login.entity

data class PushMessageItem(
    val warning_id: String
)
