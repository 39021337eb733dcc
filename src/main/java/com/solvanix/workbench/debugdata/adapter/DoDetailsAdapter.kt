/*
 * Binds each DebugDoListBean row as a titled block, with an add or edit button and a nested
 * single-column list of its patrolDo readings shown through DoDetailsItemAdapter. A button press
 * sends a Message to the Handler set through setmHandler and does nothing else. That Handler must
 * be set before any press, because it is dereferenced with !!. The message uses what = 2, so a
 * Handler shared with AerobicPoolDetailsAdapter, which sends what = 1, can tell the two sources
 * apart.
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
import com.solvanix.workbench.debugdata.entity.DebugDoListBean

class DoDetailsAdapter(val activity: AppCompatActivity) : BaseAdapter<DebugDoListBean>(false) {

    /**
     * Receives the button messages; it stays null until setmHandler runs.
     */
    private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: DebugDoListBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsBinding.bind(holder.itemView)

        // INVISIBLE keeps the button's layout space, and disabling it as well means a hidden
        // button cannot fire.
        if (data.isBtn) {
            viewBinding.btnAdd.isEnabled = true
            viewBinding.btnAdd.visibility = View.VISIBLE
        } else {
            viewBinding.btnAdd.isEnabled = false
            viewBinding.btnAdd.visibility = View.INVISIBLE
        }


        // isEdit changes only the label; the message content does not depend on it.
        if (data.isEdit) {
            viewBinding.btnAdd.text = "编辑"
        } else {
            viewBinding.btnAdd.text = "增加"
        }

        viewBinding.tvTypeName.text = data.name
        // An empty patrolDo clears the nested list, so a recycled view does not show
        // the previous row's adapter.
        if (data.patrolDo.isNotEmpty()) {
            // A new single-column manager and adapter are built on every bind.
            viewBinding.listItem.layoutManager = GridLayoutManager(activity, 1)
            val adapter = DoDetailsItemAdapter(data.name)
            adapter.setData(data.patrolDo)
            viewBinding.listItem.adapter = adapter
        } else {
            viewBinding.listItem.adapter = null
        }

        // The listener is set again on each bind, so it captures this row's data and its bind-time
        // position, which goes out as arg1.
        viewBinding.btnAdd.onClick {
            //用Handler.obtainMessage()从消息池获取，避免频繁创建Message。
            val msg = mHandler!!.obtainMessage()
            //存储业务相关的整数数据（如索引、状态码、计数器等）
            msg.arg1 = position

            //功能：自定义消息类型或唯一标识符，用于区分不同的操作或事件。
            msg.what = 2

            // Here a name match gives 1: a row named "温度" sends arg2 = 1, and any other name sends
            // 0.
            if (data.name == "温度") {
                msg.arg2 = 1
            }else{
                msg.arg2 = 0
            }
            msg.obj = data.name

            // 发送消息
            mHandler!!.sendMessage(msg)
        }
    }

}
