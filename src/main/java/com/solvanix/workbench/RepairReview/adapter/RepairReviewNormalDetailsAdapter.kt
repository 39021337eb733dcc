/*
 * Binds each RepairsDetail row of a repair review list to an ItemRepairReviewDetailsBinding view,
 * showing optional content text, a three-column image grid, a self-repair label, a type label and
 * a level icon. Two option views, tvNormal and tvPress, work as a pair. bindItem sets their
 * selection from isPress, and setWxStatus attaches click handlers that flip the pair. Each flip
 * writes the choice back into the same RepairsDetail through setWxData and notifies the Handler.
 * setmHandler must be called before the user taps either option.
 */
package com.solvanix.workbench.RepairReview.adapter

import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.RepairReview.entity.RepairsDetail
import com.solvanix.workbench.databinding.ItemRepairReviewDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter

/**
 * Unlike the press adapter, this one lets the user pick isPress for each row and reports every
 * change through mHandler.
 */
class RepairReviewNormalDetailsAdapter(
    private val mOssService: OssService, private val activity: AppCompatActivity
) : BaseAdapter<RepairsDetail>(false) {

    /**
     * Receives message 10002 after every option tap; it stays null until setmHandler runs, and
     * setWxData dereferences it with !!.
     */
    private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: RepairsDetail, holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        val viewBinding = ItemRepairReviewDetailsBinding.bind(itemView)
        // Every view that the later steps may show or select is reset first, so state from an
        // earlier bind of the same item view does not carry over; the branches below only show or
        // select.
        viewBinding.tvContent.visibility = View.GONE
        viewBinding.tvResult.visibility = View.GONE
        viewBinding.listImage.visibility = View.GONE
        viewBinding.lyBtStatus.visibility = View.VISIBLE
        viewBinding.tvNormal.isSelected = false
        viewBinding.tvPress.isSelected = false
        viewBinding.tvNormal.isEnabled = true
        viewBinding.tvPress.isEnabled = true
        // isPress 0 selects tvNormal and 1 selects tvPress; 2, null or any other value leaves both
        // unselected.
        if (data.isPress != null && data.isPress == 2) {
            // press == 2: neither option is selected
        } else if (data.isPress != null && data.isPress == 0) {
            viewBinding.tvNormal.isSelected = true
        } else if (data.isPress != null && data.isPress == 1) {
            viewBinding.tvPress.isSelected = true
        }
        // Listeners are attached again on each bind, so they capture this row's data object rather
        // than one bound earlier.
        setWxStatus(viewBinding.tvNormal, viewBinding.tvPress, data)
        if (data.repairs_content.isNotEmpty()) {
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.text = data.repairs_content
        }
        if (data.repairs_img.isNotEmpty()) {
            viewBinding.listImage.visibility = View.VISIBLE
            // Three thumbnails per grid row.
            viewBinding.listImage.layoutManager = GridLayoutManager(activity, 3)
            // Removing existing decorations before adding one keeps offsets from stacking; without
            // it, each rebind would add another 5dp on both sides.
            while (viewBinding.listImage.itemDecorationCount > 0) viewBinding.listImage.removeItemDecorationAt(0)
            viewBinding.listImage
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // 5dp on each side puts 10dp between neighbouring thumbnails.
                        outRect.left = 5.dp.toInt()
                        outRect.right = 5.dp.toInt()
                    }
                })
            viewBinding.listImage.adapter = GridImageAdapter(
                activity, data.repairs_img, mOssService
            )
        }
        // Only value 1 shows the fixed label; any other value keeps the GONE set above.
        when (data.is_maintenance_itself) {
            0 -> viewBinding.tvResult.visibility = View.GONE
            1 -> {
                viewBinding.tvResult.visibility = View.VISIBLE
                viewBinding.tvResult.text = "自己维修"
            }
        }

        // Type 0 appends attribute_name to its label; values other than 0, 1 and 2 leave the text
        // unchanged.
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
        // Levels 0, 1 and 2 each pick one icon; other values leave the icon unchanged.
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

    /**
     * textView is tvNormal and textView1 is tvPress. A tap toggles the tapped view, gives the
     * other the opposite state and disables the tapped one until the other is chosen. After any
     * tap, exactly one view is selected. Example: with both unselected, a tap on tvNormal leaves
     * tvNormal selected and disabled, leaves tvPress unselected and enabled, and sets isPress to
     * 0.
     */
    private fun setWxStatus(
        textView: TextView,
        textView1: TextView,
        data: RepairsDetail
    ) {
        textView.onClick {
            textView.isSelected = !textView.isSelected
            textView1.isSelected = !textView.isSelected
            textView.isEnabled = false
            textView1.isEnabled = true
            setWxData(textView, textView1, data)
        }
        textView1.onClick {
            textView1.isSelected = !textView1.isSelected
            textView.isSelected = !textView1.isSelected
            textView1.isEnabled = false
            textView.isEnabled = true
            setWxData(textView, textView1, data)

        }
    }

    /**
     * Maps the selection back into data: tvNormal selected gives isPress 0 and tvPress selected
     * gives 1. It then notifies mHandler, which throws here if setmHandler was never called.
     */
    private fun setWxData(
        textView: TextView,
        textView1: TextView,
        data: RepairsDetail
    ) {
        if (textView.isSelected) {
            data.isPress = 0
        }
        if (textView1.isSelected) {
            data.isPress = 1
        }
        mHandler!!.sendEmptyMessage(10002)
    }

}
