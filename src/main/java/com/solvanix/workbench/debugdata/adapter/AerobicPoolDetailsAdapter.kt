/*
 * Binds each AgentiaListBean row as a titled block, with an add or edit button and a nested
 * single-column list of that row's patrolDo records shown through AerobicPoolDetailsItemAdapter.
 * The button does no work itself. It sends a Message to the Handler given by setmHandler, so the
 * owning screen decides what a press means. setmHandler has to be called before any button is
 * pressed, because the click code dereferences the handler with !!.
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
import com.solvanix.workbench.debugdata.entity.AgentiaListBean

class AerobicPoolDetailsAdapter(val activity: AppCompatActivity) :
    BaseAdapter<AgentiaListBean>(false) {

    /**
     * Receives the button messages; it stays null until setmHandler runs.
     */
    private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: AgentiaListBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemOperationInspectionDetailsBinding.bind(holder.itemView)

        // INVISIBLE keeps the button's layout space, so rows without a button keep the same
        // layout. Disabling it as well means a hidden button cannot fire.
        if (data.isBtn) {
            viewBinding.btnAdd.isEnabled = true
            viewBinding.btnAdd.visibility = View.VISIBLE
        } else {
            viewBinding.btnAdd.isEnabled = false
            viewBinding.btnAdd.visibility = View.INVISIBLE
        }


        // isEdit changes only the label; the message sent below is the same for both labels.
        if (data.isEdit) {
            viewBinding.btnAdd.text = "编辑"
        } else {
            viewBinding.btnAdd.text = "增加"
        }

        viewBinding.tvTypeName.text = data.name
        // An empty patrolDo clears the nested list, so a recycled view does not keep the
        // previous row's adapter.
        if (data.patrolDo.isNotEmpty()) {
            // A span count of 1 lays the records out in one column. A new manager and adapter are
            // built on every bind.
            viewBinding.listItem.layoutManager = GridLayoutManager(activity, 1)
            val adapter = AerobicPoolDetailsItemAdapter(data.name)
            adapter.setData(data.patrolDo)
            viewBinding.listItem.adapter = adapter
        } else {
            viewBinding.listItem.adapter = null
        }

        // The listener is set again on each bind, so it captures this row's data and the position
        // it had when bound, which then goes out as arg1.
        viewBinding.btnAdd.onClick {
            //用Handler.obtainMessage()从消息池获取，避免频繁创建Message。
            val msg = mHandler!!.obtainMessage()
            //存储业务相关的整数数据（如索引、状态码、计数器等）
            msg.arg1 = position

            //功能：自定义消息类型或唯一标识符，用于区分不同的操作或事件。
            msg.what = 1

            // arg2 lets the receiver tell pool kinds apart, e.g. a row named "好氧池" sends arg2 = 0
            // and any other name sends 1.
            if (data.name == "好氧池") {
                msg.arg2 = 0
            }else{
                msg.arg2 = 1
            }
            msg.obj = data.name

            // 发送消息
            mHandler!!.sendMessage(msg)
        }
    }

}
