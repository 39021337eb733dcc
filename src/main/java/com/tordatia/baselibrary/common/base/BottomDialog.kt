/*
 * Shows a dialog pinned to the bottom of the screen, with a vertical list of menu entries and a
 * cancel button. Callers chain addItem calls to fill menuList, which ItemAdapter reads directly.
 * onCreateDialog puts the binding into the lazily built Dialog and wires the views. onStart
 * stretches the window to full width at the bottom and refreshes the list. Tapping an entry runs
 * its click and then dismisses the dialog.
 */
package com.tordatia.baselibrary.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.databinding.BaseDialogBottomBinding
import com.tordatia.baselibrary.databinding.BaseItemBottomDialogBinding
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.onClick

class BottomDialog : DialogFragment() {
    /**
     * Inflated with mDialog's inflater, so the first access also builds mDialog and needs an
     * attached context.
     */
    private val viewBinding by lazy {
        BaseDialogBottomBinding.inflate(mDialog.layoutInflater)
    }

    /**
     * context!! throws if this is first read before the fragment has a context.
     */
    private val mDialog by lazy { Dialog(context!!, R.style.base_dialog) }

    private val menuList = arrayListOf<MenuItemBean>()

    private fun bindView() {
        viewBinding.btnCancel.onClick {
            dismiss()
        }
        viewBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = ItemAdapter()
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount(): Int = menuList.size

        /**
         * Every row shows the line1 divider except the last. With 3 items, rows 0 and 1 keep it
         * and row 2 hides it. It is set back to VISIBLE first because a recycled holder may still
         * have GONE.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
            val item = menuList[holder.adapterPosition]
            val binding = BaseItemBottomDialogBinding.bind(holder.itemView)
            binding.line1.visibility = View.VISIBLE
            if (menuList.size - 1 == i) {
                binding.line1.visibility = View.GONE
            }
            binding.tvTitle.apply {
                text = item.title
                setTextColor(item.titleColor)
                onClick {
                    // The item's click runs before dismiss, so it still sees the dialog open.
                    item.click.invoke(it)
                    dismiss()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
            val inflate = View.inflate(parent.context, R.layout.base_item_bottom_dialog, null)
            return ItemViewHolder(inflate)
        }

    }

    inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)

    /**
     * titleColor defaults to color_blue, looked up from LAN_CHUANG_APPLICATION each time a bean is
     * built without a colour.
     */
    data class MenuItemBean(
        val titleColor: Int = ContextCompat.getColor(
            LAN_CHUANG_APPLICATION,
            R.color.color_blue
        ),
        val title: String,
        val click: (view: View) -> Unit
    )

    /**
     * Returns this so addItem calls can be chained before the dialog is shown.
     */
    fun addItem(menuItemBean: MenuItemBean): BottomDialog {
        menuList.add(menuItemBean)
        return this
    }

    fun addItem(title: String, click: (view: View) -> Unit): BottomDialog {
        return addItem(MenuItemBean(title = title, click = click))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog.setContentView(viewBinding.root)
        bindView()
        return mDialog
    }

    override fun onStart() {
        super.onStart()
        val window = mDialog.window
        window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        // Refreshes the rows so items added after bindView set the adapter also appear.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
