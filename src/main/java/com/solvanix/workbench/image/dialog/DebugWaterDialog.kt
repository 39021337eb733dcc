/*
 * A dialog fragment that shows a list of water stations at the bottom of the screen and passes the
 * chosen station's name and id to a callback. The caller uses addItem to load the adapter and
 * register the handler, then shows the dialog; addItem returns the dialog so the calls can be
 * chained. onCreateDialog puts the bound layout into the lazily built Dialog and wires the buttons
 * and the list. onStart then stretches the window to full width, pins it to the bottom and
 * refreshes the list. The cancel and empty views both just dismiss.
 */
package com.solvanix.workbench.image.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.databinding.BaseWaterDialogBottomBinding
import com.solvanix.workbench.operationinspection.adapter.SelectWaterAdapter
import com.solvanix.workbench.operationinspection.entity.WaterListBean

class DebugWaterDialog : DialogFragment() {

    /**
     * Inflated with the dialog's inflater, so first access also creates mDialog, which needs an
     * attached context.
     */
    private val viewBinding: BaseWaterDialogBottomBinding by lazy {
        BaseWaterDialogBottomBinding.inflate(mDialog.layoutInflater)
    }

    private lateinit var  mRecyclerView: RecyclerView

    private val mDialog: Dialog by lazy { Dialog(context!!, R.style.base_dialog) }



    private fun bindView() {
        mRecyclerView = viewBinding.listWaterSatation
        viewBinding.tvCancle.onClick {
            dismiss()
        }

        viewBinding.tvEmpty.onClick {
             dismiss()
        }

        // A one-column grid lays items out as a plain vertical list.
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 1)
        LinearLayoutManager(mRecyclerView.context)


        mRecyclerView.adapter = mAdapter

    }

    private val mAdapter: SelectWaterAdapter by lazy { SelectWaterAdapter() }

     /**
      * Can run before the dialog is shown because mAdapter is created lazily, apart from the view;
      * the callback gets the name first, then the id.
      */
     fun addItem(
        mWaterListBean:WaterListBean,mClick: (String, String) -> Unit): DebugWaterDialog {
         mAdapter.setData(mWaterListBean)
         mAdapter.setOnItemClickListener { i ->
             mClick(mWaterListBean[i].water_station_name, mWaterListBean[i].water_station_id)
             dismiss()
         }
         return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog.setContentView(viewBinding.root)
        bindView()
        return mDialog
    }

    override fun onStart() {
        super.onStart()
        // 对话框美化需要写在此处，在start中调用
        val win = mDialog.window
        if (win != null) {
           val lp=win.attributes
            lp.width=WindowManager.LayoutParams.MATCH_PARENT
            lp.height=WindowManager.LayoutParams.WRAP_CONTENT
           lp.gravity= Gravity.BOTTOM
            win.attributes=lp
        }
        // Redraws the list in case addItem supplied data after the adapter was attached.
        viewBinding.listWaterSatation.adapter?.notifyDataSetChanged()
    }

}
