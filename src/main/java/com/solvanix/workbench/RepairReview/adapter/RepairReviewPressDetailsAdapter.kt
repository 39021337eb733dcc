/*
 * Shows each RepairsDetail row read-only in the ItemRepairReviewDetailsBinding layout: an approval
 * label, optional content text, a three-column image grid, a self-repair label, a type label and a
 * level icon. bindItem hides the optional views first and reveals each one only when its data is
 * present, so state from an earlier bind of the same item view does not carry over. It attaches no
 * click handlers and never changes the data it shows.
 */
package com.solvanix.workbench.RepairReview.adapter

import android.graphics.Rect
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.getTordaTiaResources
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.RepairReview.entity.RepairsDetail
import com.solvanix.workbench.databinding.ItemRepairReviewDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter

class RepairReviewPressDetailsAdapter(
    private val mOssService: OssService, private val activity: AppCompatActivity
) : BaseAdapter<RepairsDetail>(false) {

    override fun bindItem(data: RepairsDetail, holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        val viewBinding = ItemRepairReviewDetailsBinding.bind(itemView)
        viewBinding.tvContent.visibility = View.GONE
        viewBinding.tvResult.visibility = View.GONE
        viewBinding.listImage.visibility = View.GONE
        viewBinding.tvReportStatus.visibility = View.GONE
        data.repairs_detail_approval_state
        viewBinding.tvReportStatus.visibility = View.VISIBLE
        // Only state 0 shows the first label in color_tv_red; every other value, including numbers
        // other than 1, shows the second label in color_tv_ts.
        if (data.repairs_detail_approval_state == 0) {
            viewBinding.tvReportStatus.text = "未通过"
            viewBinding.tvReportStatus.setTextColor(getTordaTiaResources().getColor(R.color.color_tv_red))
        } else {
            viewBinding.tvReportStatus.text = "通过"
            viewBinding.tvReportStatus.setTextColor(getTordaTiaResources().getColor(R.color.color_tv_ts))
        }
        if (data.repairs_content.isNotEmpty()) {
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.text = data.repairs_content
        }
        if (data.repairs_img.isNotEmpty()) {
            viewBinding.listImage.visibility = View.VISIBLE
            // Three thumbnails per grid row.
            viewBinding.listImage.layoutManager = GridLayoutManager(activity, 3)
            // Clearing decorations first keeps offsets from piling up when this item view is bound
            // again; each added decoration would add 5dp more per side.
            while (viewBinding.listImage.itemDecorationCount > 0) {
                viewBinding.listImage.removeItemDecorationAt(0)
            }
            viewBinding.listImage
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // 5dp per side puts adjacent thumbnails 10dp apart.
                        outRect.left = 5.dp.toInt()
                        outRect.right = 5.dp.toInt()
                    }
                })
            // A new GridImageAdapter is created on every bind from this row's image list and
            // mOssService.
            viewBinding.listImage.adapter = GridImageAdapter(
                activity, data.repairs_img, mOssService
            )
        }
        // Only value 1 shows the fixed label; other values keep it hidden.
        when (data.is_maintenance_itself) {
            0 -> viewBinding.tvResult.visibility = View.GONE
            1 -> {
                viewBinding.tvResult.visibility = View.VISIBLE
                viewBinding.tvResult.text = "自己维修"
            }
        }

        // Type 0 appends attribute_name; values outside 0 to 2 leave the text set before.
        when (data.repairs_detail_type) {
            0 -> {
                viewBinding.tvStatusContent.text = "设备故障-${data.attribute_name}"
            }
            1 -> {
                viewBinding.tvStatusContent.text = "水质异常"
            }
            2 -> {
                viewBinding.tvStatusContent.text = "其他故障"
            }
        }
        // Levels 0 to 2 each map to one icon; other values leave the icon unchanged.
        when (data.repairs_level) {
            0 -> {
                viewBinding.ivStatus.setImageResource(R.mipmap.ic_di)
            }
            1 -> {
                viewBinding.ivStatus.setImageResource(R.mipmap.ic_bt_zhong)
            }
            2 -> {
                viewBinding.ivStatus.setImageResource(R.mipmap.ic_gao)
            }
        }
    }
}
