/*
 * Has the same row layout and nested-list handling as SvDetailsAdapter, but uses water-quality
 * groups and WaterDetailsItemAdapter. A button tap posts a Message with what = 2, so the handler
 * can tell it apart from the what = 1 messages. The message also carries arg1 = row position, arg2
 * = a code for the group name and obj = the name.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsBinding
import com.solvanix.workbench.operationinspection.entity.WaterQualitylListBean

class WaterDetailsAdapter(val activity: AppCompatActivity): BaseAdapter<WaterQualitylListBean>(showEmpty = false) {

    /**
     * Has to be non-null before a tap, because both the obtain and send calls use !!.
     */
    private var mHandler:Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: WaterQualitylListBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsBinding.bind(holder.itemView).apply {
            tvTypeName.text = data.name
            // A disabled button turns INVISIBLE rather than GONE, which keeps the row layout
            // stable.
            if (data.isBtn){
                btnAdd.isEnabled = true
                btnAdd.visibility = View.VISIBLE
            }else{
                btnAdd.isEnabled = false
                btnAdd.visibility = View.INVISIBLE
            }

            if (data.isEdit){
                btnAdd.text = "编辑"
            }else {
                btnAdd.text = "增加"
            }

            // Views are recycled, so an empty group clears any list left from an earlier row.
            if(data.waterQuality.isNotEmpty()){
                // The nested adapter is rebuilt on every bind from this row's waterQuality list.
                listItem.layoutManager = GridLayoutManager(activity,1)
                val mAdapter = WaterDetailsItemAdapter()
                mAdapter.setData(data.waterQuality)
                listItem.adapter = mAdapter
            }else{
                listItem.adapter = null
            }
            btnAdd.onClick {
                    val mMsg1 = mHandler!!.obtainMessage()
                    mMsg1.arg1 = position
                    mMsg1.what = 2
                // The name is matched exactly: 出口 → 0, 兼氧池 → 1, 好氧池 → 2. Any other name, including
                // an empty one, gives 3.
                when (data.name) {
                    "出口" -> {
                        mMsg1.arg2 = 0
                    }
                    "兼氧池" -> {
                        mMsg1.arg2 = 1
                    }
                    "好氧池" -> {
                        mMsg1.arg2 = 2
                    }
                    else -> {
                        mMsg1.arg2 = 3
                    }
                }

                    mMsg1.obj = data.name
                    mHandler!!.sendMessage(mMsg1)
            }
        }
    }
}
