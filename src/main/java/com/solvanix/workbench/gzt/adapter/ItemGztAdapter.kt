/*
 * Binds one menu cell: the icon and title come from the bean, and a count badge shows only for two
 * specific titles when their number is non-zero.
 */
package com.solvanix.workbench.gzt.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.databinding.ItemFragmentGztItemBinding
import com.solvanix.workbench.gzt.entity.ToolsNewMenuItemBean

class ItemGztAdapter(val activity: AppCompatActivity) :
    BaseAdapter<ToolsNewMenuItemBean>(false) {

    override fun bindItem(data: ToolsNewMenuItemBean, holder: BaseViewHolder, position: Int) {

        ItemFragmentGztItemBinding.bind(holder.itemView).apply {
            ivImg.setImageResource(data.icon)
            tvContent.text = data.title
            // Hidden by default so a recycled view does not keep a previous cell's badge. A
            // matching title whose number is 0 also stays hidden.
            tvNumber.visibility=View.GONE
            if (data.title == "巡检维修" && data.number != 0) {
                tvNumber.visibility=View.VISIBLE
                tvNumber.text = data.number.toString()
            }
            if (data.title == "报警" && data.number != 0) {
                tvNumber.visibility=View.VISIBLE
                tvNumber.text = data.number.toString()
            }

        }

    }
}
