/*
 * Shows each group as a titled row with an optional add or edit button and a nested list of its
 * patrolSv entries. A fresh SvDetailsItemAdapter draws that list on every bind. Button taps are
 * reported to a Handler set through setmHandler. A tap posts what 3 with the row position in arg1
 * and the group name in obj, and unlike ManipulateDetailsAdapter it sets no arg2 code.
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
import com.solvanix.workbench.debugdata.entity.DebugSvListBean

class SvDetailsAdapter(
    val activity: AppCompatActivity
) : BaseAdapter<DebugSvListBean>(false) {
    private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: DebugSvListBean, holder: BaseViewHolder, position: Int) {

        with(ItemOperationInspectionDetailsBinding.bind(holder.itemView)) {

            tvTypeName.text = data.name
            if (data.isBtn) {
                btnAdd.isEnabled = true
                btnAdd.visibility = View.VISIBLE
            } else {
                btnAdd.isEnabled = false
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                btnAdd.visibility = View.INVISIBLE
            }
            if (data.isEdit) {
                btnAdd.text = "编辑"
            } else {
                btnAdd.text = "增加"
            }
            // An empty list clears the adapter so a recycled row shows no previous entries.
            if (data.patrolSv.isNotEmpty()) {
                listItem.layoutManager = GridLayoutManager(activity, 1)
                val adapter = SvDetailsItemAdapter()
                adapter.setData(data.patrolSv)
                listItem.adapter = adapter
            } else {
                listItem.adapter = null
            }
            btnAdd.onClick {
                // The handler is dereferenced with !!, so setmHandler must be called before a tap.
                val msg = mHandler!!.obtainMessage()
                msg.arg1 = position
                msg.what = 3
                msg.obj = data.name
                mHandler!!.sendMessage(msg)
            }
        }
    }

}
