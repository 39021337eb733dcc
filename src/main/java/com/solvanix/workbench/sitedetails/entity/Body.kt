/*
 * Holds a module name, an integer status and a mutable register value string.
 */
package com.solvanix.workbench.sitedetails.entity

data class Body(
    val Module: String,
    val Status: Int,
    var Reg_Val: String
)
