/*
 * Lets the user pick one water station from a list and hands the choice back to the calling
 * screen. onCreate first asks the view model to query the district's stations, then wires the
 * close buttons, then observes the station list, rebuilding the adapter for each non-null list. A
 * tapped item's name and id are written into this activity's own intent and returned with result
 * code 1001. Item picks and the three close buttons all leave through finishActivity.
 */
package com.solvanix.workbench.operationinspection.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivitySelectWaterStationBinding
import com.solvanix.workbench.operationinspection.adapter.SelectWaterAdapter
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel
import com.solvanix.workbench.operationinspection.entity.WaterListBeanItem

class OperationSelectWaterActivity :
    BaseViewModelActivity<ActivitySelectWaterStationBinding, OperationInspectionViewModel>() {


    /**
     * Shared exit path; the transition override comes after finish() so it applies to this closing
     * and uses the no-animation resource for both directions.
     */
    fun finishActivity() {
        finish()
        // 去除动画
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewModel().queryDistrictWaterStationList()
        initEvent()
        initData()
    }

    private fun initData() {
        observerNotNull(requireViewModel().waterStationListBean) {
            val list_water_satation = requireViewBinding().listWaterSatation
            list_water_satation.layoutManager = GridLayoutManager(this, 1)
            val layoutManager = LinearLayoutManager(this)
            var adapter: BaseAdapter<WaterListBeanItem> = SelectWaterAdapter()
            adapter.setData(it)
            // The closure indexes the same list that was passed to setData, so the clicked
            // position maps directly to the station the adapter shows.
            adapter.setOnItemClickListener { position ->
                intent.putExtra("water_station_name", it[position].water_station_name)
                intent.putExtra("water_station_id", it[position].water_station_id)
                setResult(1001, intent)
                finishActivity()
            }
            list_water_satation.adapter = adapter
        }

    }

    private fun initEvent() {

        requireViewBinding().tvNull.onClick {
            finishActivity()
        }
        requireViewBinding().tvEmpty.onClick {
            finishActivity()
        }
        requireViewBinding().tvCancle.onClick {
            finishActivity()
        }
    }
}
