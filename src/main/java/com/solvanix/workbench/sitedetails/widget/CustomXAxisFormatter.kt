/*
 * Turns an x value into an index by truncation, so 2.7 shows labels[2] and out-of-range indexes
 * show nothing.
 */
package com.solvanix.workbench.sitedetails.widget

import com.github.mikephil.charting.formatter.ValueFormatter

/** X axis labels: the point index read as its time label. */
class CustomXAxisFormatter(private val labels: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt()) ?: ""
}
