/*
 * Passes the repair approval submit and details requests from the UI to a
 * RepairReviewDetailsRepos, forwarding each argument unchanged.
 */
package com.solvanix.workbench.RepairReview.aac

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.RepairReview.entity.RePairReviewDetailsBean

class RepairReviewDetailsViewModel : BaseViewModel() {

    /**
     * Built on first use and given this view model, which its BaseRepo constructor receives.
     */
    private val repairReviewDetailsRepos by lazy { RepairReviewDetailsRepos(this) }

//安全整改审核提交
fun appCompleteRepairsApprovalFlow(data:String, action:(ResultBean)->Unit) {
    repairReviewDetailsRepos.appCompleteRepairsApprovalFlow(data,action)
}
    //安全整改审核详情
    fun appRepairsApprovalDetails(repairs_id:String, action:(RePairReviewDetailsBean)->Unit) {
        repairReviewDetailsRepos.appRepairsApprovalDetails(repairs_id,action)
    }
}
