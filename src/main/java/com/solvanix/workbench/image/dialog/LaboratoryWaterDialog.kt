/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists water stations in one
 * column and reports the tapped station's name and id to the caller. The caller fills it through
 * addItem, which only touches the adapter, so it can run before the dialog is shown.
 * onCreateDialog then puts the binding into mDialog and wires up the list. onStart sizes the
 * window and refreshes the list. Both tvCancle and tvEmpty only dismiss.
 */
package com.solvanix.workbench.image.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.ktx.ViewExt
import com.solvanix.workbench.Laboratory.adapter.SelectWaterStationAdapter
import com.solvanix.workbench.Laboratory.entity.WaterStationBean
import com.solvanix.workbench.Laboratory.entity.WaterStationListBean
import com.solvanix.workbench.databinding.BaseWaterDialogBottomBinding

class LaboratoryWaterDialog : DialogFragment() {
    /**
     * Lazily inflated with mDialog's inflater, so the first access also creates mDialog and needs
     * the fragment to have a context.
     */
    private val viewBinding: BaseWaterDialogBottomBinding by lazy {
        BaseWaterDialogBottomBinding.inflate(
            mDialog.layoutInflater
        )
    }
    private val mDialog by lazy { Dialog(context!!, R.style.base_dialog) }
    private lateinit var mRecyclerView: RecyclerView


    private val mAdapter by lazy { SelectWaterStationAdapter() }
    private fun bindView() {
        mRecyclerView = viewBinding.listWaterSatation
        mRecyclerView.run {
            ViewExt.onClick(viewBinding.tvCancle) {
                dismiss()
            }
            ViewExt.onClick(viewBinding.tvEmpty) {
                dismiss()
            }
            // A span count of 1 lays the grid out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * Returns this so the call can be chained before showing. A tap at position i reports list[i],
     * the same list given to the adapter, then dismisses; with three stations, tapping position 1
     * reports the second.
     */
    fun addItem(
        mWaterStationListBean: WaterStationListBean,
        mClick: (String, String) -> Unit
    ): LaboratoryWaterDialog {
        val list = getList(mWaterStationListBean)
        mAdapter.setData(list)
        mAdapter.setOnItemClickListener { i ->
            mClick.invoke(
                list.get(i).mWaterStation.water_station_name,
                list.get(i).mWaterStation.water_station_id
            )
            dismiss()
        }
        return this
    }

    fun getList(mWaterStationListBean: WaterStationListBean): MutableList<WaterStationBean> {
        var list = mutableListOf<WaterStationBean>()
        // waterStationList must be non-null, since !! throws otherwise. Entries are wrapped in
        // order, so adapter positions match list indices.
        for (it in mWaterStationListBean.waterStationList!!) {
            list.add(WaterStationBean(it))
        }
        return list
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog.setContentView(viewBinding.root)
        bindView()
        return mDialog
    }

    override fun onStart() {
        super.onStart()
        // 调整dialog大小并占满宽度
        val window: Window? = mDialog.window
        window?.let {
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window?.attributes = attributes
        }
        // onCreateDialog has already set mRecyclerView by this point, so data added through
        // addItem before showing is announced to the adapter.
        mRecyclerView.adapter?.notifyDataSetChanged()

    }

}
