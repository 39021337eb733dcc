/*
 * Binds each input row to a nested single-column list of its entries and sends row actions to a
 * shared Handler. The same handler is passed to each nested InputDataItemAdapter, so row messages
 * and entry messages reach one receiver. Delete and add taps post messages whose what is the
 * tapped view id and whose arg1 is an index.
 */
package com.solvanix.workbench.debugdata.adapter

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemInputDataBinding
import com.solvanix.workbench.operationinspection.adapter.InputDataItemAdapter
import com.solvanix.workbench.operationinspection.entity.InputBean

class InputDebugDataAdapter(
    val type: Int,
    val activity: AppCompatActivity
) : BaseAdapter<InputBean>(false) {
    /**
     * This handler is dereferenced with !! in both click listeners, so setHandler must be called
     * before any delete or add tap.
     */
    private var mHandler: Handler? = null

    fun setHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(data: InputBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemInputDataBinding.bind(holder.itemView)
        // Both parts are hidden first, so a recycled view does not keep the visibility it had for
        // its previous row.
        viewBinding.ryItem.visibility = View.GONE
        viewBinding.tvAdd.visibility = View.GONE
        // The last row only shows the "add" button
        if (position == itemCount - 1) {
            viewBinding.tvAdd.visibility = View.VISIBLE
        } else {
            viewBinding.ryItem.visibility = View.VISIBLE
        }
        viewBinding.recyclerView.layoutManager =
            GridLayoutManager(activity, 1)
        // A new child adapter is built on every bind and is given this row's type and position.
        val childItemAdapter = InputDataItemAdapter(type, position)
        childItemAdapter.setData(data.inputBeanItem)
        childItemAdapter.setmHandler(mHandler)
        viewBinding.recyclerView.adapter = childItemAdapter
        viewBinding.tvDelet.onClick {
            val msg = mHandler!!.obtainMessage()
            msg.what = R.id.tv_delet
            msg.arg1 = position
            mHandler!!.sendMessage(msg)
        }
        viewBinding.tvAdd.onClick {
            val msg = mHandler!!.obtainMessage()
            msg.what = R.id.tv_add
            // arg1 is the insertion index after this row: in a three-row list, the last row at
            // position 2 sends 3.
            msg.arg1 = position + 1
            mHandler!!.sendMessage(msg)
        }
    }
}
