/*
 * Sends the alarm service requests through BaseRepo's lifecycle flows and hands each decoded reply
 * to a callback. Every method has the same error path: when the error code equals LocalData's
 * againcode, resumeLogin runs and then the same method is called again with the same arguments.
 * Any other error goes to goLogin with the error message. On success the first lambda of
 * collectMain turns the response into the target type and the second passes it on.
 */
package com.solvanix.workbench.gzt.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.gzt.entity.AlarminDetailsBean
import com.solvanix.workbench.gzt.entity.AlarminListBean

/**
 * The view model is given to BaseRepo, which owns the request lifecycle.
 */
class AlarminformationRepos(alarminformationModel: AlarminformationModel) : BaseRepo(alarminformationModel) {


    fun stationWarningDetails(warning_id: String, action: (AlarminDetailsBean) -> Unit) {
        lifecycleHttpFlow(
                WorkBenchService.invoke.stationWarningDetails(warning_id)
        ).onError {
            // The retry re-enters the whole method, so if the repeated call gets againcode again,
            // another resumeLogin and retry follow.
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin() {
                    stationWarningDetails(
                            warning_id, action
                    )
                }
            } else {
                goLogin(this.message)
            }
        }.collectMain({
            // Turns the response into an AlarminDetailsBean before action receives it.
            asDataEntity(
                    AlarminDetailsBean::class.java
            )
        }, {
            action(it)
        })
    }

    fun stationWarningPage(
            warning_type: String,
            pageNumber: Int,
            pageSize: Int,
            action: (AlarminListBean) -> Unit, mNetStatusResult: BaseViewModel.NetStatusResult,
    ) {
        // Only this request uses the dialog flow and reports to mNetStatusResult.
        lifecycleDialogHttpFlow(
                WorkBenchService.invoke.stationWarningPage(
                        warning_type, pageSize.toString(), pageNumber.toString()
                )
        ).onError {
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin() {
                    stationWarningPage(
                            warning_type, pageNumber, pageSize, action, mNetStatusResult
                    )
                }
            } else {
                // mNetStatusResult goes with the message, so the failure path can report network
                // status as well.
                goLogin(this.message, mNetStatusResult)
            }
        }.collectMain({
            asDataEntity(
                    AlarminListBean::class.java
            )
        }, {
            action(it)
            // Runs after action, so the page data is delivered before the status result is
            // reported.
            mNetStatusResult.onNetResult(false)
        })
    }


    // 更新报警状态
    fun updateWarningMessageStatus(warning_id: String, action: (ResultBean) -> Unit) {
        lifecycleHttpFlow(
                WorkBenchService.invoke.updateWarningMessageStatus(warning_id)
        ).onError {
            if ((this as HttpResultException).code == LocalData.instance.againcode) {
                resumeLogin() {
                    updateWarningMessageStatus(warning_id, action)
                }
            } else {
                goLogin(this.message)
            }
        }.collectMain({
            // Keeps the plain ResultBean, because this reply carries no entity to decode.
            asResponseBean()
        }, {
            action(it)
        })
    }

}
