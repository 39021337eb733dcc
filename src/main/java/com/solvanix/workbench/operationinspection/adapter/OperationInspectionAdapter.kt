/*
 * Binds one inspection record into each row, showing its publish time, station name, patrol date
 * and daily sewage volume. The volume is formatted by TimeUtils.doubyMoney and followed by m³. The
 * caller passes the list size through setTotalRow so the last row can decide whether to show the
 * footer. The first row hides its top connector line.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ItemLaboratoryBinding
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionBean
import com.solvanix.workbench.operationinspection.ui.OperationInspectionDetailsActivity

/**
 * Lists inspection records; a tap on a row opens the details screen for that record's
 * operation_patrol_id.
 */
class OperationInspectionAdapter(val activity: AppCompatActivity) : BaseAdapter<OpreationInspectionBean>(showEmpty = false) {
    /**
     * Starts at 0, so the footer check never matches until setTotalRow is called.
     */
    private var totalRow = 0
    fun setTotalRow(total: Int) {
        this.totalRow = total
    }
    override fun bindItem(data: OpreationInspectionBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemLaboratoryBinding.bind(holder.itemView).apply {
            tvTime.text = StringBuilder().append("发布时间：")
                .append(data.create_time).toString()
            tvName.text = data.water_station_name
            tvQyTime.text = StringBuilder().append("巡视日期：")
                .append(data.operation_patrol_time).toString()
            tvCodName.text = "污水日处理量："
                // The value goes through TimeUtils.doubyMoney before the m³ unit is appended.
                val sewage_capacity = data.sewage_capacity
                tvCod.text = StringBuilder()
                    .append(TimeUtils.doubyMoney(data.sewage_capacity))
                    .append("m³").toString()

            // The footer is reset on every bind because a recycled row may have shown it before.
            tvRoot.visibility = View.GONE
            // Example: with totalRow 25 and PAGESIZE 10, only position 24 shows the footer; a
            // single-row list never does.
            if (totalRow - 1 == position && totalRow != 1) {
                if (totalRow > LocalData.getInstance().PAGESIZE) {
                    tvRoot.visibility = View.VISIBLE
                }
            }
            if (position == 0) {
                // INVISIBLE rather than GONE keeps the row's layout height unchanged.
                tvLine1.visibility = View.INVISIBLE
            } else {
                tvLine1.visibility = View.VISIBLE
            }

            // The record's id is sent under the key operation_patrol_id.
            lyItem.onLongIntervalClick {
                activity.startActivity(Intent(activity,
                    OperationInspectionDetailsActivity::class.java)
                    .putExtras(bundleOf("operation_patrol_id" to data.operation_patrol_id)))
            }
        }
    }
}
