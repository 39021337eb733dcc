/*
 * Shows the water stations passed in by the caller as a one-column list and returns the tapped
 * station's name and id with result code 1001. onCreate wraps each station from the
 * "waterStationListBean" extra through getList, hands that list to SelectWaterStationAdapter and
 * attaches the item click handler. The three close views wired in initEvent finish without setting
 * a result.
 */
package com.solvanix.workbench.Laboratory.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.common.base.BaseActivity
import com.solvanix.workbench.R
import com.solvanix.workbench.Laboratory.adapter.SelectWaterStationAdapter
import com.solvanix.workbench.Laboratory.entity.WaterStationBean
import com.solvanix.workbench.Laboratory.entity.WaterStationListBean
import com.solvanix.workbench.databinding.ActivitySelectWaterStationBinding

class SelectWaterStationActivity : BaseActivity<ActivitySelectWaterStationBinding>() {
    /**
     * Read lazily on first use, which happens in getList during onCreate. It is null when the
     * extra is absent.
     */
    private val waterStationListBean by lazy {
        intent.getParcelableExtra<WaterStationListBean>("waterStationListBean")
    }



    fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no)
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

    /**
     * Wraps each entry of the passed-in list in a WaterStationBean, keeping its order. The !!
     * throws if the extra or its station list is null, so the caller must supply both.
     */
    fun getList(): MutableList<WaterStationBean> {
        val list:MutableList<WaterStationBean> = java.util.ArrayList()
        waterStationListBean?.waterStationList!!.forEach {
            val waterStationBean = WaterStationBean(it)
            list.add(waterStationBean)
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listWaterSatation = requireViewBinding().listWaterSatation
        // A one-column GridLayoutManager places one station per row.
        listWaterSatation.layoutManager = GridLayoutManager(this, 1)
        LinearLayoutManager(this) //线性布局管理器
        val waterStationAdapter = SelectWaterStationAdapter()
        val listDatas = getList()
        waterStationAdapter.setData(listDatas)
        // The position indexes listDatas, the same list given to the adapter, so both must hold
        // the same items in the same order.
        waterStationAdapter.setOnItemClickListener { position ->
            intent.putExtra("water_station_name",listDatas[position].mWaterStation.water_station_name)
            intent.putExtra("water_station_id",listDatas[position].mWaterStation.water_station_id)
            // The station name and id are added to the launching intent, which is returned as the
            // result.
            setResult(1001, intent)
            finishActivity()
        }
        listWaterSatation.adapter = waterStationAdapter
        initEvent()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }
}
