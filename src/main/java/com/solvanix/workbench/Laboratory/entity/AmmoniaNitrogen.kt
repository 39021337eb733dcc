/*
 * Holds an ammonia nitrogen reading as text plus its over-limit flag.
 */
package com.solvanix.workbench.Laboratory.entity

data class AmmoniaNitrogen(
    val overproof_flag: Boolean,
    val value: String
)
