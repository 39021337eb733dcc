/*
 * Binds each repair detail record into a list row. The description text and a three-column image
 * grid appear only when the record has them, and three integer codes pick the result label, the
 * status text and the level icon. The activity and OSS service given to the constructor are passed
 * to a GridImageAdapter for each row that has images. The three optional views are hidden at the
 * start of every bind, because a recycled row may still show a previous record's content.
 */
package com.solvanix.workbench.pollingrepair.adapter

import android.graphics.Rect
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemEpairReportDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter
import com.solvanix.workbench.pollingrepair.entity.RepairsDetails

class RepairReportDetailsAdapter(private val mOssService: OssService,private val activity: AppCompatActivity) :
    BaseAdapter<RepairsDetails>(false){
    override fun bindItem(
        data: RepairsDetails,
        holder: BaseViewHolder,
        position: Int
    ) {
        // Binds to the holder's existing item view rather than inflating a new layout.
        val viewBinding = ItemEpairReportDetailsBinding.bind(holder.itemView)
        viewBinding.tvContent.visibility = View.GONE
        viewBinding.tvResult.visibility = View.GONE
        viewBinding.listImage.visibility = View.GONE
        if (data.repairs_content.isNotEmpty()){
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.text = data.repairs_content
        }
        if (data.repairs_img.isNotEmpty()) {
            viewBinding.listImage.visibility = View.VISIBLE
            // A new grid layout manager is set on every bind and replaces the one from the row's
            // previous use.
            viewBinding.listImage.layoutManager =
                GridLayoutManager(activity, 3)
            // A recycled row already carries its spacing decoration
            if (viewBinding.listImage.itemDecorationCount == 0) {
                viewBinding.listImage.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Each image cell gets 5dp on its left and right, so two neighbouring
                        // cells sit 10dp apart; top and bottom offsets are left as they are.
                        outRect.left = 5.dp.toInt()
                        outRect.right = 5.dp.toInt()
                    }
                })
            }
            // A fresh adapter is built for every bind from this record's image list, so the grid
            // never shows the last record's images.
            viewBinding.listImage.adapter = GridImageAdapter(
                activity,
                data.repairs_img,
                mOssService
            )
        }
        // Any value other than 1 leaves the result label hidden, as set at the top of this method.
        when (data.is_maintenance_itself){
            0 ->{
                viewBinding.tvResult.visibility = View.GONE
            }
            1 ->{
                viewBinding.tvResult.visibility = View.VISIBLE
                viewBinding.tvResult.text = "自己维修"
            }
        }
        // For type 0 the attribute name follows a dash, so an attribute named "pump" gives the
        // fault text followed by "-pump".
        when (data.repairs_detail_type){
            0 ->{
                viewBinding.tvStatusContent.text = "设备故障-${data.attribute_name}"
            }
            1 ->{
                viewBinding.tvStatusContent.text = "水质异常"
            }
            2 ->{
                viewBinding.tvStatusContent.text = "其他故障"
            }
        }
        when(data.repairs_level) {
            0 ->{
                viewBinding.ivStatus.setImageResource(R.mipmap.ic_di)
            }
            1 ->{
                viewBinding.ivStatus.setImageResource(R.mipmap.ic_bt_zhong)
            }
            2 ->{
                viewBinding.ivStatus.setImageResource(R.mipmap.ic_gao)
            }
        }


    }
}
