/*
 * Shows one reading from a row's patrolDo list across two text lines, with the aerobic and
 * facultative values in tvContent and the MBR value in tvContent1. title is the parent row's name,
 * and it picks the unit.
 */
package com.solvanix.workbench.debugdata.adapter

import android.view.View
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.debugdata.entity.DebugDoBean

class DoDetailsItemAdapter(private val title: String) :
    BaseAdapter<DebugDoBean>(false) {

    override fun bindItem(data: DebugDoBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsItemBinding.bind(holder.itemView)
        // Forced visible on every bind, so this row always shows its content block.
        viewBinding.lyContent.visibility = View.VISIBLE
        // A time containing "-" is parsed as "yyyy-MM-dd HH:mm" and shown as "HH:mm". Other values
        // are shown as they stand.
        val time = if (data.detection_time.contains("-")){
            TimeUtils.formatDate(data.detection_time, "yyyy-MM-dd HH:mm","HH:mm")
        }else{
            data.detection_time
        }

        // Rows titled "温度" use ℃, and all other titles use mg/L.
        if (title == "温度"){
            viewBinding.tvContent.text = "时间: $time"+" | 好氧池: ${data.aerobic_pool}℃ | 兼养池: ${data.facultative_tank}℃"
            viewBinding.tvContent1.text = "MBR池: ${data.mbr}℃"
        }else{
            viewBinding.tvContent.text = "时间: $time"+" | 好氧池: ${data.aerobic_pool}mg/L | 兼养池: ${data.facultative_tank}mg/L"
            viewBinding.tvContent1.text = "MBR池: ${data.mbr}mg/L"
        }

    }

}
