/*
 * Shows each group as a titled row with an optional add or edit button and a nested list of timed
 * entries. Those entries are drawn by a fresh ManipulateDetailsItemAdapter. Button taps are
 * reported to a Handler set through setmHandler. A tap posts what 0, with the row position in
 * arg1, a code for the group in arg2 and the group name in obj.
 */
package com.solvanix.workbench.debugdata.adapter

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.databinding.ItemOperationInspectionDetailsBinding
import com.solvanix.workbench.debugdata.entity.ManipulateDataBeanlListBean

class ManipulateDetailsAdapter (val activity: AppCompatActivity): BaseAdapter<ManipulateDataBeanlListBean>(false) {
     private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }
    override fun bindItem(data: ManipulateDataBeanlListBean, holder: BaseViewHolder, position: Int) {

        with(ItemOperationInspectionDetailsBinding.bind(holder.itemView)) {

            tvTypeName.text = data.name
            if (data.isBtn) {
                btnAdd.isEnabled = true
                btnAdd.visibility = View.VISIBLE
            }else{
                btnAdd.isEnabled = false
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                btnAdd.visibility = View.INVISIBLE
            }
            if (data.isEdit){
              btnAdd.text = "编辑"
            }else{
                btnAdd.text = "增加"
            }
            // With an empty list the adapter is cleared, so a recycled row does not keep
            // another item's entries.
            if (data.manipulateDataBean.isNotEmpty()) {
                listItem.layoutManager = GridLayoutManager(activity, 1)
                val adapter = ManipulateDetailsItemAdapter()
                adapter.setData(data.manipulateDataBean)
                listItem.adapter = adapter
            } else {
                listItem.adapter = null
            }
            btnAdd.onClick {
                // The handler is dereferenced with !!, so setmHandler must run before a tap. The
                // position used is the value captured at bind time.
                val msg = mHandler!!.obtainMessage()
                msg.arg1 = position
                msg.what = 0
                 // The first three group names map to codes 0, 1 and 2 by exact text match. Any
                 // other name falls through to 3.
                 when(data.name){
                    "进水时间"->{
                        msg.arg2 = 0
                    }
                    "曝气时间"->{
                        msg.arg2 = 1
                    }
                    "回流时间"->{
                        msg.arg2 = 2
                    }
                    else->{
                        msg.arg2 = 3
                    }
                }

                msg.obj = data.name
                mHandler!!.sendMessage(msg)
            }
        }
    }

}
