/*
 * Renders each patrolSv reading as one text line with its detection time and two percentage
 * values.
 */
package com.solvanix.workbench.debugdata.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.debugdata.entity.DebugSvBean

class SvDetailsItemAdapter : BaseAdapter<DebugSvBean>(false) {

    override fun bindItem(data: DebugSvBean, holder: BaseViewHolder, position: Int) {

        with(ItemOperationInspectionDetailsItemBinding.bind(holder.itemView)) {
            // Full date-time values are shortened to hours and minutes
            val sv_detection_time = if (data.sv_detection_time.contains("-")) {
                TimeUtils.formatDate(data.sv_detection_time, "yyyy-MM-dd HH:mm", "HH:mm")
            } else {
                data.sv_detection_time
            }
            // Both percentages are shown as stored with a % sign appended, with no rounding.
            val content =
                "时间: $sv_detection_time | 好氧池: ${data.sv_aerobic_pool}% | MBR池: ${data.sv_mbr}%"
            tvContent.text = content

        }
    }

}
