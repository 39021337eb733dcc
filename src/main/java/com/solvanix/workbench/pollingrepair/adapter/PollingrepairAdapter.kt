/*
 * Binds each MenuBean section as a title over a four-column grid of its items, building a new
 * PollingrepairItemAdapter on every bind. Tapping a grid item opens CustomeRepairTaskActivity with
 * the tapped item's index within that section and the section title.
 */
package com.solvanix.workbench.pollingrepair.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.databinding.ItemPollingRepairBinding
import com.solvanix.workbench.pollingrepair.entity.MenuBean
import com.solvanix.workbench.pollingrepair.ui.CustomeRepairTaskActivity

class PollingrepairAdapter(val activity: AppCompatActivity) : BaseAdapter<MenuBean>() {
    override fun bindItem(data: MenuBean, holder: BaseViewHolder, position: Int) {
        val binding = ItemPollingRepairBinding.bind(holder.itemView)
        binding.tvTitle.text = data.title
        binding.recyclerViewItem.layoutManager = GridLayoutManager(activity, 4)
        val mAdapter = PollingrepairItemAdapter(activity)
        mAdapter.setData(data.list)
        // This position is the index inside the inner grid and shadows bindItem's section
        // position, so only the title identifies the section.
        mAdapter.setOnItemClickListener { position ->
            ActivityLauncher.start(
                mAdapter.activity,
                CustomeRepairTaskActivity::class.java,
                bundleOf("position" to position, "title" to data.title)
            )
        }
        binding.recyclerViewItem.adapter = mAdapter
    }
}
