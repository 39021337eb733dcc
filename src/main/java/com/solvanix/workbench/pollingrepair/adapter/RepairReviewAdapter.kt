/*
 * Binds each RepairReviewBean to a repair-review row, and the constructor's number picks which
 * variant is shown. Every row shows the station name and opens RepairReviewDetailsActivity with
 * its repairs_id when tapped. Number 0 shows the report time and a clickable status label. Number
 * 1 shows the approval date and a state icon in ivImg3, and hides the label.
 */
package com.solvanix.workbench.pollingrepair.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.databinding.BaseItemAdapterEmptyBinding
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.R
import com.solvanix.workbench.RepairReview.ui.RepairReviewDetailsActivity
import com.solvanix.workbench.databinding.ItemPollingRepairTaskBinding
import com.solvanix.workbench.pollingrepair.entity.RepairReviewBean

class RepairReviewAdapter(val tilte: String? = null, val number:Int,val activity: AppCompatActivity) :
    BaseAdapter<RepairReviewBean>(false) {

    override fun bindEmpty(viewBinding: BaseItemAdapterEmptyBinding)  {
        // Removes every child of the empty-state root before passing it to the base class.
        viewBinding.root.removeAllViews()
        super.bindEmpty(viewBinding)
    }

    override fun bindItem(data: RepairReviewBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemPollingRepairTaskBinding.bind(holder.itemView)

        // All three images are hidden on every bind because holders are reused; only the number 1
        // branch shows ivImg3 again, so a reused row never keeps a stale icon.
        viewBinding.ivImg1.visibility=GONE
        viewBinding.ivImg2.visibility=GONE
        viewBinding.ivImg3.visibility=GONE
        // The divider line1 is shown only at position 0 and is hidden everywhere else, for the
        // same reuse reason.
        if (position==0){
            viewBinding.line1.visibility= VISIBLE
        }else{
            viewBinding.line1.visibility=GONE
        }
        // A tap opens details; both the row and the status text pass the same repairs_id under the
        // key "repairs_id".
        viewBinding.lyItme.onLongIntervalClick {
            ActivityLauncher.launch(
                activity,
                RepairReviewDetailsActivity::class.java,
                bundleOf("repairs_id" to data.repairs_id)
            )
        }
        viewBinding.tvName.text=data.water_station_name
        // Any number other than 0 or 1 matches neither branch, so tvTime and tvStatus keep
        // whatever the layout or the previous binding left in them.
        when (number) {
            0 -> {
                viewBinding.tvTime.text=StringBuilder("报修时间：").append(data.repairs_time).toString()
                viewBinding.tvStatus.text="去审核"
                viewBinding.tvStatus.onLongIntervalClick {
                    ActivityLauncher.launch(
                        activity,
                        RepairReviewDetailsActivity::class.java,
                        bundleOf("repairs_id" to data.repairs_id)
                    )
                }
            }
            1 -> {
                viewBinding.tvTime.text=StringBuilder("审核时间：").append(data.approval_date).toString()
                viewBinding.ivImg3.visibility= VISIBLE
                viewBinding.tvStatus.visibility= GONE

                // 0 agreed, 1 not agreed (ic_sh_normal), other values sent back (ic_sh_bh).
                if (data.repair_approval_state == 0) {
                    viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_press)
                } else if (data.repair_approval_state == 1) {
                    viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_normal)
                } else {
                    viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_bh)
                }
            }
        }
    }
}
