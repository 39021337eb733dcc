/*
 * Shows one dosing record from a row's patrolDo list as a single line of text with its time and
 * its quantity in kg. title is the parent row's name, passed in by AerobicPoolDetailsAdapter.
 */
package com.solvanix.workbench.debugdata.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsItemBinding
import com.solvanix.workbench.debugdata.entity.Agentiaean

class AerobicPoolDetailsItemAdapter(private val title: String) :
    BaseAdapter<Agentiaean>(false) {

    override fun bindItem(data: Agentiaean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsItemBinding.bind(holder.itemView)
        // A time containing "-" is taken as a full "yyyy-MM-dd HH:mm" value and cut down to
        // "HH:mm". Any other value is shown as it stands.
        val time = if (data.medicate_time.contains("-")){
            TimeUtils.formatDate(data.medicate_time, "yyyy-MM-dd HH:mm","HH:mm")
        }else{
            data.medicate_time
        }

        if (title == "好氧池"){
            viewBinding.tvContent.text = "时间: $time"+" | 投加量: ${data.medicate_quantity}kg"
        }else{
            viewBinding.tvContent.text = "时间: $time"+" | 投加量: ${data.medicate_quantity}kg"
        }

    }

}
