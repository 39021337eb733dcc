/*
 * Each InputBeanItem of one form group is bound as a single field. Items named "时间", "结束" or "开始"
 * show a time text that reports taps. All other items show an EditText limited by filters, whose
 * text is written back into item.value as the user types. Both paths report to the Handler from
 * setmHandler, which must be set before any tap or edit. Time taps carry the group index mPosition
 * and the item position so the receiver can find the item. Edits carry only a what code.
 */
package com.solvanix.workbench.operationinspection.adapter

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.MoneyValueFilter
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemInputDataItemBinding
import com.solvanix.workbench.operationinspection.entity.InputBeanItem

/**
 * mPosition is the index of the enclosing group in the outer adapter's list.
 */
class InputDataItemAdapter(val type: Int, val mPosition: Int) :
    BaseAdapter<InputBeanItem>(false) {

    private var mHandler: Handler? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    override fun bindItem(
        data: InputBeanItem,
        holder: BaseViewHolder,
        position: Int
    ) {
        val viewBinding = ItemInputDataItemBinding.bind(holder.itemView)
        (viewBinding.etTab.getTag(R.id.et_tab) as? TextWatcher)?.let {
            viewBinding.etTab.removeTextChangedListener(it)
        }
        viewBinding.tvTab.text = data.name
        // Every bind starts in edit mode and switches to the time view only for time items, so a
        // recycled row never keeps the other mode's visibility.
        viewBinding.tvTime.visibility=View.GONE
        viewBinding.etTab.visibility=View.VISIBLE
        // LengthFilter caps the field at 7 characters. Both filters are reapplied on every bind.
        viewBinding.etTab.filters = arrayOf<InputFilter>(
            MoneyValueFilter(),
            InputFilter.LengthFilter(7)
        )
        if (data.name == "时间"||data.name == "结束"||data.name == "开始") {
            viewBinding.tvTime.visibility=View.VISIBLE
            viewBinding.etTab.visibility=View.GONE

            if (data.value.isNotEmpty()) {
                viewBinding.tvTime.text =   if(data.value.contains("-")) {
                    TimeUtils.formatDate(data.value, "yyyy-MM-dd HH:mm", "HH:mm")
                } else {
                    data.value
                }
            } else {
                viewBinding.tvTime.hint = "请选择"
            }

            // The message carries what R.id.ly_item, arg1 as the group index, arg2 as the item
            // index, and obj as the name. For example, the third item of group 1 sends arg1=1,
            // arg2=2.
            viewBinding.lyItem.onClick {
                val message = mHandler!!.obtainMessage()
                message.what = R.id.ly_item
                message.arg1 = mPosition
                message.arg2 = position
                message.obj = data.name
                mHandler!!.sendMessage(message)
            }
        } else {
            if (data.value.isNotEmpty()) {
                viewBinding.etTab.setText(data.value)
            } else {
                viewBinding.etTab.setText("")
            }
            viewBinding.etTab.isEnabled = true
            // A watcher is added on every bind, and the one from the previous bind of this row is
            // removed first, so typing only writes into the item currently bound.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val s = viewBinding.etTab.text.toString()
                    // The value is read back from the EditText and stored trimmed, so "12 " is
                    // saved as "12". The message that follows carries no position and only signals
                    // that some field changed.
                    data.value = s.trim()
                    val message = mHandler!!.obtainMessage()
                    message.what = R.id.et_tab
                    mHandler!!.sendMessage(message)
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            }
            // The watcher is stored in the view's tag under R.id.et_tab so the next bind of this
            // view can find it and remove it.
            viewBinding.etTab.setTag(R.id.et_tab, watcher)
            viewBinding.etTab.addTextChangedListener(watcher)
        }
    }
}
