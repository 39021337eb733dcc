/*
 * Each row shows one category of patrol readings: a title, an add/edit button, and a nested list
 * drawn by DoDetailsItemAdapter. The flags isBtn and isEdit on each PatrolDoListBean set the
 * button's state and label. Button clicks are not handled here but forwarded as a Message to the
 * Handler given through setmHandler, which must be set before any click because it is dereferenced
 * with !!.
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
import com.solvanix.workbench.operationinspection.entity.PatrolDoListBean

class DoDetailsAdapter(val activity: AppCompatActivity) :
    BaseAdapter<PatrolDoListBean>(false) {

    private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: PatrolDoListBean, holder: BaseViewHolder, position: Int) {
        val binding = ItemOperationInspectionDetailsBinding.bind(holder.itemView)
        if (data.isBtn) {
            binding.btnAdd.isEnabled = true
            binding.btnAdd.visibility = View.VISIBLE
        } else {
            binding.btnAdd.isEnabled = false
            // INVISIBLE rather than GONE keeps the button's space, so the row's layout does not
            // shift between rows that have the button and rows that do not.
            binding.btnAdd.visibility = View.INVISIBLE
        }
        if (data.isEdit) {
            binding.btnAdd.text = "编辑"
        } else {
            binding.btnAdd.text = "增加"
        }
        binding.tvTypeName.text = data.name
        // With an empty list the nested adapter is cleared, so a recycled row shows no readings
        // from another category.
        if (data.patrolDo.isNotEmpty()) {
            binding.listItem.run {
                // A fresh layout manager and nested adapter are built on every bind, and the
                // adapter takes the row's name so it can choose the unit for each reading.
                layoutManager = GridLayoutManager(activity, 1)
                adapter = DoDetailsItemAdapter(data.name).apply {
                    setData(data.patrolDo)
                }
            }
        } else {
            binding.listItem.adapter = null
        }

        binding.btnAdd.onClick {

            // The message carries what 0, arg1 as the row position, arg2 as 1 for "温度" and 0
            // otherwise, and obj as the name. For example, tapping row 2 named "温度" sends arg1=2,
            // arg2=1.
            val message = mHandler!!.obtainMessage()
            message.arg1 = position
            message.what = 0
            if(data.name == "温度") {
                message.arg2 = 1
            } else {
                message.arg2 = 0
            }
            message.obj = data.name
            mHandler!!.sendMessage(message)
        }
    }
}
