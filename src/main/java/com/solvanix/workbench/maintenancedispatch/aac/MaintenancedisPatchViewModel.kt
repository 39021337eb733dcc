/*
 * Exposes the three maintenance-dispatch calls to the UI layer by forwarding each one, with its
 * arguments and callback unchanged, to a single MaintenancedisPatchRepos.
 */
package com.solvanix.workbench.maintenancedispatch.aac

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.maintenancedispatch.entity.MaintenanceDispatchDean
import com.solvanix.workbench.maintenancedispatch.entity.UserListBean

class MaintenancedisPatchViewModel : BaseViewModel() {
    /**
     * Built on first use and given this view model, which the repository passes on to BaseRepo;
     * every later call reuses the same instance.
     */
    private val maintenancedisPatchRepos: MaintenancedisPatchRepos by lazy {
        MaintenancedisPatchRepos(this)
    }

    //查询维护派单的单个详情
    fun appAllotMaintenanceDetails(
            maintenance_allot_id: String,
            action: (MaintenanceDispatchDean) -> Unit
    ) {
        maintenancedisPatchRepos.appAllotMaintenanceDetails(maintenance_allot_id, action = action)
    }

    //查询维护派单接单人列表
    fun appQueryMaintenanceUser(
            maintenance_allot_id: String,
            action: (UserListBean) -> Unit
    ) {
        maintenancedisPatchRepos.appQueryMaintenanceUser(maintenance_allot_id, action = action)
    }

    //维护派单新增接单人
    fun appSaveMaintenanceUser(
            maintenance_allot_id: String,
            maintenanceAllotUserList: String,
            dispose_end_time: String,
            action: (ResultBean) -> Unit
    ) {
        // Argument order must match the repository: allot id, then the user list string, then the
        // end time.
        maintenancedisPatchRepos.appSaveMaintenanceUser(
                maintenance_allot_id,
                maintenanceAllotUserList,
                dispose_end_time,
                action = action
        )
    }
}
