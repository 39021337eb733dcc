/*
 * Fetches maintenance approval details and submits an approval, each as a lifecycle-bound HTTP
 * flow from WorkBenchService whose decoded result goes to the caller's callback on the main
 * thread. An error whose code equals LocalData's againcode makes resumeLogin receive a lambda that
 * repeats the same call with the same arguments. Any other error goes to goLogin with its message.
 */
package com.solvanix.workbench.maintenanceaudit.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.maintenanceaudit.entity.MaintenanceAuditDetailsBean

class MaintenanceauditRepos(maintenanceauditViewViewModel: MaintenanceauditViewModel) :
    BaseRepo(maintenanceauditViewViewModel) {

    //获取保养审核详情
    fun appMaintenanceApprovalDetails(maintenance_id: String, action: (MaintenanceAuditDetailsBean) -> Unit) {
        lifecycleHttpFlow(httpFlow = WorkBenchService.invoke.appMaintenanceApprovalDetails(maintenance_id))
            .onError {
                // The error is read as HttpResultException to get at its code.
                val e = this as HttpResultException
                if (e.code == LocalData.instance.againcode) {
                    // The repeated call passes along the same id and the same callback.
                    resumeLogin { appMaintenanceApprovalDetails( maintenance_id, action) }
                } else {
                    goLogin(e.message)
                }
            }.collectMain({ asDataEntity(MaintenanceAuditDetailsBean::class.java) },
                { action.invoke(it) },)
    }

    //提交保养审核

    fun saveApprovalMaintain( data: String, action: (ResultBean) -> Unit) {
        // Unlike the details call, this request shows a dialog while running.
        lifecycleDialogHttpFlow(WorkBenchService.invoke.saveApprovalMaintain(data), "")
            .onError {
                val e = this as HttpResultException
                if (e.code == LocalData.instance.againcode) {
                    // The repeated submit reuses the same data string and callback.
                    resumeLogin { saveApprovalMaintain( data, action) }
                } else {
                    goLogin(e.message)
                }
            }.collectMain({ asResponseBean() },
                {
                    // A successful HTTP response can still carry againcode in res_code, so it gets
                    // the same repeat handling as the error branch. Action only receives responses
                    // with other codes.
                    if (it.res_code == LocalData.instance.againcode) {
                        resumeLogin { saveApprovalMaintain( data, action) }
                    } else {
                        action.invoke(it)
                    }
                })


    }
}
