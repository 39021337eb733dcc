/*
 * Fetches and submits water-station debug data through WorkBenchService and hands each result to a
 * callback supplied by the caller. Every method follows one pattern. The service flow is wrapped
 * by lifecycleDialogHttpFlow or lifecycleHttpFlow, and failures are read as HttpResultException.
 * If the failure code equals LocalData.instance.againcode, resumeLogin gets a lambda that reruns
 * the same method with the same arguments; any other code goes to goLogin with the message. On
 * success, collectMain converts the response before invoking the callback.
 */
package com.solvanix.workbench.debugdata.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.Laboratory.entity.WorkingWaterListBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.debugdata.entity.DebugDataBeanList
import com.solvanix.workbench.debugdata.entity.DebugDateDetailsBean

/**
 *
 * Des     : 城区水厂调试
 */
class DebugDataBepos(mDebugDataViewModel: DebugDataViewModel): BaseRepo(mDebugDataViewModel) {

    /**
     *
     *调试数据详情
     */
    fun debugDataDetails(debug_data_id: String, action: (DebugDateDetailsBean) -> Unit): Unit {
        // Uses the dialog variant of the lifecycle flow. The retry lambda captures debug_data_id
        // and action, so a resumed login repeats the exact request and still reaches the original
        // callback. asDataEntity maps the response body to DebugDateDetailsBean.
        lifecycleDialogHttpFlow(
            httpFlow = WorkBenchService.invoke.debugDataDetails(debug_data_id)
        )
            .onError {
                (this as HttpResultException).let { httpResultException ->
                    if(httpResultException.code == LocalData.instance.againcode)resumeLogin{debugDataDetails(debug_data_id,action) }
                    else
                        goLogin(httpResultException.message)
                }

            }
            .collectMain(
                transform = {
                    asDataEntity(DebugDateDetailsBean::class.java)
                },
                action = {
                    action.invoke(it)
                }
            )
    }

    /**
     *查询城区生产车间水站列表
     */
    fun queryWorkingtWaterStationList(action: (WorkingWaterListBean) -> Unit): Unit {
        // Follows the same pattern but uses lifecycleHttpFlow instead of the dialog variant, and
        // calls queryDistrictWaterStationList. Because it takes no arguments, the retry after
        // resumeLogin only needs to carry the callback.
        lifecycleHttpFlow(
            httpFlow = WorkBenchService.invoke.queryDistrictWaterStationList()
        )
            .onError {
                (this as HttpResultException).let { httpResultException ->
                    if(httpResultException.code == LocalData.instance.againcode)resumeLogin{queryWorkingtWaterStationList(action) }
                    else
                        goLogin(httpResultException.message)
                }

            }
            .collectMain(
                transform = {
                    asDataEntity(WorkingWaterListBean::class.java)
                },
                action = {
                    action.invoke(it)
                }
            )
    }

    /**
     *
     *新增/修改调试数据
     */
    fun saveOrUpdateDebugData(debugData: String, action: (ResultBean) -> Unit):Unit{
        // Converts the reply with asResponseBean instead of an entity, so the again code can also
        // arrive inside a successful reply as res_code. The collect action checks for that case
        // and reruns the save through resumeLogin instead of calling back, so the callback only
        // ever receives other codes.
        lifecycleDialogHttpFlow(
            httpFlow = WorkBenchService.invoke.saveOrUpdateDebugData(debugData))
            .onError {
                (this as HttpResultException).let { httpResultException ->
                    if(httpResultException.code == LocalData.instance.againcode)resumeLogin{saveOrUpdateDebugData(debugData,action) }
                    else
                        goLogin(httpResultException.message)
                }
            }
            .collectMain(
                transform = {
                    asResponseBean()
                },
                action = {
                    if(it.res_code == LocalData.instance.againcode)resumeLogin{saveOrUpdateDebugData(debugData,action) }
                    else
                    action.invoke(it)
                }
            )
    }

    /**
     *显示调试列表
     */
    fun showDebugDataList(pageNumber: Int, pageSize: Int, action: (DebugDataBeanList) -> Unit,
                          mNetStatusResult: BaseViewModel.NetStatusResult):Unit{
        // Passes mNetStatusResult through both paths: goLogin receives it on failure, and the
        // retry passes it back in. On success, onNetResult(false) is called only after the list
        // has been handed to the callback.
        lifecycleDialogHttpFlow(
            httpFlow = WorkBenchService.invoke.showDebugDataList(pageNumber, pageSize))
            .onError {
                (this as HttpResultException).let { httpResultException ->
                    if(httpResultException.code == LocalData.instance.againcode)resumeLogin{showDebugDataList(pageNumber, pageSize,action,mNetStatusResult) }
                    else
                        goLogin(httpResultException.message,mNetStatusResult)
                }

            }
            .collectMain(
                transform = {
                    asDataEntity(DebugDataBeanList::class.java)
                },
                action = {
                    action.invoke(it)
                    mNetStatusResult.onNetResult(false)
                }
            )

    }

    /**
     *
     *判断录入调试数据时间是否已存在
     */
    fun verityDebugDataIsExist(water_station_id: String, debug_time: String,
                               action: (ResultBean) -> Unit):Unit{
        // Sends water_station_id and debug_time to verityDebugDataIsExist without a dialog. As in
        // saveOrUpdateDebugData, a res_code equal to the again code in a successful reply reruns
        // the check after resumeLogin instead of reaching the callback.
        lifecycleHttpFlow(
            httpFlow = WorkBenchService.invoke.verityDebugDataIsExist(water_station_id, debug_time))
            .onError {
                (this as HttpResultException).let { httpResultException ->
                    if(httpResultException.code == LocalData.instance.againcode)resumeLogin{verityDebugDataIsExist(water_station_id, debug_time, action) }
                    else
                        goLogin(httpResultException.message)
                }

            }
            .collectMain(
                transform = {
                    asResponseBean()
                },
                action = {
                    if(it.res_code == LocalData.instance.againcode)resumeLogin{verityDebugDataIsExist(water_station_id, debug_time, action) }
                    else
                        action.invoke(it)
                }
            )
    }

}
