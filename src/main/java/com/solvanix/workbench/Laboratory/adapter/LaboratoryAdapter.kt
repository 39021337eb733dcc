/*
 * Fills each laboratory row with the record and sampling times, the station name, and COD and
 * ammonia nitrogen readings in mg/L, showing a marker next to each reading whose overproof flag is
 * set. The caller must assign totalRow before binding, because it decides whether the last row
 * shows its extra footer view.
 */
package com.solvanix.workbench.Laboratory.adapter

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.ktx.start
import com.solvanix.workbench.Laboratory.entity.list
import com.solvanix.workbench.Laboratory.ui.LaboratoryDetailsActivity
import com.solvanix.workbench.databinding.ItemLaboratoryBinding

/**
 * Binds laboratory records of type list; the activity is used to open the details screen when a
 * row is tapped.
 */
class LaboratoryAdapter(val activity: AppCompatActivity) : BaseAdapter<list>(false) {
    /**
     * Total record count across all pages; while it stays at 0, no position equals totalRow - 1,
     * so the footer never shows.
     */
    var totalRow = 0

    override fun bindItem(data: list, holder: BaseViewHolder, position: Int) {
        val viewBinding: ItemLaboratoryBinding = ItemLaboratoryBinding.bind(holder.itemView)
        viewBinding.tvTime.text = "记录时间：${data.create_time}"
        viewBinding.tvName.text = data.water_station_name
        viewBinding.tvQyTime.text = "取样时间：${data.laboratory_time}"

        viewBinding.tvCodName.text = "COD:"
        viewBinding.tvAdName.text = "氨氮气:"
        viewBinding.tvCod.text = "${data.cod_value.value}mg/L"
        viewBinding.tvAdq.text = "${data.ammonia_nitrogen.value}mg/L"
        if (data.ammonia_nitrogen.overproof_flag) {
            viewBinding.ivAdq.visibility = View.VISIBLE
        } else {
            viewBinding.ivAdq.visibility = View.GONE
        }
        if (data.cod_value.overproof_flag) {
            viewBinding.ivCod.visibility = View.VISIBLE
        } else {
            viewBinding.ivCod.visibility = View.GONE
        }
        viewBinding.tvRoot.visibility = View.GONE
        // The footer shows only on the last row and only when the total is more than one page,
        // e.g. totalRow 25 with PAGESIZE 10 shows it at position 24.
        if (totalRow - 1 == position && totalRow != 1 && totalRow > LocalData.instance.PAGESIZE) {
            viewBinding.tvRoot.visibility = View.VISIBLE
        }
        // The top row hides tvLine1 with INVISIBLE rather than GONE, so nothing is drawn above the
        // first entry but the layout keeps the same spacing.
        if (position == 0) {
            viewBinding.tvLine1.visibility = View.INVISIBLE
        } else {
            viewBinding.tvLine1.visibility = View.VISIBLE
        }
        // A tap opens details, passing only laboratory_data_id.
        viewBinding.lyItem.onLongIntervalClick {
            activity.start<LaboratoryDetailsActivity>(
                bundleOf(
                    "laboratory_data_id" to data.laboratory_data_id
                )
            )
        }
    }
}
