/*
 * Binds one group per row: its name, an add/edit button and a nested list of readings drawn by
 * SvDetailsItemAdapter. A tap on the button posts a Message to the handler given through
 * setmHandler. The message has what = 1, arg1 = row position and obj = group name.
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
import com.solvanix.workbench.operationinspection.entity.PatrolSvListBean

class SvDetailsAdapter(val activity: AppCompatActivity): BaseAdapter<PatrolSvListBean>(showEmpty = false) {

    /**
     * Must be set to a non-null handler before any button can be tapped, since the click path
     * dereferences it with !!.
     */
    private var mHandler:Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: PatrolSvListBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsBinding.bind(holder.itemView).apply {
            tvTypeName.text = data.name
            // A disabled button is made INVISIBLE rather than GONE, so rows keep the same layout.
            if (data.isBtn){
                btnAdd.isEnabled = true
                btnAdd.visibility = View.VISIBLE
            }else{
                btnAdd.isEnabled = false
                btnAdd.visibility = View.INVISIBLE
            }

            if (data.isEdit){
                // isEdit only picks the button label; the message posted on click is the same
                // either way.
                btnAdd.text = "编辑"
            }else {
                btnAdd.text = "增加"
            }

            // The nested list is only rebuilt when there are readings; an empty group clears
            // whatever adapter the recycled view already had.
            if(data.patrolSv.isNotEmpty()){
                // A new single-column adapter is created on every bind, so the nested list always
                // matches this row's data.
                listItem.layoutManager = GridLayoutManager(activity,1)
                val mAdapter = SvDetailsItemAdapter()
                mAdapter.setData(data.patrolSv)
                listItem.adapter = mAdapter
            }else{
                listItem.adapter = null
            }
            btnAdd.onClick {
                val mMsg1 = mHandler!!.obtainMessage()
                // The position is captured when the row is bound.
                mMsg1.arg1 = position
                mMsg1.what = 1
                mMsg1.obj = data.name
                mHandler!!.sendMessage(mMsg1)
            }
        }
    }
}
