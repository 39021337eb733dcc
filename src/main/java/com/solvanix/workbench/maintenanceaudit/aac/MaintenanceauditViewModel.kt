/*
 * Passes the two maintenance approval requests from the UI, with their callbacks, unchanged to a
 * repository bound to this view model.
 */
package com.solvanix.workbench.maintenanceaudit.aac

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.maintenanceaudit.entity.MaintenanceAuditDetailsBean

class MaintenanceauditViewModel : BaseViewModel(){
    /**
     * The repository is created on first use and is given this view model.
     */
    private val maintenanceauditRepos by lazy { MaintenanceauditRepos(this) }

    //获取保养审核详情
    fun appMaintenanceApprovalDetails(maintenance_id: String,action: (MaintenanceAuditDetailsBean) -> Unit) {
        maintenanceauditRepos.appMaintenanceApprovalDetails( maintenance_id, action)
    }
    //提交保养审核

    fun saveApprovalMaintain( data: String, action: (ResultBean) -> Unit) {
        maintenanceauditRepos.saveApprovalMaintain( data, action)
    }

}
