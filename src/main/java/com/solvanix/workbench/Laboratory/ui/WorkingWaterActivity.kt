/*
 * Lets the user pick a water station from a list passed in through the "waterListBean" parcelable
 * extra. The chosen station's name and id go back to the caller with result code 1001. getList
 * wraps each station in a WaterStationBean, and onCreate hands that list to the adapter. Every
 * exit goes through finishActivity, which applies anim_no as both the enter and exit transition.
 */
package com.solvanix.workbench.Laboratory.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.Laboratory.adapter.SelectWaterStationAdapter
import com.solvanix.workbench.Laboratory.entity.WaterStationBean
import com.solvanix.workbench.Laboratory.entity.WorkingWaterList
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivitySelectWaterStationBinding

class WorkingWaterActivity : BaseActivity<ActivitySelectWaterStationBinding>() {

    /**
     * Nullable, and read from the launching intent only on first use, inside getList.
     */
    private val waterStationListBean by lazy {
        intent.getParcelableExtra<WorkingWaterList>("waterListBean")
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.anim_no,R.anim.anim_no)
    }

    /**
     * All three views close the screen without setting a result.
     */
    private fun initEvent() = requireViewBinding().run {
        tvNull.onClick {
            finishActivity()
        }
        tvEmpty.onClick {
            finishActivity()
        }
        tvCancle.onClick {
            finishActivity()
        }
    }

    /**
     * Keeps the order of the incoming station list, so adapter positions match indices here, which
     * the click handler relies on.
     */
    fun getList():MutableList<WaterStationBean>{
        val list = mutableListOf<WaterStationBean>()
        waterStationListBean?.waterStationList.run {
            this!!.forEachIndexed { _, station ->
                list.add(WaterStationBean(station))
            }
        }
        return list
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().listWaterSatation.run {
            layoutManager = GridLayoutManager(this@WorkingWaterActivity, 1)
            LinearLayoutManager(this@WorkingWaterActivity)
           val adapter = SelectWaterStationAdapter()
          val  list = getList()
            adapter.setData(list)
            adapter.setOnItemClickListener { position ->
                intent.putExtra("water_station_name", list[position].mWaterStation.water_station_name)
                intent.putExtra("water_station_id", list[position].mWaterStation.water_station_id)
                // Result code 1001 marks a selection, while the cancel paths set no result.
                setResult(1001, intent)
                finishActivity()
            }
            this.adapter = adapter
        }
        initEvent()
    }

}
