/*
 * Binds tab titles at a fixed 16sp. The selected tab (isSelect) shows its underline in
 * color_tv_black. Every other tab hides the underline and uses color_tv_ts.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.util.TypedValue
import android.view.View
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.databinding.BaseItemTabBinding
import com.tordatia.baselibrary.ktx.getTordaTiaResources
import com.solvanix.workbench.R
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionTitle

class OperationInspectionTitleAdapter : BaseAdapter<OpreationInspectionTitle>(showEmpty = false) {
    override fun bindItem(data: OpreationInspectionTitle, holder: BaseViewHolder, position: Int) {
        val viewBinding = BaseItemTabBinding.bind(holder.itemView).apply {
            tabTitle.text = data.title_name
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            if (data.isSelect) {
                tabLine.visibility = View.VISIBLE
                tabTitle.setTextColor(getTordaTiaResources().getColor(R.color.color_tv_black))
            } else {
                // INVISIBLE keeps the underline's space, so selected and unselected tabs stay the
                // same height.
                tabLine.visibility = View.INVISIBLE
                tabTitle.setTextColor(getTordaTiaResources().getColor(R.color.color_tv_ts))
            }
        }

    }
}
