/*
 * Binds each DispatchListBean as a group card showing the station name, the approval time and a
 * nested single-column list of its allot_details, which MaintenanceDispatchItemAdapter renders. A
 * new inner adapter is built on every bind. It is given the detail count so it can find its last
 * row. Its item clicks launch WaitingListDetailsActivity with the clicked detail's
 * maintenance_allot_id.
 */
package com.solvanix.workbench.maintenancedispatch.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.Laboratory.adapter.LaboratoryAppendUtils
import com.solvanix.workbench.databinding.ItemMaintenanceDispatchBinding
import com.solvanix.workbench.maintenancedispatch.ui.WaitingListDetailsActivity
import com.solvanix.workbench.pollingrepair.entity.DispatchListBean

public class MaintenanceDispatchAdapter(val tilte:String? = null, val number:Int,val activity: AppCompatActivity) :
    BaseAdapter<DispatchListBean>(false) {
        override fun bindItem(data:DispatchListBean, holder: BaseViewHolder, position: Int)
    {
        val viewBinding = ItemMaintenanceDispatchBinding.bind(holder.itemView)
        viewBinding.run {
            // The top divider is hidden only on the first card, so separators appear between cards
            // but not above the list.
            if (position==0)
            {
               line1.visibility=View.GONE
            }else{
                line1.visibility=View.VISIBLE
            }

            tvName.text =data.water_station_name
            tvTime.text = LaboratoryAppendUtils.appendText(tvTime, "viewBinding.tvTime", "报修审核时间：").append(data.approval_date) .toString()



            listItem.layoutManager =GridLayoutManager(activity,1)
         val  adapter=MaintenanceDispatchItemAdapter(data.allot_details.size,activity)
            adapter.setData(data.allot_details)
            // The listener gets the clicked index and looks it up in the same data.allot_details
            // list that was passed to setData, so the two must stay in step.
            adapter.setOnItemClickListener { item->
                ActivityLauncher.start(adapter.activity,WaitingListDetailsActivity::class.java, bundleOf("maintenance_allot_id" to data.allot_details[item].maintenance_allot_id) )
            }
            listItem.adapter =adapter

        }

    }



}
