/*
 * Holds a COD reading as text plus its over-limit flag.
 */
package com.solvanix.workbench.Laboratory.entity

data class CodValue(
    val overproof_flag: Boolean,
    val value: String
)
