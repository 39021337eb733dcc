/*
 * Exposes four maintenance requests to the screen layer by handing each one straight to a single
 * shared PollingrepairmaintainRepos. Results come back through the caller's callback rather than
 * through observable state.
 */
package com.solvanix.workbench.maintenanceaudit.aac

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.pollingrepairmaintain.entity.PollingrepairmaintainDetailsBean
import com.solvanix.workbench.pollingrepairmaintain.entity.ResData
import com.solvanix.workbench.pollingrepairmaintain.entity.ResFormData

class PollingrepairmaintainViewModel : BaseViewModel() {
    /**
     * Built on first access and reused for every later call; it receives this view model as its
     * constructor argument.
     */
    private val maintenanceauditRepos: PollingrepairmaintainRepos by lazy {
        PollingrepairmaintainRepos(this)
    }


    fun appMaintenanceDetails(maintenance_allot_id: String, action: (PollingrepairmaintainDetailsBean) -> Unit) {
        maintenanceauditRepos.appMaintenanceDetails(maintenance_allot_id, action)
    }

    /**
     * The flag comes before the allot id here and in the repository call; both are String, so
     * swapping them would still compile.
     */
    fun MaintainEndDatails(maintenance_state_flag: String, maintenance_allot_id: String, action: (ResData) -> Unit) {
        maintenanceauditRepos.MaintainEndDatails(maintenance_state_flag, maintenance_allot_id, action)
    }

    /**
     * The three strings go on in the same order: allot id, content, image.
     */
    fun appSaveMaintenanaceDeal(maintenance_allot_id: String,maintenance_content: String,maintenance_img: String, action: (ResultBean) -> Unit) {
        maintenanceauditRepos.appSaveMaintenanaceDeal(maintenance_allot_id,maintenance_content,maintenance_img, action)
    }

    fun getMaintainForm(maintenance_allot_id: String, action: (ResFormData) -> Unit) {
        maintenanceauditRepos.getMaintainForm(maintenance_allot_id, action)
    }
}
