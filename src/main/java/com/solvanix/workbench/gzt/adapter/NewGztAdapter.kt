/*
 * Binds each menu section into a titled block that holds a nested three-column grid, whose cells
 * are drawn by ItemGztAdapter. Clicks in the nested grid open activities. The target is chosen
 * from the section title and the cell title. For sections not matched by title, it is chosen from
 * the outer position and the inner index. Every launched Intent carries an empty Bundle. The
 * activity passed in is the context for the grid layout and for each startActivity call.
 */
package com.solvanix.workbench.gzt.adapter

import android.graphics.Rect
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.getDp
import com.tordatia.baselibrary.ktx.shortToast
import com.solvanix.workbench.Laboratory.ui.LaboratoryActivity
import com.solvanix.workbench.databinding.ItemFragmentNewGztBinding
import com.solvanix.workbench.gzt.entity.ToolsNewMenuBean
import com.solvanix.workbench.gzt.ui.AlarminformationActivity
import com.solvanix.workbench.operationinspection.ui.OperationInspectionActivity
import com.solvanix.workbench.pollingrepair.ui.PollingRepairActivity

class NewGztAdapter(val activity: AppCompatActivity) :
    BaseAdapter<ToolsNewMenuBean>(false) {

    override fun bindItem(data: ToolsNewMenuBean, holder: BaseViewHolder, position: Int) {

        ItemFragmentNewGztBinding.bind(holder.itemView).apply {
            tvTitleName.text = data.title
            // A new GridLayoutManager is set on every bind, replacing whatever a recycled view
            // had.
            listContent.layoutManager = GridLayoutManager(activity, 3)
            // The count check keeps a recycled inner list from stacking another spacing decoration
            // on each rebind.
            if (listContent.itemDecorationCount == 0) listContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Each cell gets 10dp above and 5dp on each side, so neighbouring cells end up
                    // 10dp apart horizontally.
                    outRect.top = getDp(10).toInt()
                    outRect.left = getDp(5).toInt()
                    outRect.right = getDp(5).toInt()
                }
            })
            // Routed by section and cell title: cells are added only for the user's menus.
            val itemGztAdapter = ItemGztAdapter(activity).apply {
                // A fresh inner adapter is built on every bind, over this section's own cell list.
                setData(data.mData)
                // i is the index within the section's cells. It is used to read the cell title
                // and, in the last branch, as a fixed slot number.
                setOnItemClickListener { i ->
                    val title = data.mData[i].title
                    if (data.title == "日常工作") {
                        // The section's title is checked before the cell's.
                        if (data.title==("耗能管理")) {
                            shortToast("暂未开放，敬请等待！")
                        } else {
                            // Here the cell title picks the target. A title matching none of the
                            // three checks does nothing on click.
                            if (title == "巡检维修") {
                                Intent(activity, PollingRepairActivity::class.java).run {
                                    putExtras(Bundle.EMPTY)
                                    activity.startActivity(this)
                                }
                            }
                            if (title == "化验室数据") {
                                Intent(activity, LaboratoryActivity::class.java).run {
                                    putExtras(Bundle.EMPTY)
                                    activity.startActivity(this)
                                }
                            }
                            if (title == "运行巡查") {
                                Intent(activity, OperationInspectionActivity::class.java).run {
                                    putExtras(Bundle.EMPTY)
                                    activity.startActivity(this)
                                }
                            }
                        }
                    } else if (data.title == "科学管理") {
                        // Any cell of this section opens the alarm list.
                        if (data.title==("科学管理")) {
                            Intent(activity, AlarminformationActivity::class.java).run {
                                putExtras(Bundle.EMPTY)
                                activity.startActivity(this)
                            }
                        } else {
                            shortToast("暂未开放，敬请等待！")
                        }
                    } else if (position == 2) {
                        if (i == 4) {
                            Intent(activity, AlarminformationActivity::class.java).run {
                                putExtras(Bundle.EMPTY)
                                activity.startActivity(this)
                            }
                        } else {
                            shortToast("暂未开放，敬请等待！")
                        }

                    }
                }
            }
            // Assigned only after the data and click listener are in place, so the grid starts
            // fully set up.
            listContent.adapter = itemGztAdapter
        }


    }

}
