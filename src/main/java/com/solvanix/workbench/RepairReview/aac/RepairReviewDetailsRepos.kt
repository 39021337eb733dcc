/*
 * Submits a repair approval and loads approval details through WorkBenchService, passing results
 * to caller callbacks. In both calls, a code equal to LocalData's againcode calls resumeLogin with
 * a lambda that repeats the call; other errors go to goLogin.
 */
package com.solvanix.workbench.RepairReview.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.RepairReview.entity.RePairReviewDetailsBean
import com.solvanix.workbench.WorkBenchService

class RepairReviewDetailsRepos(repairReviewDetailsRepos: RepairReviewDetailsViewModel) : BaseRepo(repairReviewDetailsRepos) {

    fun appCompleteRepairsApprovalFlow(data:String, action:(ResultBean)->Unit) {
        // Unlike the details call, this uses lifecycleDialogHttpFlow and hands back the whole
        // ResultBean rather than a parsed entity.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appCompleteRepairsApprovalFlow(data), "", false
        ).onError {
            val e = this as HttpResultException
            // The retry lambda reuses the same data and action, so a repeated call reports to the
            // original caller.
            if(e.code == LocalData.instance.againcode){
                resumeLogin { appCompleteRepairsApprovalFlow(data,action) }
            }else{
                goLogin(e.message)
            }

        }.collectMain({ asResponseBean() },{
            // A delivered response can still carry againcode in res_code; it is then retried like
            // an error, and action never receives it.
            if(it.res_code==LocalData.instance.againcode){
                resumeLogin { appCompleteRepairsApprovalFlow(data,action) }
            }else{
                action(it)
            }

        })


    }



    fun appRepairsApprovalDetails(repairs_id:String, action:(RePairReviewDetailsBean)->Unit) {
        lifecycleHttpFlow(
                WorkBenchService.invoke.appRepairsApprovalDetails(repairs_id)
        ).onError {
            val e = this as HttpResultException
            if(e.code == LocalData.instance.againcode){
                resumeLogin { appRepairsApprovalDetails(repairs_id,action) }
            }else{
                goLogin(e.message)
            }

        }.collectMain({ asDataEntity(RePairReviewDetailsBean::class.java) },{
            // No res_code check here: the RePairReviewDetailsBean built by asDataEntity goes
            // straight to action.
            action(it)
        })


    }
}
