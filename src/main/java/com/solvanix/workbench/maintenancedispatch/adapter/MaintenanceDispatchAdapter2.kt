/*
 * Binds MaintenanceBean rows for already dispatched orders into the polling-repair task layout:
 * station name, dispatch time, a fault description, a level icon and a tap target that opens
 * OrderedDetailsActivity. lySbStatus is always shown and tvStatus always hidden, so this layout's
 * other status display never appears here. The integer codes repairs_detail_type and repairs_level
 * choose the fault text and the icon.
 */
package com.solvanix.workbench.maintenancedispatch.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.Laboratory.adapter.LaboratoryAppendUtils
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemPollingRepairTaskBinding
import com.solvanix.workbench.maintenancedispatch.ui.OrderedDetailsActivity
import com.solvanix.workbench.pollingrepair.entity.MaintenanceBean

public class MaintenanceDispatchAdapter2(val tilte:String? = null, val number:Int,val activity: AppCompatActivity) :
    BaseAdapter<MaintenanceBean>(false) {
        override fun bindItem(data:MaintenanceBean, holder: BaseViewHolder, position: Int)
    {
        val viewBinding = ItemPollingRepairTaskBinding.bind(holder.itemView)
        viewBinding.run {
            tvName.text =data.water_station_name
            lySbStatus.visibility=View.VISIBLE
            tvStatus.visibility=View.GONE
            tvTime.text = LaboratoryAppendUtils.appendText(tvTime, "viewBinding.tvTime", "派单时间：").append(data.maintenance_allot_time) .toString()
          // Unlike MaintenanceDispatchAdapter, this adapter shows line1 only on the first row and
          // hides it on every other row.
          if (position==0){
              viewBinding.line1.visibility=View.VISIBLE
              }else{
              viewBinding.line1.visibility=View.GONE
              }
            // A tap opens the ordered details for this row's
            // maintenance_allot_id.
            lyItme.onLongIntervalClick {
                ActivityLauncher.start(activity,OrderedDetailsActivity::class.java, bundleOf("maintenance_allot_id" to data.maintenance_allot_id) )
            }
             // Type 0 puts the fixed fault prefix before attribute_name, and types 1 and 2 use
             // fixed texts. Any other value leaves tvSbStatus as it was.
             when(data.repairs_detail_type){
                 0->{
                     viewBinding.tvSbStatus.text =LaboratoryAppendUtils.appendText(viewBinding.tvSbStatus, "viewBinding.tvSbStatus", "设备故障-").append(data.attribute_name) .toString()
                 }
                 1->{
                       viewBinding.tvSbStatus.text ="水质异常"
                 }
                 2->{
                     viewBinding.tvSbStatus.text ="其他故障"
                 }
             }

            // Levels 0, 1 and 2 select ic_di, ic_bt_zhong and ic_gao. Any other level keeps
            // whatever image ivImg4 already had.
            when(data.repairs_level){
                0->{
                    viewBinding.ivImg4.setImageResource(R.mipmap.ic_di)
                }
                1->{
                    viewBinding.ivImg4.setImageResource(R.mipmap.ic_bt_zhong)
                }
                2->{
                    viewBinding.ivImg4.setImageResource(R.mipmap.ic_gao)
                }
            }


        }

    }

}
