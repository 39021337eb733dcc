/*
 * Holds a progress title and whether it shows, hidden by default.
 */
package com.tordatia.baselibrary.delegate

data class ProgressInfoBean(
    val show: Boolean = false,
    val title: String
)
