/*
 * Renders one water-quality reading as two text lines. The first holds CODcr and NH3-N, each in
 * mg/L. The second holds MLSS in mg/L.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.view.View
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.operationinspection.entity.WaterQualityBean

class WaterDetailsItemAdapter: BaseAdapter<WaterQualityBean>(showEmpty = false) {
    override fun bindItem(data: WaterQualityBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsItemBinding.bind(holder.itemView).apply {
            // Forced visible on every bind, since a recycled row layout may have hidden it.
            lyContent.visibility = View.VISIBLE
            val textToAppend = StringBuilder().append("CODcr: ").append(data.codcr).append("mg/L").append(" | ")
                .append("NH3-N: ").append(data.ammonia_nitrogen)
            // This append gives NH3-N its mg/L unit, which the builder above leaves off.
            tvContent.text = textToAppend.append("mg/L").toString()

            tvContent1.text = StringBuilder().append("MLSS:").append(data.mlss).append("mg/L").toString()
        }
    }
}
