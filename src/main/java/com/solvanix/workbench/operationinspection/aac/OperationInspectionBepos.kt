/*
 * The repository runs operation-inspection requests from WorkBenchService through flows tied to
 * the view model's lifecycle, turns each response into an entity and passes it to the caller's
 * callback. Every method has the same error path: an HttpResultException whose code equals
 * LocalData.instance.againcode calls resumeLogin and then reissues the same call with the same
 * arguments, and any other code goes to goLogin with the error message. The details request and
 * the paged list use lifecycleDialogHttpFlow, and the other requests use lifecycleHttpFlow.
 */
package com.solvanix.workbench.operationinspection.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.Laboratory.entity.WorkingWaterListBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionDetails
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionListBean
import com.solvanix.workbench.operationinspection.entity.WaterListBean

//Repository => Repo
class OperationInspectionBepos(mOperationInspectionViewModel: OperationInspectionViewModel):BaseRepo(mOperationInspectionViewModel) {

    fun opeartionPatrolDetails(operation_patrol_id: String,action: (OpreationInspectionDetails)-> Unit){
        lifecycleDialogHttpFlow(WorkBenchService.invoke.opeartionPatrolDetails(operation_patrol_id)).onError {
            // The error is cast to HttpResultException so that its code can be compared with the
            // stored againcode.
            when ((this as HttpResultException).code){
                LocalData.instance.againcode ->{
                    resumeLogin{
                        // The retry calls this method again with the original id and callback, so
                        // action still receives the result. If againcode comes back every time,
                        // each failure triggers another resumeLogin and another retry.
                        opeartionPatrolDetails(operation_patrol_id, action)
                    }
                }
                else ->{
                    goLogin(message)
                }
            }

        }.collectMain({return@collectMain asDataEntity(OpreationInspectionDetails::class.java)}){
            return@collectMain  action(it)
        }

    }
    //查询用户下的所有的水站信息
    fun queryDistrictWaterStationList(action: (WaterListBean)-> Unit){
        lifecycleHttpFlow(WorkBenchService.invoke.queryDistrictWaterStationList()).onError {
            when ((this as HttpResultException).code){
                LocalData.instance.againcode ->{
                    resumeLogin{
                        queryDistrictWaterStationList(action)
                    }
                }
                else ->{
                    goLogin(message)
                }
            }

        }.collectMain({return@collectMain asDataEntity(WaterListBean::class.java)}){
            return@collectMain  action(it)
        }

    }

    //查询运行中的水站
    fun queryWorkingtWaterStationList(action: (WorkingWaterListBean)-> Unit){
        // This makes the same service call as queryDistrictWaterStationList. Only the class the
        // data is parsed into differs, WorkingWaterListBean instead of WaterListBean.
        lifecycleHttpFlow(WorkBenchService.invoke.queryDistrictWaterStationList()).onError {
            when ((this as HttpResultException).code){
                LocalData.instance.againcode ->{
                    resumeLogin{
                        queryWorkingtWaterStationList(action)
                    }
                }
                else ->{
                    goLogin(message)
                }
            }

        }.collectMain({return@collectMain asDataEntity(WorkingWaterListBean::class.java)}){
            return@collectMain  action(it)
        }
    }

    fun saveOrUpdateOperationPatrolData(opeartionPatrol: String,action: (ResultBean)-> Unit){
        lifecycleHttpFlow(WorkBenchService.invoke.saveOrUpdateOperationPatrolData(opeartionPatrol)).onError {
            when ((this as HttpResultException).code){
                LocalData.instance.againcode ->{
                    resumeLogin{
                        saveOrUpdateOperationPatrolData(opeartionPatrol, action)
                    }
                }
                else ->{
                    goLogin(message)
                }
            }

        }.collectMain({return@collectMain asResponseBean()}){
            // Besides the error path, a response that arrives normally is also checked for
            // againcode in res_code. A body reporting that code therefore triggers resumeLogin and
            // a resend instead of reaching action.
            if (it.res_code == LocalData.instance.againcode) {
                resumeLogin{
                    saveOrUpdateOperationPatrolData(opeartionPatrol, action)
                }
            } else {
                action(it)
            }
        }

    }

    /**
     * mNetStatusResult is told about the outcome on both paths: goLogin receives it on an error,
     * and the success path calls it directly.
     */
    fun showOperationPatrolList(pageNumber:Int,pageSize:Int,action: (OpreationInspectionListBean)-> Unit,mNetStatusResult: BaseViewModel.NetStatusResult){
        lifecycleDialogHttpFlow(WorkBenchService.invoke.showOperationPatrolList(pageNumber,pageSize)).onError {
            when ((this as HttpResultException).code){
                LocalData.instance.againcode ->{
                    resumeLogin{
                        showOperationPatrolList(pageNumber, pageSize, action, mNetStatusResult)
                    }
                }
                else ->{
                    // Only this method passes the status callback to goLogin, so its caller can
                    // update its network-state display on a failure.
                    goLogin(message,mNetStatusResult)
                }
            }
        }.collectMain({return@collectMain asDataEntity(OpreationInspectionListBean::class.java)}){
            action(it)
            // onNetResult(false) runs only after action has consumed the page. A retry through
            // resumeLogin reaches it only when the repeated call succeeds.
            mNetStatusResult.onNetResult(false)
        }
    }



    fun verityOpeartionPatrolData(water_station_id:String,operation_patrol_time:String,action: (ResultBean)-> Unit){
        lifecycleHttpFlow(WorkBenchService.invoke.verityOpeartionPatrolData(water_station_id,operation_patrol_time)).onError {
            when ((this as HttpResultException).code){
            LocalData.instance.againcode ->{
                resumeLogin{
                    verityOpeartionPatrolData(water_station_id, operation_patrol_time, action)
                }
            }
            else ->{
                goLogin(message)
            }
        }
        }.collectMain({return@collectMain asResponseBean()}){
            // Like the save call, this verification treats againcode in a normally returned
            // ResultBean the same as the exception case. For example, if res_code equals
            // againcode, the request is resent with the same station id and patrol time.
            if (it.res_code == LocalData.instance.againcode) {
                resumeLogin{
                    verityOpeartionPatrolData(water_station_id, operation_patrol_time, action)
                }
            } else {
                action(it)
            }
        }

    }




}
