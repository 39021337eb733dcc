/*
 * Truncates toward zero, so 3.9 shows 3 and -1.5 shows -1.
 */
package com.solvanix.workbench.sitedetails.widget

import com.github.mikephil.charting.formatter.ValueFormatter

/** Y axis labels: whole numbers. */
class CustomYAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
