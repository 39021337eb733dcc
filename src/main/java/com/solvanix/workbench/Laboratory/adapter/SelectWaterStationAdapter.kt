/*
 * Binds water station choices into list rows, showing only the name read from each bean's nested
 * mWaterStation; bindItem attaches no click handling.
 */
package com.solvanix.workbench.Laboratory.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.Laboratory.entity.WaterStationBean
import com.solvanix.workbench.databinding.ItemSelectWaterStationBinding

class SelectWaterStationAdapter : BaseAdapter<WaterStationBean>(false) {
    override fun bindItem(data: WaterStationBean, holder: BaseViewHolder, position: Int) {
        val viewBinding: ItemSelectWaterStationBinding =
            ItemSelectWaterStationBinding.bind(holder.itemView)
        viewBinding.tvWaterStationName.text = data.mWaterStation.water_station_name
    }
}
