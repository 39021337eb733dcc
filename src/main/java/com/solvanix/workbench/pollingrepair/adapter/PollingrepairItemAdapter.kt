package com.solvanix.workbench.pollingrepair.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.databinding.ItemPollingRepairRecyclerBinding
import com.solvanix.workbench.pollingrepair.entity.MenuBeanItem

/**
 * Binds one menu tile with an icon, a title and a count badge that appears only when number is
 * non-zero.
 */
class PollingrepairItemAdapter(val activity: AppCompatActivity):BaseAdapter<MenuBeanItem>() {
    override fun bindItem(data: MenuBeanItem, holder: BaseViewHolder, position: Int) {
        val itemBinding = ItemPollingRepairRecyclerBinding.bind(holder.itemView)
        itemBinding.ivMenu.setImageResource(data.icon)
        itemBinding.tvMenuTitle.text = data.title
        // The badge is hidden first because views are recycled, so a tile whose number is 0 never
        // keeps an earlier tile's badge; for example, 3 shows "3" and 0 shows nothing.
        itemBinding.tvNumber.visibility = View.GONE
        if (data.number != 0) {
            itemBinding.tvNumber.visibility=View.VISIBLE
            itemBinding.tvNumber.text = data.number.toString()
        }
    }
}
