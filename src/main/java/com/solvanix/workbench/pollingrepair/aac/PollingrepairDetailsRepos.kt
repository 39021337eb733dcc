/*
 * Wraps the patrol-inspection repair endpoints of WorkBenchService for detail and save screens.
 * Each method starts a lifecycleHttpFlow request, converts the response in collectMain into an
 * entity or a ResultBean, and passes it to the caller's action callback. All methods share one
 * error path: an HttpResultException whose code equals LocalData.instance.againcode triggers
 * resumeLogin, which reruns the same method with the same arguments and callback; any other code
 * goes to goLogin with the exception message, and action is not called. The class keeps no state
 * of its own.
 */
package com.solvanix.workbench.pollingrepair.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.pollingrepair.entity.AgainReportListBean
import com.solvanix.workbench.pollingrepair.entity.PollingrepairDetailsBean
import com.solvanix.workbench.pollingrepair.entity.ReportDetailsList
import com.solvanix.workbench.pollingrepair.entity.ReportListBean
import com.solvanix.workbench.pollingrepair.entity.ResData

class PollingrepairDetailsRepos(pollingrepairDetailsRepos: PollingrepairDetailsModel) : BaseRepo(pollingrepairDetailsRepos) {

    /**
     * Calls the same endpoint as getAppSchemeCompleteRepairsDetails and againRepairsDetails but
     * parses the data as ReportListBean, so the three differ only in the entity type the callback
     * receives.
     */
    fun getRepairsDetails(patrol_scheme_id: String,//巡检任务id
                          action: (ReportListBean) -> Unit) {
        lifecycleHttpFlow(WorkBenchService.invoke.getAppSchemeCompleteRepairsDetails(patrol_scheme_id))
                .onError { val e = this
                    // The retry rebuilds the whole request inside resumeLogin and reuses the
                    // original action, so the caller gets its result once, after the retried call
                    // succeeds.
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            getRepairsDetails(patrol_scheme_id, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }.collectMain({ asDataEntity(ReportListBean::class.java) }) {

                    action(it)
                }
    }


    /**
     * Both the object id and type are sent as given, and the data is parsed as ResData.
     */
    fun patrolView(patrol_scheme_id: String,//查看对象id
                   type: String,
                   action: (ResData) -> Unit) {
        lifecycleHttpFlow(WorkBenchService.invoke.patrolView(patrol_scheme_id, type))
                .onError { val e = this
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            patrolView(patrol_scheme_id, type, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }
                .collectMain({ asDataEntity(ResData::class.java) }) {
                    action(it)
                }

    }

    /**
     * Uses the same request as getRepairsDetails, but the data is read into ReportDetailsList.
     */
    fun getAppSchemeCompleteRepairsDetails(
            patrol_scheme_id: String,//巡检任务id
            action: (ReportDetailsList) -> Unit) {
        lifecycleHttpFlow(WorkBenchService.invoke.getAppSchemeCompleteRepairsDetails(patrol_scheme_id))
                .onError { val e = this
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            getAppSchemeCompleteRepairsDetails(patrol_scheme_id, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }.collectMain({ asDataEntity(ReportDetailsList::class.java) }) {

                    action(it)
                }
    }

    //巡检方案任务 详情
    fun getAppSchemeDetails(
            patrol_scheme_id: String,//巡检任务id
            action: (PollingrepairDetailsBean) -> Unit
    ) {
        // Loads the patrol scheme itself rather than its repairs, parsed as
        // PollingrepairDetailsBean.
        lifecycleHttpFlow(WorkBenchService.invoke.getAppSchemeDetails(patrol_scheme_id))
                .onError { val e = this
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            getAppSchemeDetails(patrol_scheme_id, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }.collectMain({ asDataEntity(PollingrepairDetailsBean::class.java) }) {

                    action(it)
                }
    }


    // app二次报修 详情
    fun againRepairsDetails(
            patrol_scheme_id: String,//巡检任务id
            action: (AgainReportListBean) -> Unit
    ) {
        // This is again the completed-repairs endpoint, here parsed as AgainReportListBean for the
        // second-report screen.
        lifecycleHttpFlow(WorkBenchService.invoke.getAppSchemeCompleteRepairsDetails(patrol_scheme_id))
                .onError { val e = this
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            againRepairsDetails(patrol_scheme_id, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }.collectMain({ asDataEntity(AgainReportListBean::class.java) }) {

                    action(it)
                }
    }

    //app保存修改后的报修单
    fun appSubmitSaveRepairs(
            patrol_scheme_id: String,   //巡检单Id
            repairsDetails: String,     //设备信息列表
            repairs_id: String,//报修单id
            action: (ResultBean) -> Unit
    ) {
        // repairsDetails is sent as a ready-made string, so the caller must serialize the device
        // list before calling.
        lifecycleHttpFlow(WorkBenchService.invoke.appSubmitSaveRepairs(patrol_scheme_id, repairsDetails, repairs_id))
                .onError { val e = this
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            appSubmitSaveRepairs(patrol_scheme_id, repairsDetails, repairs_id, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }
                .collectMain({ asResponseBean() }) {
                    // asResponseBean keeps the whole response, so againcode can also arrive as
                    // res_code in a response that did not fail. That case is checked here as well
                    // and gets the same resumeLogin retry. Every other res_code, including
                    // failures, is passed to action, so the caller must check res_code itself.
                    if (it.res_code == LocalData.instance.againcode) {
                        resumeLogin { appSubmitSaveRepairs(patrol_scheme_id, repairsDetails, repairs_id, action) }
                    } else {
                        action(it)
                    }
                }
    }

    //app保存修改后的巡检方案
    fun appSubmitSavePatrolScheme(
            patrol_scheme_id: String,   //巡检单Id
            patrolDetails: String,     //设备信息列表
            action: (ResultBean) -> Unit
    ) {
        // Uses the same save flow as appSubmitSaveRepairs, including the second againcode check on
        // res_code, but without a repairs_id.
        lifecycleHttpFlow(WorkBenchService.invoke.appSubmitSavePatrolScheme(patrol_scheme_id, patrolDetails))
                .onError { val e = this
                    if ((e as HttpResultException).code == LocalData.instance.againcode) {
                        resumeLogin {
                            appSubmitSavePatrolScheme(patrol_scheme_id, patrolDetails, action)
                        }
                    } else {
                        goLogin(e.message)
                    }
                }
                .collectMain({ asResponseBean() }) {
                    // Matches the res_code check in appSubmitSaveRepairs. Without it, a re-login
                    // code in the response body would reach action as if the save had been
                    // handled.
                    if (it.res_code == LocalData.instance.againcode) {
                        resumeLogin { appSubmitSavePatrolScheme(patrol_scheme_id, patrolDetails, action) }
                    } else {
                        action(it)
                    }
                }
    }
}
