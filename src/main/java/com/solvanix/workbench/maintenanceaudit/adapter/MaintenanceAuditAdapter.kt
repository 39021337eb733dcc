/*
 * Binds each maintenance-audit row. It fills the station name and a status label derived from the
 * fault type, and picks a level icon. It then applies one of two layouts, chosen once per adapter
 * by number. With number 0 it shows the actual repair time and opens NormalRepairedDetailsActivity
 * on a tap. With number 1 it shows the review time and an approval icon, and opens
 * RepairedReviewedDetailsActivity. Both screens get maintenance_id in the extras.
 */
package com.solvanix.workbench.maintenanceaudit.adapter

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemPollingRepairTaskBinding
import com.solvanix.workbench.maintenanceaudit.ui.NormalRepairedDetailsActivity
import com.solvanix.workbench.maintenanceaudit.ui.RepairedReviewedDetailsActivity
import com.solvanix.workbench.pollingrepair.entity.MaintenanceAuditBean

/**
 * number is fixed for the adapter's life, so every row uses the same branch; values other than 0
 * or 1 leave the time, status and click handler unset.
 */
class MaintenanceAuditAdapter(
    val tilte: String? = null,
    val number: Int,val activity: AppCompatActivity
) : BaseAdapter<MaintenanceAuditBean>(false) {
    override fun bindItem(
        data: MaintenanceAuditBean,
        holder: BaseViewHolder,
        i: Int,
    ) {
        with(ItemPollingRepairTaskBinding.bind(holder.itemView)) {
            // These three slots are hidden on every bind so that a recycled row never keeps an
            // image from an earlier item; only the number 1 branch shows ivImg3 again.
            ivImg1.visibility = View.GONE
            ivImg2.visibility = View.GONE
            ivImg3.visibility = View.GONE
            tvName.text = data.water_station_name
            lySbStatus.visibility = View.VISIBLE
            // Only the first row shows the line1 divider; every other position hides it.
            if (i == 0) {
                line1.visibility = View.VISIBLE
            } else {
                line1.visibility = View.GONE
            }
            // For example, type 0 with attribute_name "X" gives "设备故障-X" and with null gives
            // "设备故障". Type 1 swaps "情况" for "异常" in the name, or uses "水质异常" when it is null.
            // Every other type swaps "情况" for "故障", or uses "其他故障".
            when (data.repairs_detail_type) {
                0 -> {
                    tvSbStatus.text = "设备故障" + if (data.attribute_name != null) "-${data.attribute_name}" else ""
                }

                1 -> {
                         tvSbStatus.text = data.attribute_name?.replace("情况", "异常")?:"水质异常"
                }

                else -> {
                         tvSbStatus.text = data.attribute_name?.replace("情况", "故障")?:"其他故障"
                }
            }
            // Levels outside 0, 1 and 2 leave ivImg4 showing whatever icon the recycled view last
            // held.
            when (data.repairs_level) {
                0 -> ivImg4.setImageResource(R.mipmap.ic_di)
                1 -> ivImg4.setImageResource(R.mipmap.ic_bt_zhong)
                2 -> ivImg4.setImageResource(R.mipmap.ic_gao)
            }
            when (number) {
                0 -> {
                    tvTime.text = "实际维修时间：${data.dispose_maintenance_time}"
                    tvStatus.text="去审核"
                    // A tap opens the details and passes only maintenance_id.
                    lyItme.onLongIntervalClick {
                        activity.startActivity(
                            Intent(activity, NormalRepairedDetailsActivity::class.java)
                                .putExtras(bundleOf("maintenance_id" to data.maintenance_id))
                        )
                    }
                }
                1 -> {
                    tvTime.text = "维修审核时间：${data.maintian_approval_date}"
                    ivImg3.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                    // States 0 and 1 have their own icons; any other state, including unexpected
                    // ones, falls back to the normal icon.
                    when(data.maintian_approval_state){
                        0->{ivImg3.setImageResource(R.mipmap.ic_sh_press)}
                        1->{ivImg3.setImageResource(R.mipmap.ic_sh_bh)}
                        else->{ivImg3.setImageResource(R.mipmap.ic_sh_normal)}
                    }
                    // This uses the same extra key as the number 0 branch, so both detail screens
                    // read maintenance_id.
                    lyItme.onLongIntervalClick {
                                activity.startActivity(
                                    Intent(activity, RepairedReviewedDetailsActivity::class.java)
                                        .putExtras(bundleOf("maintenance_id" to data.maintenance_id))
                                )
                            }
                }
            }
        }
    }

}
