/*
 * Forwards laboratory and water-station requests to a lazily built LaboratoryRepo and returns
 * results in two ways. Station list, record detail and save results are posted into private
 * MutableLiveData fields, which the UI observes through read-only LiveData views. Paged list calls
 * pass the caller's action and NetStatusResult straight to the repo, so no paging state is kept
 * here.
 */
package com.solvanix.workbench.Laboratory.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.Laboratory.entity.LaboratoryData
import com.solvanix.workbench.Laboratory.entity.LaboratoryDetailsBean
import com.solvanix.workbench.Laboratory.entity.WaterStationListBean

class LaboratoryViewModel : BaseViewModel() {
    /**
     * Built on first use and handed this ViewModel; the default synchronized mode of lazy ensures
     * only one instance is ever created.
     */
    private val laboratoryRepo: LaboratoryRepo by lazy { LaboratoryRepo(this) }

    private val _laboratoryDetailsBean = MutableLiveData<LaboratoryDetailsBean>()
    /**
     * Returns the same instance typed as LiveData, so observers see every post but cannot set
     * values themselves.
     */
    val laboratoryDetailsBean: LiveData<LaboratoryDetailsBean> by lazy { _laboratoryDetailsBean }

    private val _waterStationListBean = MutableLiveData<WaterStationListBean>()
    val waterStationListBean: LiveData<WaterStationListBean> by lazy { _waterStationListBean }

    private val _resultBean = MutableLiveData<ResultBean>()
    val resultBean: LiveData<ResultBean> by lazy { _resultBean }

    fun getWaterStationList() {
        laboratoryRepo.getWaterStationList {
            // postValue lets the callback run off the main thread; if several posts arrive before
            // the main thread runs, observers get only the latest.
            _waterStationListBean.postValue(it)
        }
    }

    fun laboratoryDataIndex(
        pageNumber: Int, action: (data: LaboratoryData) -> Unit,
        mNetStatusResult: NetStatusResult
    ) {
        laboratoryRepo.laboratoryDataIndex(
            pageNumber,
            LocalData.instance.PAGESIZE,
            action, mNetStatusResult
        )
    }



    fun laboratoryDataSave(
        water_station_id: String,
        laboratory_time: String,
        letFlag: Int,
        cod_valu: String,
        ammonia_nitrogen: String,
        bod_value: String,
        phosphorus: String,
        nitrogen: String,
        ss_value: String,
        ph_value: String,
        escherichia_coli: String,
        laboratory_remak: String
    ) {
        laboratoryRepo.laboratoryDataSave(
            water_station_id,
            laboratory_time,
            letFlag,
            cod_valu,
            ammonia_nitrogen,
            bod_value,
            phosphorus,
            nitrogen,
            ss_value,
            ph_value,
            escherichia_coli,
            laboratory_remak
        ) {
            _resultBean.postValue(it)
        }
    }

    fun laboratoryDataView(laboratory_data_id: String) {
        laboratoryRepo.laboratoryDataView(laboratory_data_id){
            _laboratoryDetailsBean.postValue(it)
        }
    }

    fun stationLaboratoryDataPage( water_station_id: String,pageNumber:Int, action: (data: LaboratoryData) -> Unit,mNetStatusResult: NetStatusResult) {
        // The page number is sent as text and a fixed "20" is passed alongside it, whereas
        // laboratoryDataIndex takes its page size from LocalData.
        laboratoryRepo.stationLaboratoryDataPage(water_station_id,pageNumber.toString(),"20", action,mNetStatusResult)
    }

}
