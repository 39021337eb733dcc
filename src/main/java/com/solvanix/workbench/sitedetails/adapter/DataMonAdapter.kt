/*
 * Binds each DataMonList row to a two-column item: sdmd_date is shown as it is, and sdmd_value_day
 * is formatted through StringUtil.getY. The adapter holds no state of its own.
 */
package com.solvanix.workbench.sitedetails.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.StringUtil
import com.solvanix.workbench.databinding.ItemDataMonitoringBinding
import com.solvanix.workbench.sitedetails.entity.DataMonList

//数据监控
class DataMonAdapter : BaseAdapter<DataMonList> {
    constructor() : super(false)


    override fun bindItem(data: DataMonList, holder: BaseViewHolder, position: Int) {

        val bind = ItemDataMonitoringBinding.bind(holder.itemView)
        bind.tvTime.text = data.sdmd_date // 时间
        bind.tvData.text = StringUtil.getY(data.sdmd_value_day) // 数量
    }
}
