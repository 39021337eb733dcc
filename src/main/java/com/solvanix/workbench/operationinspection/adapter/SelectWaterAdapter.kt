/*
 * Shows only the water_station_name of each station item; this adapter sets no click handling.
 */
package com.solvanix.workbench.operationinspection.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.databinding.ItemSelectWaterStationBinding
import com.solvanix.workbench.operationinspection.entity.WaterListBeanItem

class SelectWaterAdapter : BaseAdapter<WaterListBeanItem>(showEmpty = false) {
    override fun bindItem(data: WaterListBeanItem, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemSelectWaterStationBinding.bind(holder.itemView).apply {
            tvWaterStationName.text = data.water_station_name
        }
    }
}
