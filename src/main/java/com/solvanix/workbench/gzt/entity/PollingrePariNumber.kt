/*
 * Pairs two warning counts, one of them for message warnings.
 */
package com.solvanix.workbench.gzt.entity

data class PollingrePariNumber(
    val warning_num: Int,
    val message_warning_num: Int
)
