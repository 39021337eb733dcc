/*
 * Binds the AllotDetail entries nested inside a MaintenanceDispatchAdapter card, one row per
 * detail awaiting dispatch. The parent passes in size as the detail count, and the adapter
 * compares it with position to hide the divider under the last row. Each row shows a fixed action
 * label that opens WaitingListDetailsActivity for its maintenance_allot_id. It also shows a fault
 * description chosen by repairs_detail_type and an icon chosen by repairs_level, using the same
 * code tables as MaintenanceDispatchAdapter2.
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
import com.solvanix.workbench.databinding.ItemMaintenanceDispatchItemBinding
import com.solvanix.workbench.maintenancedispatch.ui.WaitingListDetailsActivity
import com.solvanix.workbench.pollingrepair.entity.AllotDetail

public class MaintenanceDispatchItemAdapter(val size:Int,val activity:AppCompatActivity) :
    BaseAdapter<AllotDetail>(false) {
        override fun bindItem(data:AllotDetail, holder: BaseViewHolder, position: Int)
    {
        val viewBinding = ItemMaintenanceDispatchItemBinding.bind(holder.itemView)
        viewBinding.run {

            tvStatus.text ="去派单"
            // A tap on the status label opens the waiting-list details for this detail's
            // maintenance_allot_id.
            tvStatus.onLongIntervalClick{
                ActivityLauncher.start(activity,WaitingListDetailsActivity::class.java, bundleOf("maintenance_allot_id" to data.maintenance_allot_id) )

            }
            // With size 3, positions 0 and 1 keep line1 visible and position 2 hides it. size must
            // match the list given to setData, or the divider is hidden on the wrong row.
            if (size-1==position){
                line1.visibility=View.GONE
            }else{
                line1.visibility=View.VISIBLE
            }
            when(data.repairs_detail_type){
                0->{
                    tvContent.text =LaboratoryAppendUtils.appendText(tvContent, "viewBinding.tvContent", "设备故障-").append(data.attribute_name) .toString()
                }
                1->{
                    tvContent.text ="水质异常"
                }
                2->{
                    tvContent.text ="其他故障"
                }
            }
            // Codes outside 0 to 2 leave tvContent and ivImg1 unchanged.
            when(data.repairs_level){
                0->{
                    ivImg1.setImageResource(R.mipmap.ic_di)
                }
                1->{
                    ivImg1.setImageResource(R.mipmap.ic_bt_zhong)
                }
                2->{
                    ivImg1.setImageResource(R.mipmap.ic_gao)
                }
            }
        }

    }



}
