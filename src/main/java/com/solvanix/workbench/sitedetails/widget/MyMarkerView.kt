/*
 * Popup shown at a selected chart point with that point's time label and value.
 */
package com.solvanix.workbench.sitedetails.widget

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.solvanix.workbench.databinding.CustomMarkerViewBinding

/** Marker of a chart point: its time label and value. */
class MyMarkerView(context: Context, layoutResource: Int, private val labels: List<String>) :
    MarkerView(context, layoutResource) {
    /**
     * Binds the first child of the inflated marker layout, so that child must match
     * CustomMarkerViewBinding.
     */
    private val binding = CustomMarkerViewBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry) {
        // x is truncated to an index into labels, so 4.0 picks labels[4]. A missing label shows
        // empty.
        binding.tvTime.text = labels.getOrNull(e.x.toInt()) ?: ""
        binding.tvContent.text = e.y.toString()
    }
}
