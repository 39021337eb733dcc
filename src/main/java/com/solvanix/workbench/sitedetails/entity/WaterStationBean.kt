/*
 * Wraps a single Record in a data class, so equality follows that Record's values.
 */
package com.solvanix.workbench.sitedetails.entity

data class WaterStationBean(
    val record: Record
)
