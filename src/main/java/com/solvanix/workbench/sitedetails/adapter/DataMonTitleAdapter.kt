/*
 * Draws one tab-style title per DataMonTitle at 16sp. The selected tab shows its underline and
 * blue text, and the others use color_64. Which tab is highlighted depends only on each item's
 * isSelect, so moving the highlight means changing those flags and rebinding.
 */
package com.solvanix.workbench.sitedetails.adapter

import android.util.TypedValue
import android.view.View

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.databinding.BaseItemTitleBinding
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.solvanix.workbench.R
import com.solvanix.workbench.sitedetails.entity.DataMonTitle

//数据监控标题
class DataMonTitleAdapter() : BaseAdapter<DataMonTitle>(false) {

    override fun bindItem(data: DataMonTitle, holder: BaseViewHolder, position: Int) {
        val bind = BaseItemTitleBinding.bind(holder.itemView)//获取view
        bind.tabTitle.text = data.title_name
        bind.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)//设置textview 大小

        if (data.isSelect) {
            bind.tabLine.visibility = View.VISIBLE
            bind.tabTitle.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_blue))
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so selected and unselected
            // tabs stay the same height.
            bind.tabLine.visibility = View.INVISIBLE
            bind.tabTitle.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_64))

        }
    }
}
