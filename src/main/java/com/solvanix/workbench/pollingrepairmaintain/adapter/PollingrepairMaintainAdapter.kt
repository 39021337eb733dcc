/*
 * Fills one row of a repair work-order list from a MiantainListBean: it hides the badge icons,
 * shows the station name, a fault label and a level icon, then branches on the constructor's
 * number to set the time and status text and attach a click that opens a detail screen. Because
 * number is fixed per adapter, every row in one list takes the same branch. The row's own fields
 * choose the label, the level icon and, for number 2, the approval icon and flag.
 */
package com.solvanix.workbench.pollingrepairmaintain.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemPollingRepairTaskBinding
import com.solvanix.workbench.pollingrepair.entity.MiantainListBean
import com.solvanix.workbench.pollingrepairmaintain.ui.RepairedDetailsActivity
import com.solvanix.workbench.pollingrepairmaintain.ui.TobeRepairedDetailsActivity

/**
 * number picks the list mode: 0 and 1 open TobeRepairedDetailsActivity and 2 opens
 * RepairedDetailsActivity. Any other value leaves the time text, status text and click unset.
 */
class PollingrepairMaintainAdapter(
    val tilte:String? = null,
    val number: Int ,
    val activity: AppCompatActivity,
) : BaseAdapter<MiantainListBean>(false) {

    override fun bindItem(data: MiantainListBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemPollingRepairTaskBinding.bind(holder.itemView)

        // The badges are hidden first so that one shown on an earlier bind of this view does not
        // carry over; each branch below re-shows only the badges it needs.
        viewBinding.ivImg1.visibility = View.GONE
        viewBinding.ivImg2.visibility = View.GONE
        viewBinding.ivImg3.visibility = View.GONE
        viewBinding.tvName.text = data.water_station_name
        viewBinding.lySbStatus.visibility =View.VISIBLE



//分界点
        if (position == 0) {
            // The top divider appears on the first row only.
            viewBinding.line1.visibility = View.VISIBLE
        } else {
            viewBinding.line1.visibility = View.GONE
        }
        // For types 0 and 1 the label is a fixed prefix, plus "-" and attribute_name when that is
        // non-null. For example, type 0 with "A" gives "设备故障-A", and with null it gives just
        // "设备故障".
        when (data.repairs_detail_type) {
            0 -> {
                viewBinding.tvSbStatus.text = "设备故障" + (if (data.attribute_name != null) "-" + data.attribute_name else "")
            }
            1 -> {
                viewBinding.tvSbStatus.text = "水质异常" + (if (data.attribute_name != null) "-" + data.attribute_name else "")

            }
            else -> {
                // Other types show attribute_name, or the default when it is null, with every "情况"
                // replaced by "故障".
                val name = data.attribute_name?:"其他故障"
                viewBinding.tvSbStatus.text = name.replace("情况","故障")
            }
        }

//工单故障等级： 0-低,1-中,2-高
        when (data.repairs_level) {
            0 -> {
                viewBinding.ivImg4.setImageResource(R.mipmap.ic_di)

            }
            1 -> {
                viewBinding.ivImg4.setImageResource(R.mipmap.ic_bt_zhong)

            }
            2 -> {
                viewBinding.ivImg4.setImageResource(R.mipmap.ic_gao)
            }
        }

        when (number) {
            // Modes 0 and 1 differ only in the type extra (1 or 2) and in mode 1's overtime badge.
            0,
            -> {
                viewBinding.tvTime.text = "维修结点时间：" + data.dispose_end_time
                viewBinding.tvStatus.text = "去维修"
                viewBinding.lyItme.onLongIntervalClick {
                    ActivityLauncher.start(activity, TobeRepairedDetailsActivity::class.java,bundleOf(
                        "maintenance_allot_id" to data.maintenance_allot_id,
                        "type" to 1,
                    ))

                }
            }


            1 -> {
                if (data.overtime_flag){
                    viewBinding.ivImg2.visibility = View.VISIBLE
                    viewBinding.ivImg2.setImageResource(R.mipmap.ic_bt_cs)
                }
                viewBinding.tvTime.text = "维修结点时间：" + data.dispose_end_time

                viewBinding.tvStatus.text = "去维修"
                viewBinding.lyItme.onLongIntervalClick {
                    ActivityLauncher.start(activity, TobeRepairedDetailsActivity::class.java,bundleOf(
                        "maintenance_allot_id" to data.maintenance_allot_id,
                        "type" to 2,
                    ))

                }
            }
            2 -> {
                // 审核状态标记，随点击传给详情页
                var maintenance_state_flag = 0
                viewBinding.tvTime.text = "实际维修时间：" + data.dispose_maintenance_time
                viewBinding.ivImg3.visibility=View.VISIBLE
                viewBinding.tvStatus.visibility=View.GONE



                // approval_state 0 gives flag 1. Otherwise, maintian_approval_state 0 gives 2, 1
                // gives 3 and swaps the icon for "再次维修" text, and any other value gives 4.
                if (data.approval_state == 0) {
                    maintenance_state_flag = 1
                    viewBinding.ivImg3.setImageResource(R.mipmap.ic_dsh)
                }else{
                    if (data.maintian_approval_state ==0) {
                        maintenance_state_flag = 2
                        viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_press)
                    } else if (data.maintian_approval_state ==1) {
                        maintenance_state_flag = 3
                        viewBinding.ivImg3.visibility=View.GONE
                        viewBinding.tvStatus.visibility=View.VISIBLE
                        viewBinding.tvStatus.text = "再次维修"


                    }else{
                        maintenance_state_flag = 4
                        viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_normal)
                    }
                }

                // The flag goes into the bundle as a String, not an Int.
                viewBinding.lyItme.onLongIntervalClick {
                    ActivityLauncher.start(activity, RepairedDetailsActivity::class.java,bundleOf(
                        "maintenance_allot_id" to data.maintenance_allot_id,
                        "maintenance_state_flag" to maintenance_state_flag.toString(),
                    ))

                }
            }
        }
    }
}
