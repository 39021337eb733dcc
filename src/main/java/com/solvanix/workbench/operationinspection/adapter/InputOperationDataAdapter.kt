/*
 * Rows are a list of InputBean groups, each drawing its fields through a nested
 * InputDataItemAdapter and offering delete and add controls. The Handler from setHandler is copied
 * into each nested adapter when the row is bound. It must therefore be set before rows bind, and
 * it then receives group-level delete and add messages as well as field-level messages.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemInputDataBinding
import com.solvanix.workbench.operationinspection.entity.InputBean

class InputOperationDataAdapter(
    val type: Int, val activity: AppCompatActivity
) : BaseAdapter<InputBean>(false) {

    private var mHandler: Handler? = null

    fun setHandler(handler: Handler?) {
        this.mHandler = handler
    }

    override fun bindItem(data: InputBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemInputDataBinding.bind(holder.itemView)
        viewBinding.ryItem.visibility = View.GONE
        viewBinding.tvAdd.visibility = View.GONE
        // Only the last row hides ryItem, and it shows the add button unless type is 2. For
        // example, with 3 groups, rows 0 and 1 show ryItem, and row 2 shows just tvAdd when type
        // is not 2.
        if (position == itemCount - 1) {
            if (type == 2) {
                viewBinding.tvAdd.visibility=View.GONE
            } else {
                viewBinding.tvAdd.visibility=View.VISIBLE
            }
        } else {
            viewBinding.ryItem.visibility = View.VISIBLE
        }

        viewBinding.recyclerView.run {
            layoutManager = GridLayoutManager(activity, 1)
            // The row position is passed as mPosition so field messages can name their group.
            val itemAdapter = InputDataItemAdapter(type,position).apply {
                setmHandler(this@InputOperationDataAdapter.mHandler)
            }
            itemAdapter.setData(data.inputBeanItem)
            adapter = itemAdapter
        }
        viewBinding.tvDelet.onClick {
            val message = mHandler!!.obtainMessage()
            message.what = R.id.tv_delet
            // arg1 is the index of the group to delete.
            message.arg1 = position
            mHandler!!.sendMessage(message)
        }
        viewBinding.tvAdd.onClick {

            val message = mHandler!!.obtainMessage()
            message.what = R.id.tv_add
            // arg1 is the index just after this row, so tapping add on the last of 3 rows sends 3.
            message.arg1 = position + 1
            mHandler!!.sendMessage(message)

        }
    }
}
