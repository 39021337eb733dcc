/*
 * Requests work-order lists and a patrol count from WorkBenchService and hands each parsed result
 * to a caller-supplied callback. Every method takes the same path: wrap the service call in a flow
 * helper from BaseRepo, attach an error handler, then collect on the main side, where asDataEntity
 * turns the response into the requested entity class. On error, the exception code is compared
 * with LocalData's againcode. A match runs resumeLogin with a lambda that calls the same method
 * again with identical arguments, and any other code goes to goLogin. The class holds no fields of
 * its own; the model is only passed up to BaseRepo.
 */
package com.solvanix.workbench.pollingrepair.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.pollingrepair.entity.DispatchList
import com.solvanix.workbench.pollingrepair.entity.MaintenanceAuditList
import com.solvanix.workbench.pollingrepair.entity.MaintenanceList
import com.solvanix.workbench.pollingrepair.entity.MiantainList
import com.solvanix.workbench.pollingrepair.entity.PollingrePairNumberBean
import com.solvanix.workbench.pollingrepair.entity.PollingrepairList
import com.solvanix.workbench.pollingrepair.entity.RepairReviewList

/**
 * The model goes straight to BaseRepo. The methods share no state, so calls can be made in any
 * order and do not affect each other.
 */
class PollingrepairRepos(pollingrepairModel: PollingrepairModel) : BaseRepo(pollingrepairModel) {
    /**
     * 派工工单列表
     * @param allot_state   派工状态
     * @param pageNumber   当前页码
     * @param pageSize   每页条数
     */
    fun appAllotMaintenanceList(
        allot_state: String,
        pageNumber: Int,
        pageSize: Int,
        action: (DispatchList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // The service call is made with the state filter and paging values unchanged, and the
        // returned request is wrapped in the dialog flow helper.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appAllotMaintenanceList(allot_state, pageNumber, pageSize)
        ).onError {
            // The error receiver is cast to HttpResultException because its code and message
            // decide what happens next.
            val re = this as HttpResultException
            // A code equal to LocalData's againcode leads to a retry after resumeLogin. Any other
            // value, or an unequal one, falls to goLogin.
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // The retry re-enters this method with the original page number, page size and
                    // callbacks. The caller therefore gets the result through the same action, and
                    // the retry passes through this same error handling.
                    appAllotMaintenanceList(allot_state, pageNumber, pageSize, action, mNetStatusResult)
                }
            }
            else {
                // On this branch action is never invoked, and mNetStatusResult is handed to
                // goLogin along with the error message.
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  DispatchList::class.java) },
            {
                // The parsed DispatchList reaches the caller first.
                action.invoke(it)
                // The status callback gets false only after action has returned, and only on
                // success.
                mNetStatusResult.onNetResult(false)
            }
        )
    }

    /**
     * 派工工单列表，结果按 MaintenanceList 解析
     * @param allot_state   派工状态
     * @param pageNumber  当前页码
     * @param pageSize   每页条数
     */
    fun appAllotMaintenanceList2(
        allot_state: String,
        pageNumber: Int,
        pageSize: Int,
        action: (MaintenanceList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // This hits the same endpoint with the same arguments as appAllotMaintenanceList. The only
        // difference is that collectMain parses the response as MaintenanceList instead of
        // DispatchList.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appAllotMaintenanceList(allot_state, pageNumber, pageSize)
        ).onError {
            val re = this as HttpResultException
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // The retry calls this variant, so the result is parsed as MaintenanceList
                    // again.
                    appAllotMaintenanceList2(allot_state, pageNumber, pageSize, action, mNetStatusResult)
                }
            }
            else {
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  MaintenanceList::class.java) },
            {
                action.invoke(it)
                mNetStatusResult.onNetResult(false)
            }
        )
    }

    /**
     * 审核列表
     */
    fun appMaintenanceApprovalList(
        approval_state: String,
        pageNumber: Int,
        pageSize: Int,
        action: (MaintenanceAuditList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // approval_state is forwarded as the first service argument, followed by the paging
        // values.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appMaintenanceApprovalList(approval_state, pageNumber, pageSize)
        ).onError {
            val re = this as HttpResultException
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // The retry reuses approval_state and the paging values as given.
                    appMaintenanceApprovalList(approval_state, pageNumber, pageSize, action, mNetStatusResult)
                }
            }
            else {
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  MaintenanceAuditList::class.java) },
            {
                action.invoke(it)
                mNetStatusResult.onNetResult(false)
            }
        )
    }

    /**
     * 维修处理工单列表
     */
    fun appMaintenanceDealList(
        maintenance_state: String,
        pageNumber: Int,
        pageSize: Int,
        action: (MiantainList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // maintenance_state is forwarded as given, and the result is parsed as MiantainList.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appMaintenanceDealList(maintenance_state, pageNumber, pageSize)
        ).onError {
            val re = this as HttpResultException
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // The retry keeps maintenance_state and the same page.
                    appMaintenanceDealList(maintenance_state, pageNumber, pageSize, action, mNetStatusResult)
                }
            }
            else {
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  MiantainList::class.java) },
            {
                action.invoke(it)
                mNetStatusResult.onNetResult(false)
            }
        )
    }

    /**
     * 巡检方案列表
     */
    fun appPatrolSchemeList(
        patrol_state: String,
        pageNumber: Int,
        pageSize: Int,
        action: (PollingrepairList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // patrol_state filters the scheme list, and the response is parsed as PollingrepairList.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appPatrolSchemeList(patrol_state, pageNumber, pageSize)
        ).onError {
            val re = this as HttpResultException
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // The retry reuses the patrol state and paging arguments.
                    appPatrolSchemeList(patrol_state, pageNumber, pageSize, action, mNetStatusResult)
                }
            }
            else {
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  PollingrepairList::class.java) },
            {
                action.invoke(it)
                mNetStatusResult.onNetResult(false)
            }
        )
    }

    /**
     * 巡检工单数量
     */
    fun appPatrolWarnList(
        action: (PollingrePairNumberBean) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // This is the only method here that uses lifecycleHttpFlow instead of
        // lifecycleDialogHttpFlow. It sends no filter or paging arguments.
        lifecycleHttpFlow(
            WorkBenchService.invoke.appPatrolWarnList()
        ).onError {
            val re = this as HttpResultException
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // With no request arguments, the retry passes only the two callbacks.
                    appPatrolWarnList(action,mNetStatusResult)
                }
            }
            else {
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  PollingrePairNumberBean::class.java) },
            {
                // The count bean reaches the caller before the status callback is notified.
                action.invoke(it)
                mNetStatusResult.onNetResult(false)
            }
        )
    }

    /**
     * 报修审核列表
     */
    fun appRepairsApprovalList(
        repairs_state: String,
        pageNumber: Int,
        pageSize: Int,
        action: (RepairReviewList) -> Unit,
        mNetStatusResult: BaseViewModel.NetStatusResult
    ) {
        // repairs_state and the paging values go to the service unchanged, and the response is
        // parsed as RepairReviewList.
        lifecycleDialogHttpFlow(
            WorkBenchService.invoke.appRepairsApprovalList(repairs_state, pageNumber, pageSize)
        ).onError {
            val re = this as HttpResultException
            if (re.code == LocalData.getInstance().againcode) {
                resumeLogin {
                    // The retry reuses the same repairs state, page and callbacks.
                    appRepairsApprovalList(repairs_state, pageNumber, pageSize, action, mNetStatusResult)
                }
            }
            else {
                goLogin(re.message, mNetStatusResult)
            }
        }.collectMain(
            {  asDataEntity(  RepairReviewList::class.java) },
            {
                action.invoke(it)
                // As in every method here, false is reported only after a successful parse and
                // after action has run.
                mNetStatusResult.onNetResult(false)
            }
        )
    }

}
