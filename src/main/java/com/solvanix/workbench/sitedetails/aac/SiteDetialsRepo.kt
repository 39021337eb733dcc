/*
 * Loads the detail screens of one water station (video list, equipment status, flow and
 * water-quality trends, daily flow totals and station view) through WorkBenchService, and forwards
 * start and stop calls to OnlineVideoService. Each fetch method wraps its request in a
 * lifecycle-bound flow from BaseRepo, with or without a loading dialog. The response is parsed
 * into a bean on the main thread and handed to the caller's action lambda. Section outcomes go to
 * CallSiteDetailsResult as a section number plus an "empty" flag. Errors whose code equals
 * LocalData.instance.againcode run resumeLogin and then call the same method again with the same
 * arguments; all other errors go to goLogin.
 */
package com.solvanix.workbench.sitedetails.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.RetrofitFactory
import com.tordatia.baselibrary.http.YsBean
import com.tordatia.baselibrary.ktx.shortToast
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.sitedetails.OnlineVideoService
import com.solvanix.workbench.sitedetails.entity.DataMonBean
import com.solvanix.workbench.sitedetails.entity.EquipemtItemBean
import com.solvanix.workbench.sitedetails.entity.FlowBean
import com.solvanix.workbench.sitedetails.entity.LaboratoryDateBean
import com.solvanix.workbench.sitedetails.entity.VideoData
import com.solvanix.workbench.sitedetails.entity.WaterStationBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Section numbers passed to onSiteDetailsResult are 1 for equipment, 2 for video, and 3 for
 * laboratory data and the station view, so the model can tell which part of the page loaded or
 * came back empty.
 */
class SiteDetialsRepo(siteDetailsModel: SiteDetailsModel) : BaseRepo(siteDetailsModel),OnlineVideoService {
    /**
     * Shared between calls of surveillanceVideo: each call overwrites it with its own argument,
     * and a successful response sets it to true.
     */
    private var isShowContent = false

    /**
     * 视频列表
     */
    fun surveillanceVideo(water_station_id: String, mCallSiteDetailsResult: SiteDetailsModel.CallSiteDetailsResult, isShowContent: Boolean, action: (VideoData) -> Unit) {
        // The flag is stored in the field so the error lambda below can read it through
        // this@SiteDetialsRepo, after any later call has changed it.
        this.isShowContent = isShowContent
        lifecycleDialogHttpFlow(WorkBenchService.invoke.surveillanceVideo(water_station_id), "", isShowContent)
            .onError {
                // The againcode retry passes the original isShowContent parameter again, not the
                // field, so a retried call keeps its dialog setting.
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { surveillanceVideo(water_station_id, mCallSiteDetailsResult, isShowContent, action) }
                } else if (code != 800 && (code != 700 || this@SiteDetialsRepo.isShowContent)) {
                    goLogin(message)
                } else {
                    goLogin(message)
                }
            }
            .collectMain({
                asDataEntity(VideoData::class.java)
            }, {
                // Set before the emptiness check, so an empty video list also counts as a
                // delivered result for later error handling.
                this.isShowContent = true
                // For example, an empty VideoData reports (2, true) and never calls action, so the
                // caller's lambda only ever sees a non-empty list.
                if (!it.isEmpty()) {
                    action(it)
                    mCallSiteDetailsResult.onSiteDetailsResult(2, false)
                } else {
                    //没有视频请求数据
                    mCallSiteDetailsResult.onSiteDetailsResult(2, true)
                }
            })
    }

    /**
     * 设备状态
     */
    fun appWaterStationEquipentStatus(water_station_id: String, mCallSiteDetailsResult: SiteDetailsModel.CallSiteDetailsResult, action: (EquipemtItemBean) -> Unit, mNetStatusResult: BaseViewModel.NetStatusResult) {
        // Runs without the loading dialog; the overload below is identical except that it shows
        // the dialog when isShow is true.
        lifecycleHttpFlow(WorkBenchService.invoke.appWaterStationEquipentStatus(water_station_id))
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { appWaterStationEquipentStatus(water_station_id, mCallSiteDetailsResult, action, mNetStatusResult) }
                } else {
                    goLogin(message, mNetStatusResult)
                }
            }
            .collectMain({
                asDataEntity(EquipemtItemBean::class.java)
            }, {
                // The net status is cleared before the content check, so the network-error state
                // is reset even when no equipment comes back.
                mNetStatusResult.onNetResult(false)
                // Both lists must be non-null; if either is null, the toast is shown and section 1
                // is reported empty, and action is skipped.
                if (it.equipment_list != null && it.function_list != null) {
                    action(it)
                    mCallSiteDetailsResult.onSiteDetailsResult(1, false)
                } else {
                    //没有设备发送弹窗
                    shortToast("没有设备")
                    mCallSiteDetailsResult.onSiteDetailsResult(1, true)
                }
            })
    }

    /**
     * 设备状态
     */
    fun appWaterStationEquipentStatus(water_station_id: String, mCallSiteDetailsResult: SiteDetailsModel.CallSiteDetailsResult, isShow: Boolean, action: (EquipemtItemBean) -> Unit, mNetStatusResult: BaseViewModel.NetStatusResult) {
        // Passes isShow to lifecycleDialogHttpFlow with an empty string as the second argument;
        // the retry after againcode passes the same isShow again.
        lifecycleDialogHttpFlow(WorkBenchService.invoke.appWaterStationEquipentStatus(water_station_id), "", isShow)
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { appWaterStationEquipentStatus(water_station_id, mCallSiteDetailsResult, isShow, action, mNetStatusResult) }
                } else {
                    goLogin(message, mNetStatusResult)
                }
            }
            .collectMain({
                asDataEntity(EquipemtItemBean::class.java)
            }, {
                mNetStatusResult.onNetResult(false)
                if (it.equipment_list != null && it.function_list != null) {
                    action(it)
                    mCallSiteDetailsResult.onSiteDetailsResult(1, false)
                } else {
                    //没有设备发送弹窗
                    shortToast("没有设备")
                    mCallSiteDetailsResult.onSiteDetailsResult(1, true)
                }
            })
    }

    /**
     * 测点图 的水量趋势图
     */
    fun appWaterStationFlow(station_number: String, hour: String, isShow: Boolean, action: (FlowBean) -> Unit) {
        // Takes station_number rather than water_station_id, and has no result callback: the
        // caller learns of success only through action.
        lifecycleDialogHttpFlow(WorkBenchService.invoke.appWaterStationFlow(station_number, hour), "", isShow)
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { appWaterStationFlow(station_number, hour, isShow, action) }
                } else {
                    goLogin(message)
                }
            }
            .collectMain({
                asDataEntity(FlowBean::class.java)
            }, {
                // No null or emptiness check here, so the FlowBean reaches action exactly as
                // parsed.
                action(it)
            })
    }

    /**
     * 站点设备状态
     */
    fun stationEquipmentStatus(water_data: String, action: (EquipemtItemBean) -> Unit) {
        // A plain lifecycle flow with no dialog, no net-status reset and no section report; errors
        // go to goLogin without a NetStatusResult.
        lifecycleHttpFlow(WorkBenchService.invoke.stationEquipmentStatus(water_data))
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { stationEquipmentStatus(water_data, action) }
                } else {
                    goLogin(message)
                }
            }
            .collectMain({
                asDataEntity(EquipemtItemBean::class.java)
            }, {
                action(it)
            })
    }


    /**
     * 站点界面 水质趋势图
     */
    fun stationLaboratoryData(water_station_id: String, start_time: String, end_time: String, laboratory_time: String, mCallSiteDetailsResult: SiteDetailsModel.CallSiteDetailsResult, isShow: Boolean, action: (LaboratoryDateBean) -> Unit) {
        // All three time strings are forwarded unchanged to the service, and the retry resends
        // them in the same order.
        lifecycleDialogHttpFlow(WorkBenchService.invoke.stationLaboratoryData(water_station_id, start_time, end_time, laboratory_time), "", isShow)
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { stationLaboratoryData(water_station_id, start_time, end_time, laboratory_time, mCallSiteDetailsResult, isShow, action) }
                } else {
                    goLogin(message)
                }
            }
            .collectMain({
                asDataEntity(LaboratoryDateBean::class.java)
            }, {
                // A null date_chart shows a toast and reports section 3 as empty. A non-null one
                // only calls action and does not report section 3 as non-empty.
                if (it.date_chart != null) {
                    action(it)
                } else {
                    //水质发送弹窗
                    shortToast("暂无数据可加载")
                    mCallSiteDetailsResult.onSiteDetailsResult(3, true)
                }
            })
    }


    /**
     * 监测站总产水量
     */
    fun appDaySumFlow(station_number: String, pageNumber: Int, pageSize: Int, action: (DataMonBean) -> Unit, mNetStatusResult: BaseViewModel.NetStatusResult) {
        // The service receives pageSize before pageNumber, both converted to strings; for
        // pageNumber 2 and pageSize 20 it is called with ("20", "2"). No dialog flag is passed
        // here.
        lifecycleDialogHttpFlow(WorkBenchService.invoke.appDaySumFlow(station_number, pageSize.toString(), pageNumber.toString()))
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { appDaySumFlow(station_number, pageNumber, pageSize, action, mNetStatusResult) }
                } else {
                    goLogin(message, mNetStatusResult)
                }
            }
            .collectMain({
                asDataEntity(DataMonBean::class.java)
            }, {
                action(it)
                // Unlike the other methods, the net status is cleared only after action has run.
                mNetStatusResult.onNetResult(false)
            })
    }

    /**
     * 站点视图
     */
    fun stationView(water_station_id: String, mCallSiteDetailsResult: SiteDetailsModel.CallSiteDetailsResult, isShow: Boolean, action: (WaterStationBean) -> Unit, mNetStatusResult: BaseViewModel.NetStatusResult) {
        // Shares section number 3 with stationLaboratoryData, so the caller cannot tell these two
        // results apart by number alone.
        lifecycleDialogHttpFlow(WorkBenchService.invoke.stationView(water_station_id), "", isShow)
            .onError {
                if ((this as HttpResultException).code == LocalData.instance.againcode) {
                    resumeLogin { stationView(water_station_id, mCallSiteDetailsResult, isShow, action, mNetStatusResult) }
                } else {
                    goLogin(message, mNetStatusResult)
                }
            }
            .collectMain({
                asDataEntity(WaterStationBean::class.java)
            }, {
                mNetStatusResult.onNetResult(false)
                // Reports (3, false) only when record is non-null; otherwise it reports (3, true)
                // without calling action.
                if (it.record != null) {
                    action(it)
                    mCallSiteDetailsResult.onSiteDetailsResult(3, false)
                } else {
                    mCallSiteDetailsResult.onSiteDetailsResult(3, true)
                }
            })
    }

    /**
     * Builds the start request from OnlineVideoService, subscribed on the IO threads and observed on
     * the main thread.
     */
    override fun start(url: String, accessToken: String, deviceSerial: String, channelNo: Int, direction: Int, speed: Int): Observable<YsBean<String>> =
        RetrofitFactory.instance.api(OnlineVideoService::class.java).start(url, accessToken, deviceSerial, channelNo, direction, speed)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Mirrors start, using the stop endpoint with the same arguments.
     */
    override fun stop(url: String, accessToken: String, deviceSerial: String, channelNo: Int, direction: Int, speed: Int): Observable<YsBean<String>> =
        RetrofitFactory.instance.api(OnlineVideoService::class.java).stop(url, accessToken, deviceSerial, channelNo, direction, speed)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
