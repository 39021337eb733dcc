/*
 * Binds the rows of the debug-data list: the station name, the publish and debug dates, and the
 * sludge amount in kg. Tapping the item opens DebugDataDetailsActivity for that record. The caller
 * keeps totalRow up to date, and bindItem uses it to decide whether the last row shows the tvRoot
 * footer.
 */
package com.solvanix.workbench.debugdata.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.databinding.ItemLaboratoryBinding
import com.solvanix.workbench.debugdata.entity.DebugDataBean
import com.solvanix.workbench.debugdata.ui.DebugDataDetailsActivity

class DebugDataAdapter(val activity: AppCompatActivity) :
    BaseAdapter<DebugDataBean>(false) {
    /**
     * The list's total row count, set from outside. While it is 0, no row shows tvRoot.
     */
    var totalRow = 0
    override fun bindItem(data: DebugDataBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemLaboratoryBinding.bind(holder.itemView)
        viewBinding.tvTime.text = "发布时间：${data.create_time}"
        viewBinding.tvName.text = data.water_station_name
        viewBinding.tvQyTime.text = "调试日期：${data.debug_time}"
        viewBinding.tvCodName.text = "污泥投加量："
        data.sludge_load
        // TimeUtils.doubyMoney formats the amount, and "kg" is appended after it.
        viewBinding.tvCod.text = "${TimeUtils.doubyMoney(data.sludge_load)}kg"
        // The view is reset to GONE first, so a recycled view that showed the footer hides it
        // again.
        viewBinding.tvRoot.visibility = View.GONE
        // The footer shows only on the last row, when there is more than one row and more rows
        // than PAGESIZE. For example, with a PAGESIZE of 10, totalRow 15 shows it at position 14,
        // while totalRow 10 never shows it.
        if ((totalRow - 1) == position && totalRow != 1 && totalRow > LocalData.getInstance().PAGESIZE) {
            viewBinding.tvRoot.visibility = View.VISIBLE
        }
        // The first row hides its top line with INVISIBLE, which keeps the row's spacing the same
        // as the others.
        if (position == 0) {
            viewBinding.tvLine1.visibility = View.INVISIBLE
        } else {
            viewBinding.tvLine1.visibility = View.VISIBLE
        }

        // Details open on a tap, with only the debug_data_id passed along.
        viewBinding.lyItem.onLongIntervalClick {
            ActivityLauncher.gotoActivity(
                activity, DebugDataDetailsActivity::class.java, bundleOf(
                    "debug_data_id" to data.debug_data_id,
                )
            )
        }
    }
}
