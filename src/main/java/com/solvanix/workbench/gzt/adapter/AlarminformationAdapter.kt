/*
 * Binds alarm rows into an item layout. Station name and time are copied straight to text views.
 * The status text and its colour depend on the bean's type and read flag. A footer view appears
 * only on the last row, and only when the list holds more than one page. setTotalRow must be
 * called before binding, or the footer stays hidden.
 */
package com.solvanix.workbench.gzt.adapter

import android.annotation.SuppressLint
import android.view.View
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.ktx.tordaTiaResources
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemAlarminformationBinding
import com.solvanix.workbench.gzt.entity.AlarminBean

class AlarminformationAdapter() : BaseAdapter<AlarminBean>(false) {

    /**
     * Row count supplied by the caller. It stays 0 until setTotalRow runs, and at 0 the footer
     * never shows.
     */
    private var totalRow = 0

    fun setTotalRow(totalRow: Int) {
        this.totalRow = totalRow
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(data: AlarminBean, holder: BaseViewHolder, position: Int) {
        ItemAlarminformationBinding.bind(holder.itemView).apply {
            tvName.text=data.water_station_name
            tvTime.text=data.warning_time
            // Only type 1 writes the status text; for any other type this method leaves the view's
            // text as it is.
            if (data.warning_type==1){
                tvStatus.text="断电报警"
            }

            if (data.warning_read==0){
                tvStatus.setTextColor(tordaTiaResources.getColor(R.color.color_990))
            }else{
                tvStatus.setTextColor(tordaTiaResources.getColor(R.color.color_red_bg))
            }

            // Hidden first because rows are recycled. For example, if PAGESIZE were 10 and
            // totalRow 15, only position 14 would show the footer.
            tvRoot.visibility = View.GONE
            if (totalRow - 1 == position && totalRow != 1 && totalRow > LocalData.instance.PAGESIZE) {
                tvRoot.visibility = View.VISIBLE
            }
        }
    }
   }
