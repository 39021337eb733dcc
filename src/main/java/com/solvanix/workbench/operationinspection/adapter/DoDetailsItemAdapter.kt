/*
 * Each PatrolDoBean reading is formatted as two text lines: the time and two pool values, then the
 * MBR value. The title given by the outer row picks the unit: "温度" gets ℃ and any other title gets
 * mg/L.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.view.View
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.operationinspection.entity.PatrolDoBean

class DoDetailsItemAdapter(private val title: String) :
    BaseAdapter<PatrolDoBean>(false) {

    override fun bindItem(
        data: PatrolDoBean,
        holder: BaseViewHolder,
        position: Int
    ) {
        val viewBinding = ItemOperationInspectionDetailsItemBinding.bind(holder.itemView)
        // Set on every bind, so the row is shown whatever state the recycled view was left in.
        viewBinding.lyContent.visibility = View.VISIBLE

        // Only a value containing "-" is parsed as "yyyy-MM-dd HH:mm" and cut down to "HH:mm". A
        // value without "-", such as one already in HH:mm form, is shown unchanged.
        val detectionTime =
            if(data.detection_time.contains("-")) {
                TimeUtils.formatDate(data.detection_time, "yyyy-MM-dd HH:mm", "HH:mm")
            } else {
                data.detection_time
            }

        if (title == "温度") {
            viewBinding.tvContent.text = "时间: $detectionTime" + " | " + "好氧池: ${data.aerobic_pool}℃"+ " | " + "兼养池: ${data.facultative_tank}" + "℃"
            viewBinding.tvContent1.text =
                "MBR池: ${data.mbr}" + "℃"

        } else {
            viewBinding.tvContent.text = "时间: $detectionTime" + " | " + "好氧池: ${data.aerobic_pool}mg/L" + " | " + "兼养池: ${data.facultative_tank}" + "mg/L"
            viewBinding.tvContent1.text =
                "MBR池: ${data.mbr}" + "mg/L"

        }
    }
}
