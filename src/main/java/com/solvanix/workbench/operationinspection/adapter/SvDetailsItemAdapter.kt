/*
 * Formats each reading as one line: time, then the 好氧池 value, then the MBR池 value, separated by "
 * | ". Each value is followed by %.
 */
package com.solvanix.workbench.operationinspection.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.operationinspection.entity.PatrolSvBean

class SvDetailsItemAdapter: BaseAdapter<PatrolSvBean>(showEmpty = false) {
    override fun bindItem(data: PatrolSvBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsItemBinding.bind(holder.itemView).apply {
            // 判断是否需要格式化时间
        val displayTime = if (data.sv_detection_time.contains("-")) {
                TimeUtils.formatDate(data.sv_detection_time, "yyyy-MM-dd HH:mm", "HH:mm")
            } else {
                data.sv_detection_time
            }
        //显示内容拼接
        val textToAppend = "时间: $displayTime" + " | " + "好氧池: ${data.sv_aerobic_pool}%" + " | " + "MBR池: ${data.sv_mbr}"
            // The closing % belongs to the MBR池 value, which the template above leaves without a
            // unit.
            tvContent.text = textToAppend + "%"
        }
    }
}
