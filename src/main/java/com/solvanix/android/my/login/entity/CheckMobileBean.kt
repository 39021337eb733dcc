/*
 * Holds a single boolean flag returned by a mobile-number check.
 */
package com.solvanix.android.my.login.entity

data class CheckMobileBean(
    val flag: Boolean
)
