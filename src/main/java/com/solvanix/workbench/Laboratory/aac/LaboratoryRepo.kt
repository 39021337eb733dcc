/*
 * Wraps the laboratory endpoints of WorkBenchService for LaboratoryViewModel. Each method starts a
 * request flow with a BaseRepo helper and uses collectMain to map the response to an entity and
 * pass it to a callback from the caller. All five methods handle errors the same way. In onError
 * the HttpResultException code is compared with LocalData.instance.againcode. On a match,
 * resumeLogin gets a lambda that calls the same method again with the same arguments. Otherwise
 * the error message goes to goLogin.
 */
package com.solvanix.workbench.Laboratory.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.Laboratory.entity.LaboratoryData
import com.solvanix.workbench.Laboratory.entity.LaboratoryDetailsBean
import com.solvanix.workbench.Laboratory.entity.WaterStationListBean
import com.solvanix.workbench.WorkBenchService

/**
 * Hands the view model to BaseRepo. The repo itself has no fields, so nothing is shared between
 * calls beyond what BaseRepo holds.
 */
class LaboratoryRepo(laboratoryViewModel: LaboratoryViewModel) : BaseRepo(laboratoryViewModel) {

    /**
     * Takes no NetStatusResult, so a non-againcode error only reaches goLogin with the message,
     * and action is not called.
     */
    fun getWaterStationList(
        action: (data: WaterStationListBean) -> Unit,
    ) {
        lifecycleHttpFlow(WorkBenchService.invoke.getWaterStationList()).onError {
            // A match routes to resumeLogin with a lambda that repeats this exact call, so action
            // still receives the list once the replayed request succeeds.
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin {
                    getWaterStationList(
                        action,
                    )
                }
            } else {
                goLogin(this.message)
            }
        }.collectMain({
            // The first collectMain lambda converts the response into the entity, and the second
            // receives that entity.
            asDataEntity(WaterStationListBean::class.java)

        }, {
            action.invoke(it)
        })
    }



    /**
     * Forwards pageNumber and pageSize unchanged. mNetStatusResult goes to goLogin on failure and
     * is told onNetResult(false) on success.
     */
    fun laboratoryDataIndex(
        pageNumber: Int,
        pageSize: Int,
        action: (data: LaboratoryData) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult,

        ) {
        lifecycleDialogHttpFlow(WorkBenchService.invoke.laboratoryDataIndex(pageNumber,pageSize)).onError {
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin {
                    laboratoryDataIndex(
                        pageNumber,
                        pageSize, action,mNetStatusResult
                    )
                }
            } else {
                goLogin(this.message,mNetStatusResult)
            }
        }.collectMain({
            asDataEntity(LaboratoryData::class.java)

        }, {
            action.invoke(it)
            // Runs after action, so the listener is notified only once the page data has been
            // handed over.
            mNetStatusResult.onNetResult(false)
        })
    }



    /**
     * Sends one lab record. The string values are passed through as given, with no parsing or
     * checking here, and let_flag is the only Int.
     */
    fun laboratoryDataSave(
        water_station_id: String,
        laboratory_time: String,
        let_flag:Int,
        cod_valu: String,
        ammonia_nitrogen: String,
        bod_value: String,
        phosphorus: String,
        nitrogen: String,
        ss_value: String,
        ph_value: String,
        escherichia_coli: String,
        laboratory_remak: String,
        action: (data: ResultBean) -> Unit,
    ) {
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.laboratoryDataSave(
                water_station_id,
                laboratory_time,
                let_flag,
                cod_valu,
                ammonia_nitrogen,
                bod_value,
                phosphorus,
                nitrogen,
                ss_value,
                ph_value,
                escherichia_coli,
                laboratory_remak

            )
        ).onError {
            // An exception carrying againcode replays the save with every original field and the
            // same action.
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin {
                    laboratoryDataSave(
                       water_station_id,
                laboratory_time,
      let_flag,
                cod_valu,
                ammonia_nitrogen,
                bod_value,
                phosphorus,
                nitrogen,
                ss_value,
                ph_value,
                escherichia_coli,
                laboratory_remak,action
                    )
                }
            } else {
                goLogin(this.message)
            }
        }.collectMain({
            asResponseBean()
        }, {
            // The save can also report againcode as res_code inside a successful body, not only as
            // an exception. Both paths trigger the same resumeLogin retry. Any other res_code is
            // passed to action unchanged, including non-success codes.
            if (it.res_code == LocalData.instance.againcode) {
                resumeLogin {
                    laboratoryDataSave(
                        water_station_id,
                        laboratory_time,
                        let_flag,
                        cod_valu,
                        ammonia_nitrogen,
                        bod_value,
                        phosphorus,
                        nitrogen,
                        ss_value,
                        ph_value,
                        escherichia_coli,
                        laboratory_remak,action
                    )
                }
            } else {
                action.invoke(it)
            }
        })
    }



    /**
     * Fetches one record by laboratory_data_id and maps it to LaboratoryDetailsBean. It takes no
     * NetStatusResult, so errors other than againcode only reach goLogin.
     */
    fun laboratoryDataView(
       laboratory_data_id: String,
        action: (data: LaboratoryDetailsBean) -> Unit,
    ) {
        lifecycleDialogHttpFlow(WorkBenchService.invoke.laboratoryDataView(laboratory_data_id)).onError {
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin {
                    laboratoryDataView(
                        laboratory_data_id,action
                    )
                }
            } else {
                goLogin(this.message)
            }
        }.collectMain({
            asDataEntity(LaboratoryDetailsBean::class.java)

        }, {
            action.invoke(it)
        })
    }


    /**
     * Takes the paging values as Strings, unlike laboratoryDataIndex. The retry lambda rebuilds
     * the call in this method's own parameter order.
     */
    fun stationLaboratoryDataPage(
       water_station_id: String,
        pageNumber: String,
        pageSize: String,
        action: (data: LaboratoryData) -> Unit,
         mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        lifecycleDialogHttpFlow(WorkBenchService.invoke.stationLaboratoryDataPage(water_station_id,pageSize,pageNumber)).onError {
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin {
                    stationLaboratoryDataPage(
                        water_station_id,pageNumber,pageSize,action,mNetStatusResult
                    )
                }
            } else {
                goLogin(this.message,mNetStatusResult)
            }
        }.collectMain({
            asDataEntity(LaboratoryData::class.java)

        }, {
            action.invoke(it)
            // As in laboratoryDataIndex, the status listener is notified with false after action
            // has received the page.
            mNetStatusResult.onNetResult(false)

        })
    }


}
