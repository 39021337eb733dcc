/*
 * Renders each timed entry as one text line showing its start time, end time and duration.
 */
package com.solvanix.workbench.debugdata.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.debugdata.entity.ManipulateDataBean

class ManipulateDetailsItemAdapter : BaseAdapter<ManipulateDataBean>(false) {

    override fun bindItem(data: ManipulateDataBean, holder: BaseViewHolder, position: Int) {

        with(ItemOperationInspectionDetailsItemBinding.bind(holder.itemView)) {
            // Full date-time values are shortened to hours and minutes
            val start_time = if (data.start_time.contains("-")) {
                TimeUtils.formatDate(data.start_time, "yyyy-MM-dd HH:mm", "HH:mm")
            } else {
                data.start_time
            }
            val end_time = if (data.end_time.contains("-")) {
                TimeUtils.formatDate(data.end_time, "yyyy-MM-dd HH:mm", "HH:mm")
            } else {
                data.end_time
            }


            // The duration is shown as stored, followed by "min".
            val content =
                "开始: ${start_time} | 结束: ${end_time} | 时长:${data.duration}min"
            tvContent.text = content
        }
    }

}
