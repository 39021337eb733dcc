/*
 * Exposes inspection and repair requests to screens, each forwarding its arguments and result
 * callback unchanged to a PollingrepairDetailsRepos. Results reach callers only through the action
 * lambdas, since the methods themselves return Unit. isOther is the one method with its own logic,
 * a check over repair items.
 */
package com.solvanix.workbench.pollingrepair.aac

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.pollingrepair.entity.AgainReportListBean
import com.solvanix.workbench.pollingrepair.entity.PollingrepairDetailsBean
import com.solvanix.workbench.pollingrepair.entity.RepairsAgainDetails
import com.solvanix.workbench.pollingrepair.entity.ReportDetailsList
import com.solvanix.workbench.pollingrepair.entity.ReportListBean
import com.solvanix.workbench.pollingrepair.entity.ResData

class PollingrepairDetailsModel : BaseViewModel() {
    /**
     * Built lazily with this view model as its argument, so it is created on the first request
     * call and reused by every later one.
     */
    private val pollingrepairDetailsModel by lazy {
        PollingrepairDetailsRepos(this)
    }
    //获取巡检结果
    fun getAppSchemeDetails(patrol_scheme_id: String,action: (PollingrepairDetailsBean) -> Unit) {
        return pollingrepairDetailsModel.getAppSchemeDetails(patrol_scheme_id,action)
    }
    fun appSubmitSavePatrolScheme(patrol_scheme_id: String,patrolDetails:String,action: (ResultBean) -> Unit) {
        return pollingrepairDetailsModel.appSubmitSavePatrolScheme(patrol_scheme_id,patrolDetails,action)
    }
    fun appSubmitSaveRepairs(patrol_scheme_id: String,repairsDetails:String,repairs_id:String,action: (ResultBean) -> Unit) {
        return pollingrepairDetailsModel.appSubmitSaveRepairs(patrol_scheme_id,repairsDetails,repairs_id,action)
    }
    fun getRepairsDetails(patrol_scheme_id: String,action: (ReportListBean) -> Unit) {
        return pollingrepairDetailsModel.getRepairsDetails(patrol_scheme_id,action)
    }
    fun getAppSchemeCompleteRepairsDetails(patrol_scheme_id:String,action:(ReportDetailsList)->Unit){
        return pollingrepairDetailsModel.getAppSchemeCompleteRepairsDetails(patrol_scheme_id, action)
    }
    fun patrolView(patrol_scheme_id: String,type: String,action: (ResData) -> Unit){
         return pollingrepairDetailsModel.patrolView(patrol_scheme_id,type,action)
    }

    fun againRepairsDetails(patrol_scheme_id: String,action: (AgainReportListBean) -> Unit) {
        return pollingrepairDetailsModel.againRepairsDetails(patrol_scheme_id,action)
    }
    /**
     * True when at least one item has a null attribute_name or the label "其他情况"; an empty list
     * gives false. Example: names ["A", null] give true from the second item.
     */
    fun isOther(repairsList: List<RepairsAgainDetails>):Boolean{
        var falg = false
        // Every item is visited with no early exit; the flag only moves from false to true, so the
        // result does not depend on item order.
        repairsList.forEachIndexed { _, repairsAgainDetails ->
            run {
                if (repairsAgainDetails.attribute_name == null || repairsAgainDetails.attribute_name == "其他情况") {
                    falg = true
                }
            }
        }
        return falg
    }
}
