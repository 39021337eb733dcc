/*
 * Binds one row per Equipment with its attribute name and a divider under each row except position
 * mSize - 1. For status "0" or "1", two exclusive toggles, tvZc and tvYc, write normal_flag back
 * into the Equipment and notify mHandler. For status "2", both toggles are hidden and a read-only
 * label shows the stored flag. Any other status leaves the toggles as laid out.
 */
package com.solvanix.workbench.pollingrepair.adapter

import android.os.Handler
import android.view.View
import android.widget.TextView
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemPollingRepairTaskDetailsBinding
import com.solvanix.workbench.pollingrepair.entity.Equipment
import kotlin.math.roundToInt

class PollRepairDetailsItemAdapter(
    private val status: String,
    private val mHandler:Handler,
    private val mSize: Int
) : BaseAdapter<Equipment>(false) {
    override fun bindItem(data: Equipment, holder: BaseViewHolder, position: Int) {
        val itemBinding = ItemPollingRepairTaskDetailsBinding.bind(holder.itemView)
        itemBinding.tvName.text = data.attribute_name
        // mSize comes from the constructor, not the bound list, so it must match the item count.
        // Rows are recycled, so the else branch restores the divider.
        if ((mSize - 1) == position) {
            itemBinding.viewLine.visibility = View.GONE
        } else {
            itemBinding.viewLine.visibility = View.VISIBLE
        }
        when (status) {
            "0" -> {
                setStatus(itemBinding.tvZc, itemBinding.tvYc, data)
            }
            "1" -> {
                setStatus(itemBinding.tvZc, itemBinding.tvYc, data)
            }
            "2" -> {
                itemBinding.tvZc.visibility = View.GONE
                itemBinding.tvYc.visibility = View.GONE
                val normal_flag = data.normal_flag
                itemBinding.tvStauts.visibility = View.VISIBLE
                if (normal_flag!=null){
                    // Any normal_flag that rounds to 0 counts as abnormal; every other
                    // non-null value shows as normal, and null leaves the label unchanged.
                    if (normal_flag.toString().toDouble().roundToInt()==0){
                        itemBinding.tvStauts.text="异常"
                        itemBinding.tvStauts.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_tv_red))
                    }else {
                        itemBinding.tvStauts.text="正常"
                        itemBinding.tvStauts.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_tv_black))

                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * The initial state comes from normal_flag rounded to an Int: null or unparsable selects
     * neither, 0 selects tvYc, and any other value selects tvZc. The selected toggle is disabled,
     * so flag 1.0 leaves tvZc selected and disabled and tvYc enabled.
     */
    private fun setStatus(tvZc: TextView, tvYc: TextView, data: Equipment) {
        val flag = data.normal_flag?.toString()?.toDoubleOrNull()?.roundToInt()
        tvZc.isSelected = flag != null && flag != 0
        tvYc.isSelected = flag == 0
        tvZc.isEnabled = !tvZc.isSelected
        tvYc.isEnabled = !tvYc.isSelected
        // Only an enabled, unselected toggle can be clicked, so a click selects it, clears the
        // other and swaps which one is enabled. After any click exactly one stays selected.
        tvZc.onClick {
            tvZc.isSelected = !tvZc.isSelected
            tvYc.isSelected = !tvZc.isSelected
            tvZc.isEnabled = false
            tvYc.isEnabled = true
            setData(tvZc, tvYc, data)
        }
        tvYc.onClick {
            tvYc.isSelected = !tvYc.isSelected
            tvZc.isSelected = !tvYc.isSelected
            tvYc.isEnabled = false
            tvZc.isEnabled = true
            setData(tvZc, tvYc, data)
        }
    }

    // normal_flag: 1 = normal, 0 = abnormal
    private fun setData(tvZc: TextView, tvYc: TextView, data: Equipment) {
        if (tvZc.isSelected) {
            data.normal_flag = 1
        }
        if (tvYc.isSelected) {
            data.normal_flag = 0
        }
        // Sent after every click so the handler's owner can react to the changed Equipment.
        mHandler.sendEmptyMessage(1000)
    }
}
