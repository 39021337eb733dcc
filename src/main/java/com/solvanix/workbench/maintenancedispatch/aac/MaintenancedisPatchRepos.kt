/*
 * Issues three maintenance-dispatch requests through WorkBenchService and hands each result to a
 * callback supplied by the caller. Each method builds a flow with a helper from BaseRepo, attaches
 * an error handler, converts the response in collectMain and then invokes the callback. When an
 * error carries the code stored as againcode in LocalData, the method passes resumeLogin a lambda
 * that calls the same method again with the same arguments and callback. Any other error goes to
 * goLogin with the error message.
 */
package com.solvanix.workbench.maintenancedispatch.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.maintenancedispatch.entity.MaintenanceDispatchDean
import com.solvanix.workbench.maintenancedispatch.entity.UserListBean

class MaintenancedisPatchRepos(maintenancedisPatchViewModel: MaintenancedisPatchViewModel) :
        BaseRepo(maintenancedisPatchViewModel) {

    //查询维护派单的单个详情
    fun appAllotMaintenanceDetails(
            maintenance_allot_id: String,
            action: (MaintenanceDispatchDean) -> Unit
    ) {
        // The response is converted with asDataEntity into MaintenanceDispatchDean before action
        // receives it.
        lifecycleHttpFlow(
                httpFlow = WorkBenchService.invoke.appAllotMaintenanceDetails(maintenance_allot_id),
        ).onError {
            // The cast assumes every error reaching this handler is an HttpResultException.
            if ((this as HttpResultException).code == LocalData.getInstance().againcode) {
                resumeLogin { appAllotMaintenanceDetails(maintenance_allot_id, action) }
            } else {
                goLogin(message)
            }
        }.collectMain(transform = {
            asDataEntity(MaintenanceDispatchDean::class.java)
        }) {
            action(it)
        }
    }

    //查询维护派单接单人列表
    fun appQueryMaintenanceUser(
            maintenance_allot_id: String,
            action: (UserListBean) -> Unit
    ) {
        // The error handling matches the details query, and the body is mapped to UserListBean
        // instead.
        lifecycleHttpFlow(
                httpFlow = WorkBenchService.invoke.appQueryMaintenanceUser(maintenance_allot_id),
        ).onError {
            if ((this as HttpResultException).code == LocalData.getInstance().againcode) {
                resumeLogin { appQueryMaintenanceUser(maintenance_allot_id, action = action) }
            } else {
                goLogin(message)
            }
        }.collectMain(transform = {
            asDataEntity(UserListBean::class.java)
        }) {
            action(it)
        }
    }

    //维护派单新增接单人
    fun appSaveMaintenanceUser(
            maintenance_allot_id: String,
            maintenanceAllotUserList: String,
            dispose_end_time: String,
            action: (ResultBean) -> Unit
    ) {
        // Unlike the two queries, saving uses the dialog variant of the flow helper.
        lifecycleDialogHttpFlow(
                title = "",
                httpFlow = WorkBenchService.invoke
                        .appSaveMaintenanceUser(maintenance_allot_id, maintenanceAllotUserList, dispose_end_time),
        ).onError {
            if ((this as HttpResultException).code == LocalData.getInstance().againcode) {
                resumeLogin {
                    appSaveMaintenanceUser(
                            maintenance_allot_id,
                            maintenanceAllotUserList,
                            dispose_end_time,
                            action = action
                    )
                }
            } else {
                goLogin(message)
            }
        }.collectMain(transform = {
            asResponseBean()
        }) {
            // The save response is also checked after a successful call. A res_code equal to
            // againcode takes the same resumeLogin path as a failed request, so action only
            // receives responses that carry some other code.
            if (it.res_code == LocalData.getInstance().againcode) {
                resumeLogin {
                    appSaveMaintenanceUser(maintenance_allot_id,
                            maintenanceAllotUserList,
                            dispose_end_time,
                            action = action)
                }
            } else {
                action(it)
            }
        }
    }
}
