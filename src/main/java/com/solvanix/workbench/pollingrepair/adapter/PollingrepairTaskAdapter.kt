/*
 * Binds one row of a patrol or repair task list, and the constructor's number chooses which of
 * four display modes the row uses. Each bind first resets the icons, sets the station name and the
 * top divider, then fills the time line, status icons and action label for that mode. It also
 * wires taps on both the status text and the whole row to open a details screen, passing
 * patrol_scheme_id. Modes 0 to 2 open the patrol task details screen, and mode 3 opens the repair
 * report details screen.
 */
package com.solvanix.workbench.pollingrepair.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.solvanix.workbench.Laboratory.adapter.launch
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemPollingRepairTaskBinding
import com.solvanix.workbench.pollingrepair.entity.PollingrepairListBean
import com.solvanix.workbench.pollingrepair.ui.PollingRepairTaskDetailsActivity
import com.solvanix.workbench.pollingrepair.ui.RepairReportDetailsActivity

/**
 * number is fixed for the adapter's lifetime, so every row in one list uses the same mode. A value
 * outside 0 to 3 leaves the time, status and click handlers unset. activity is used only to start
 * the details screens.
 */
class PollingrepairTaskAdapter (
    val tilte: String? = null,
    val number: Int,
    val activity: AppCompatActivity,
) : BaseAdapter<PollingrepairListBean>(false) {
    override fun bindItem(data: PollingrepairListBean, holder: BaseViewHolder, position: Int) {
        // Rows are recycled, so every view this method changes is set again on each bind rather
        // than assumed from the layout.
        val viewBinding = ItemPollingRepairTaskBinding.bind(holder.itemView)

        // 这里有部分控件显示默认不显示
        viewBinding.ivImg1.isVisible = false
        viewBinding.ivImg2.isVisible = false
        viewBinding.ivImg3.isVisible = false
        // 水站名称
        viewBinding.tvName.text = data.water_station_name


        // 这个是顶部分割线
        if (position == 0) {
            // Only the first row shows the top divider, and every other row hides it again.
            viewBinding.line1.isVisible = true
        } else {
            viewBinding.line1.isVisible = false
        }


        when (number) {
            0 -> {
                // 巡检时间
                viewBinding.tvTime.text = "巡检时间：${data.patrol_time}"
                // 去巡检
                viewBinding.tvStatus.text = "去巡检"
                // Navigation is bound to taps on both the status text and the whole item.
                viewBinding.tvStatus.onLongIntervalClick {
                    activity.launch(
                        PollingRepairTaskDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
                viewBinding.lyItme.onLongIntervalClick {
                    activity.launch(
                        PollingRepairTaskDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
            }

            // Same as mode 0, plus an overtime badge. When overtime_flag is false, ivImg2 stays
            // hidden from the reset above.
            1 -> {
                // 超时标识
                if (data.overtime_flag) {
                    viewBinding.ivImg2.isVisible = true
                    viewBinding.ivImg2.setImageResource(R.mipmap.ic_bt_cs)
                }
                // 巡检时间
                viewBinding.tvTime.text = "巡检时间：${data.patrol_time}"
                // 去巡检
                viewBinding.tvStatus.text = "去巡检"
                viewBinding.tvStatus.onLongIntervalClick {
                    activity.launch(
                        PollingRepairTaskDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
                viewBinding.lyItme.onLongIntervalClick {
                    activity.launch(
                        PollingRepairTaskDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
            }

            // In this mode ivImg1 is always shown, and its image reports the patrol result.
            2 -> {
                // 巡检状态，展示用
                viewBinding.ivImg1.isVisible = true

                // 巡检时间
                viewBinding.tvTime.text = "实际巡检时间：${data.practical_patrol_time}"
                // 巡检结果
                if (data.patrol_result_state == 1) {
                    // A result state of exactly 1 shows the normal icon and hides the action text.
                    // Any other value counts as abnormal.
                    viewBinding.ivImg1.setImageResource(R.mipmap.ic_bt_zc)
                    viewBinding.tvStatus.isVisible = false
                } else {
                    viewBinding.ivImg1.setImageResource(R.mipmap.ic_bt_yc)
                    // 已报修
                    if (data.repairs_flag == 1) {
                        // For an abnormal result, repairs_flag 1 shows the reported badge in place
                        // of the action. For example, result state 2 with repairs_flag 0 shows the
                        // abnormal icon plus a 去报修 label.
                        viewBinding.tvStatus.isVisible = false
                        viewBinding.ivImg3.isVisible = true
                        viewBinding.ivImg3.setImageResource(R.mipmap.ic_ybx)
                    } else {
                        viewBinding.tvStatus.isVisible = true
                        viewBinding.ivImg3.isVisible = false
                        viewBinding.tvStatus.text = "去报修"
                    }
                }
                // These handlers are bound even when tvStatus is hidden, so a tap on the row still
                // opens the details screen.
                viewBinding.tvStatus.onLongIntervalClick {
                    activity.launch(
                        PollingRepairTaskDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
                viewBinding.lyItme.onLongIntervalClick {
                    activity.launch(
                        PollingRepairTaskDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
            }

            3 -> {
                // 报修时间
                viewBinding.tvTime.text = "报修时间：${data.repairs_time}"
                viewBinding.ivImg3.isVisible = true
                viewBinding.tvStatus.isVisible = false
                // repairs_state 0 shows the pending-review icon and skips the approval check.
                // Otherwise approval state 0 or 1 picks one of two icons.
                if (data.repairs_state == 0) {
                    viewBinding.ivImg3.setImageResource(R.mipmap.ic_dsh)
                } else {
                    if (data.repair_approval_state == 0) {
                        viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_press)
                    } else if (data.repair_approval_state == 1) {
                        viewBinding.ivImg3.setImageResource(R.mipmap.ic_sh_normal)
                    } else {
                        // Any other approval state swaps the icon for a 再次报修 label. For example,
                        // repairs_state 1 with repair_approval_state 2 ends up here.
                        viewBinding.ivImg3.isVisible = false
                        viewBinding.tvStatus.isVisible = true
                        viewBinding.tvStatus.text = "再次报修"
                    }
                }

                // This mode opens the repair report details screen with the same patrol_scheme_id
                // key.
                viewBinding.tvStatus.onLongIntervalClick {
                    activity.launch(
                        RepairReportDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
                viewBinding.lyItme.onLongIntervalClick {
                    activity.launch(
                        RepairReportDetailsActivity::class.java,
                        bundleOf("patrol_scheme_id" to data.patrol_scheme_id)
                    )
                }
            }
        }

    }
}
